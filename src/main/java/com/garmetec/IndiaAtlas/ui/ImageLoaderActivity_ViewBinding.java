/*
 * Fills ImageLoaderActivity's toolbar, image, progress bar and parent layout fields with views
 * looked up by id, and clears them again in unbind. The one-argument constructor searches the
 * activity's window decor view; the two-argument one searches the given view. Each lookup is
 * required and typed, so a missing or mismatched view fails with a message naming the field.
 */
package com.garmetec.IndiaAtlas.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garmetec.IndiaAtlas.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class ImageLoaderActivity_ViewBinding implements Unbinder {
  private ImageLoaderActivity target;

  @UiThread
  public ImageLoaderActivity_ViewBinding(ImageLoaderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageLoaderActivity_ViewBinding(ImageLoaderActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageViewTouch.class);
    target.pbImageLoading = Utils.findRequiredViewAsType(source, R.id.pb_image_loading, "field 'pbImageLoading'", ProgressBar.class);
    target.clParent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'clParent'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageLoaderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a second unbind trips the check above and throws.
    this.target = null;

    target.toolbar = null;
    target.image = null;
    target.pbImageLoading = null;
    target.clParent = null;
  }
}
