/*
 * Fills DelhiMetroFragment's ivMap from the fragment's inflated view, throwing when the id is
 * missing or not a TouchImageView, and clears it again in unbind, which may run only once.
 */
package com.garmetec.IndiaAtlas.ui.metro;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmetec.IndiaAtlas.R;
import com.garmetec.IndiaAtlas.widget.TouchImageView;

public class DelhiMetroFragment_ViewBinding implements Unbinder {
  private DelhiMetroFragment target;

  @UiThread
  public DelhiMetroFragment_ViewBinding(DelhiMetroFragment target, View source) {
    this.target = target;

    target.ivMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'ivMap'", TouchImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DelhiMetroFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.ivMap = null;
  }
}
