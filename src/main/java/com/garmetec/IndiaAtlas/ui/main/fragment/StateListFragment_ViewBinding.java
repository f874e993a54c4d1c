/*
 * Binds StateListFragment's list, progress bar and banner ad by id, and nulls all three on unbind.
 * Each lookup fails with the quoted field name if the id is missing or the view has another type.
 * unbind throws once the binding has been released, so it can succeed only once.
 */
package com.garmetec.IndiaAtlas.ui.main.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmetec.IndiaAtlas.R;
import com.google.android.gms.ads.AdView;

public class StateListFragment_ViewBinding implements Unbinder {
  private StateListFragment target;

  public StateListFragment_ViewBinding(StateListFragment target, View source) {
    this.target = target;

    target.rvStateList = Utils.findRequiredViewAsType(source, R.id.rv_state_list, "field 'rvStateList'", RecyclerView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    StateListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStateList = null;
    target.pbLoading = null;
    target.adView = null;
  }
}
