/*
 * Binds StateDetailsActivity's toolbar and ivMap fields to the views with ids toolbar and iv_map,
 * searched under the window's decor view when only the activity is given. A missing or mistyped
 * view fails with the quoted field name. unbind clears both fields and works once; a second call
 * throws IllegalStateException.
 */
package com.garmetec.IndiaAtlas.ui.state;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmetec.IndiaAtlas.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class StateDetailsActivity_ViewBinding implements Unbinder {
  private StateDetailsActivity target;

  public StateDetailsActivity_ViewBinding(StateDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StateDetailsActivity_ViewBinding(StateDetailsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'ivMap'", ImageViewTouch.class);
  }

  @Override
  public void unbind() {
    StateDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivMap = null;
  }
}
