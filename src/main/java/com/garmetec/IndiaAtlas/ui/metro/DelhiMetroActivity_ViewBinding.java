/*
 * Connects DelhiMetroActivity's view fields to the views in its layout and routes clicks from the
 * twelve line buttons to onViewClicked. The constructor looks up each id in a source view, casts
 * it to the field's type and assigns it; ButterKnife's Utils helpers throw when a required view is
 * missing or has another type, so a layout that drops one of these ids fails at bind time. unbind
 * undoes every assignment and listener, and may run only once per binding.
 */
package com.garmetec.IndiaAtlas.ui.metro;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetec.IndiaAtlas.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class DelhiMetroActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  private DelhiMetroActivity target;

  /**
   * This and the eleven fields below each keep one button, so unbind can remove its click listener
   * later.
   */
  private View view2131230777;

  private View view2131230779;

  private View view2131230787;

  private View view2131230785;

  private View view2131230782;

  private View view2131230781;

  private View view2131230784;

  private View view2131230761;

  private View view2131230786;

  private View view2131230783;

  private View view2131230778;

  private View view2131230780;

  @UiThread
  public DelhiMetroActivity_ViewBinding(DelhiMetroActivity target) {
    // With no source given, the window's decor view is searched, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DelhiMetroActivity_ViewBinding(final DelhiMetroActivity target, View source) {
    this.target = target;

    // The toolbar takes no clicks, so only its field is assigned.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // One lookup both fills the button field and receives the listener; the description string
    // names the field and method in the exception if the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_all_metro, "field 'btnAllMetro' and method 'onViewClicked'");
    target.btnAllMetro = Utils.castView(view, R.id.btn_all_metro, "field 'btnAllMetro'", Button.class);
    view2131230777 = view;
    // DebouncingOnClickListener ignores a click until the main thread has handled the previous
    // one, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing the clicked view on lets onViewClicked pick the line by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_blue_line, "field 'btnBlueLine' and method 'onViewClicked'");
    target.btnBlueLine = Utils.castView(view, R.id.btn_blue_line, "field 'btnBlueLine'", Button.class);
    view2131230779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yellow_line, "field 'btnYellowLine' and method 'onViewClicked'");
    target.btnYellowLine = Utils.castView(view, R.id.btn_yellow_line, "field 'btnYellowLine'", Button.class);
    view2131230787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_red_line, "field 'btnRedLine' and method 'onViewClicked'");
    target.btnRedLine = Utils.castView(view, R.id.btn_red_line, "field 'btnRedLine'", Button.class);
    view2131230785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_magenta_line, "field 'btnMagentaLine' and method 'onViewClicked'");
    target.btnMagentaLine = Utils.castView(view, R.id.btn_magenta_line, "field 'btnMagentaLine'", Button.class);
    view2131230782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_green_line, "field 'btnGreenLine' and method 'onViewClicked'");
    target.btnGreenLine = Utils.castView(view, R.id.btn_green_line, "field 'btnGreenLine'", Button.class);
    view2131230781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pink_line, "field 'btnPinkLine' and method 'onViewClicked'");
    target.btnPinkLine = Utils.castView(view, R.id.btn_pink_line, "field 'btnPinkLine'", Button.class);
    view2131230784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_orange_line, "field 'bntOrangeLine' and method 'onViewClicked'");
    target.bntOrangeLine = Utils.castView(view, R.id.bnt_orange_line, "field 'bntOrangeLine'", Button.class);
    view2131230761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_violet_line, "field 'btnVioletLine' and method 'onViewClicked'");
    target.btnVioletLine = Utils.castView(view, R.id.btn_violet_line, "field 'btnVioletLine'", Button.class);
    view2131230786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_phase_4, "field 'btnPhase4' and method 'onViewClicked'");
    target.btnPhase4 = Utils.castView(view, R.id.btn_phase_4, "field 'btnPhase4'", Button.class);
    view2131230783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_aqua_line, "field 'btnAquaLine' and method 'onViewClicked'");
    target.btnAquaLine = Utils.castView(view, R.id.btn_aqua_line, "field 'btnAquaLine'", Button.class);
    view2131230778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gray_line, "field 'btnGrayLine' and method 'onViewClicked'");
    target.btnGrayLine = Utils.castView(view, R.id.btn_gray_line, "field 'btnGrayLine'", Button.class);
    view2131230780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The map, scroll container, indicator and progress bar take no clicks, so they are only found
    // by id and cast.
    target.ivMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'ivMap'", ImageViewTouch.class);
    target.hsvMetro = Utils.findRequiredViewAsType(source, R.id.hsv_metro, "field 'hsvMetro'", HorizontalScrollView.class);
    target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
    target.pbImageLoading = Utils.findRequiredViewAsType(source, R.id.pb_image_loading, "field 'pbImageLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DelhiMetroActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else marks the binding as released, so a repeated call fails
    // at the check above.
    this.target = null;

    // After this the activity no longer holds its views; any later use of these fields in the
    // activity throws NullPointerException.
    target.toolbar = null;
    target.btnAllMetro = null;
    target.btnBlueLine = null;
    target.btnYellowLine = null;
    target.btnRedLine = null;
    target.btnMagentaLine = null;
    target.btnGreenLine = null;
    target.btnPinkLine = null;
    target.bntOrangeLine = null;
    target.btnVioletLine = null;
    target.btnPhase4 = null;
    target.btnAquaLine = null;
    target.btnGrayLine = null;
    target.ivMap = null;
    target.hsvMetro = null;
    target.tvIndicator = null;
    target.pbImageLoading = null;

    // Removing the listeners stops the buttons from holding the anonymous listeners, which reach
    // the activity through target.
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
    view2131230779.setOnClickListener(null);
    view2131230779 = null;
    view2131230787.setOnClickListener(null);
    view2131230787 = null;
    view2131230785.setOnClickListener(null);
    view2131230785 = null;
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131230781.setOnClickListener(null);
    view2131230781 = null;
    view2131230784.setOnClickListener(null);
    view2131230784 = null;
    view2131230761.setOnClickListener(null);
    view2131230761 = null;
    view2131230786.setOnClickListener(null);
    view2131230786 = null;
    view2131230783.setOnClickListener(null);
    view2131230783 = null;
    view2131230778.setOnClickListener(null);
    view2131230778 = null;
    view2131230780.setOnClickListener(null);
    view2131230780 = null;
  }
}
