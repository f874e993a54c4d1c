/*
 * Connects the help screen's views to a HelpFragment and sends clicks on four rows to its
 * onViewClicked, then undoes both on unbind. The constructor looks up each view in the inflated
 * source tree and writes it into the fragment's fields. It also keeps its own reference to each
 * clickable row, so that unbind can detach the listeners later. unbind may run once after
 * construction; a second call throws.
 */
package com.garmetec.IndiaAtlas.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetec.IndiaAtlas.R;

public class HelpFragment_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the fragment's fields; it becomes null after unbind, which is
   * how a repeated unbind is detected.
   */
  private HelpFragment target;

  /**
   * These four View references keep the clickable rows for unbind, including rl_report and
   * rl_privacy_policy, which have no field on the fragment.
   */
  private View view7f0800db;

  private View view7f0800dc;

  private View view7f0800dd;

  private View view7f0800da;

  public HelpFragment_ViewBinding(final HelpFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent from source or the view is not an ImageView; the
    // quoted text names the field in that error.
    target.ivHelpNext = Utils.findRequiredViewAsType(source, R.id.iv_help_next, "field 'ivHelpNext'", ImageView.class);
    // One lookup serves both the rlHelp field and the click listener, and the description string
    // reflects both uses.
    view = Utils.findRequiredView(source, R.id.rl_help, "field 'rlHelp' and method 'onViewClicked'");
    target.rlHelp = Utils.castView(view, R.id.rl_help, "field 'rlHelp'", RelativeLayout.class);
    view7f0800db = view;
    // Every row gets its own DebouncingOnClickListener, and each one forwards the clicked view to
    // the same onViewClicked, which tells the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.helpLayout = Utils.findRequiredViewAsType(source, R.id.helpLayout, "field 'helpLayout'", LinearLayout.class);
    target.ivDesclaimerNext = Utils.findRequiredViewAsType(source, R.id.iv_desclaimer_next, "field 'ivDesclaimerNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_desclaimer, "field 'rlDesclaimer' and method 'onViewClicked'");
    target.rlDesclaimer = Utils.castView(view, R.id.rl_desclaimer, "field 'rlDesclaimer'", RelativeLayout.class);
    view7f0800da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.disclaimerLayout = Utils.findRequiredViewAsType(source, R.id.disclaimerLayout, "field 'disclaimerLayout'", LinearLayout.class);
    // rl_report and rl_privacy_policy only receive click handlers, so the local reference is the
    // only thing that keeps them for unbind.
    view = Utils.findRequiredView(source, R.id.rl_report, "method 'onViewClicked'");
    view7f0800dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy_policy, "method 'onViewClicked'");
    view7f0800dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call fails at the null check above.
    this.target = null;

    target.ivHelpNext = null;
    target.rlHelp = null;
    target.helpLayout = null;
    target.ivDesclaimerNext = null;
    target.rlDesclaimer = null;
    target.disclaimerLayout = null;

    // Listeners are removed because each one captures the fragment; leaving them attached would
    // keep the fragment reachable from its old views.
    view7f0800db.setOnClickListener(null);
    view7f0800db = null;
    view7f0800da.setOnClickListener(null);
    view7f0800da = null;
    view7f0800dd.setOnClickListener(null);
    view7f0800dd = null;
    view7f0800dc.setOnClickListener(null);
    view7f0800dc = null;
  }
}
