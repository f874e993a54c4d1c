/*
 * Fills IndiaMapActivity's toolbar and map view fields with views looked up by id, and clears them
 * in unbind. The one-argument constructor searches the activity's window decor view. Each lookup
 * is required, so a missing or wrongly typed view fails with a message naming the field.
 */
package com.garmetec.IndiaAtlas.ui.india;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmetec.IndiaAtlas.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class IndiaMapActivity_ViewBinding implements Unbinder {
  private IndiaMapActivity target;

  @UiThread
  public IndiaMapActivity_ViewBinding(IndiaMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndiaMapActivity_ViewBinding(IndiaMapActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'ivMap'", ImageViewTouch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndiaMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind trips the check above and throws.
    this.target = null;

    target.toolbar = null;
    target.ivMap = null;
  }
}
