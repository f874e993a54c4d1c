/*
 * Connects a MetroFragment's inflated layout to its fields, sends taps on four metro rows to the
 * fragment's onViewClicked, and later removes that wiring. The constructor looks up each view by
 * id in the source view, casts it to its field type and stores it on the target. For the four row
 * containers it also keeps its own reference and attaches a click listener. unbind reverses both
 * steps by nulling the target's fields and detaching the listeners, and it may run only once per
 * binding.
 */
package com.garmetec.IndiaAtlas.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garmetec.IndiaAtlas.R;
import com.google.android.gms.ads.AdView;

public class MetroFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private MetroFragment target;

  /**
   * Each of these four references keeps a clickable row so unbind can remove its listener after
   * the target's own fields have been nulled.
   */
  private View viewDelhiMetro;

  private View viewMumbaiMetro;

  private View viewBangloreMetro;

  private View viewKolkataMetro;

  public MetroFragment_ViewBinding(final MetroFragment target, View source) {
    this.target = target;

    View view;
    target.tvDelhiName = Utils.findRequiredViewAsType(source, R.id.tv_delhi_name, "field 'tvDelhiName'", TextView.class);
    target.ivDelhiNext = Utils.findRequiredViewAsType(source, R.id.iv_delhi_next, "field 'ivDelhiNext'", ImageView.class);
    // The row is found once as a plain View so the same instance can be cast into the field and
    // also given the listener; the description string names both uses in any error raised for a
    // missing id.
    view = Utils.findRequiredView(source, R.id.ll_delhi_metro, "field 'llDelhiMetro' and method 'onViewClicked'");
    target.llDelhiMetro = Utils.castView(view, R.id.ll_delhi_metro, "field 'llDelhiMetro'", RelativeLayout.class);
    viewDelhiMetro = view;
    // Butter Knife's debouncing listener ignores further taps until the current one has been
    // handled, so a quick double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four rows call this same method with the tapped view, so the fragment must tell them
        // apart from that view, for example by its id.
        target.onViewClicked(clicked);
      }
    });
    target.tvMumbaiName = Utils.findRequiredViewAsType(source, R.id.tv_mumbai_name, "field 'tvMumbaiName'", TextView.class);
    target.ivMumbaiNext = Utils.findRequiredViewAsType(source, R.id.iv_mumbai_next, "field 'ivMumbaiNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_mumbai_metro, "field 'llMumbaiMetro' and method 'onViewClicked'");
    target.llMumbaiMetro = Utils.castView(view, R.id.ll_mumbai_metro, "field 'llMumbaiMetro'", RelativeLayout.class);
    viewMumbaiMetro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBangloreName = Utils.findRequiredViewAsType(source, R.id.tv_banglore_name, "field 'tvBangloreName'", TextView.class);
    target.ivBangloreNext = Utils.findRequiredViewAsType(source, R.id.iv_banglore_next, "field 'ivBangloreNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_banglore_metro, "field 'llBangloreMetro' and method 'onViewClicked'");
    target.llBangloreMetro = Utils.castView(view, R.id.ll_banglore_metro, "field 'llBangloreMetro'", RelativeLayout.class);
    viewBangloreMetro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvKolkataName = Utils.findRequiredViewAsType(source, R.id.tv_kolkata_name, "field 'tvKolkataName'", TextView.class);
    target.ivKolkataNext = Utils.findRequiredViewAsType(source, R.id.iv_kolkata_next, "field 'ivKolkataNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_kolkata_metro, "field 'llKolkataMetro' and method 'onViewClicked'");
    target.llKolkataMetro = Utils.castView(view, R.id.ll_kolkata_metro, "field 'llKolkataMetro'", RelativeLayout.class);
    viewKolkataMetro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The ad banner is bound as a field only and gets no click handling here.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    MetroFragment target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call hits the check above.
    this.target = null;

    target.tvDelhiName = null;
    target.ivDelhiNext = null;
    target.llDelhiMetro = null;
    target.tvMumbaiName = null;
    target.ivMumbaiNext = null;
    target.llMumbaiMetro = null;
    target.tvBangloreName = null;
    target.ivBangloreNext = null;
    target.llBangloreMetro = null;
    target.tvKolkataName = null;
    target.ivKolkataNext = null;
    target.llKolkataMetro = null;
    target.adView = null;

    // The anonymous listeners capture the final target, so detaching them stops these views from
    // keeping the fragment reachable.
    viewDelhiMetro.setOnClickListener(null);
    viewDelhiMetro = null;
    viewMumbaiMetro.setOnClickListener(null);
    viewMumbaiMetro = null;
    viewBangloreMetro.setOnClickListener(null);
    viewBangloreMetro = null;
    viewKolkataMetro.setOnClickListener(null);
    viewKolkataMetro = null;
  }
}
