/*
 * Binds IndiaFragment's eight map rows, each made of a text, an icon and a container, plus the
 * banner AdView, from an inflated layout. Each container gets a click listener that forwards to
 * onViewClicked. For each map type the steps run in order: text, icon, then container. The
 * container's single lookup both fills its field and receives the listener, and the container is
 * also kept in one of the view7f… fields here. unbind reverses this: it clears all 25 fragment
 * fields, then detaches and drops the eight kept containers.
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

public class IndiaFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null on unbind, so a second unbind is rejected.
   */
  private IndiaFragment target;

  /**
   * The eight View fields below hold one clickable container per map type, so unbind can remove
   * their listeners without going through the fragment.
   */
  private View view7f0800a7;

  private View view7f0800aa;

  private View view7f0800ad;

  private View view7f0800ae;

  private View view7f0800b0;

  private View view7f0800b2;

  private View view7f0800b1;

  private View view7f0800b4;

  /**
   * If any lookup throws, the fields assigned before it stay set on the fragment, and the
   * exception leaves the constructor, so no binding object exists to unbind them.
   */
  public IndiaFragment_ViewBinding(final IndiaFragment target, View source) {
    this.target = target;

    View view;
    target.tvBlankMap = Utils.findRequiredViewAsType(source, R.id.tv_blank_map, "field 'tvBlankMap'", TextView.class);
    target.ivBlankMap = Utils.findRequiredViewAsType(source, R.id.iv_blank_map, "field 'ivBlankMap'", ImageView.class);
    // findRequiredView only checks that the id exists; castView then checks that the view is a
    // RelativeLayout before it is stored on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_blank_map, "field 'llBlankMap' and method 'onViewClicked'");
    target.llBlankMap = Utils.castView(view, R.id.ll_blank_map, "field 'llBlankMap'", RelativeLayout.class);
    view7f0800a7 = view;
    // The listener captures the final target passed in, so clicks reach that fragment until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The geographical, outline, physical, political, river, railway and tourist rows below repeat
    // the blank-map steps, each with its own ids and its own kept field.
    target.tvGeographicalMap = Utils.findRequiredViewAsType(source, R.id.tv_geographical_map, "field 'tvGeographicalMap'", TextView.class);
    target.ivGeographicalMap = Utils.findRequiredViewAsType(source, R.id.iv_geographical_map, "field 'ivGeographicalMap'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_geographical_map, "field 'llGeographicalMap' and method 'onViewClicked'");
    target.llGeographicalMap = Utils.castView(view, R.id.ll_geographical_map, "field 'llGeographicalMap'", RelativeLayout.class);
    view7f0800aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOutlineMap = Utils.findRequiredViewAsType(source, R.id.tv_outline_map, "field 'tvOutlineMap'", TextView.class);
    target.ivOutlineMap = Utils.findRequiredViewAsType(source, R.id.iv_outline_map, "field 'ivOutlineMap'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_outline_map, "field 'llOutlineMap' and method 'onViewClicked'");
    target.llOutlineMap = Utils.castView(view, R.id.ll_outline_map, "field 'llOutlineMap'", RelativeLayout.class);
    view7f0800ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhysicalMap = Utils.findRequiredViewAsType(source, R.id.tv_physical_map, "field 'tvPhysicalMap'", TextView.class);
    target.ivPhysicalMap = Utils.findRequiredViewAsType(source, R.id.iv_physical_map, "field 'ivPhysicalMap'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_physical_map, "field 'llPhysicalMap' and method 'onViewClicked'");
    target.llPhysicalMap = Utils.castView(view, R.id.ll_physical_map, "field 'llPhysicalMap'", RelativeLayout.class);
    view7f0800ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPoliticalMap = Utils.findRequiredViewAsType(source, R.id.tv_political_map, "field 'tvPoliticalMap'", TextView.class);
    target.ivPoliticalMap = Utils.findRequiredViewAsType(source, R.id.iv_political_map, "field 'ivPoliticalMap'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_political_map, "field 'llPoliticalMap' and method 'onViewClicked'");
    target.llPoliticalMap = Utils.castView(view, R.id.ll_political_map, "field 'llPoliticalMap'", RelativeLayout.class);
    view7f0800b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRiverMap = Utils.findRequiredViewAsType(source, R.id.tv_river_map, "field 'tvRiverMap'", TextView.class);
    target.ivRiverMap = Utils.findRequiredViewAsType(source, R.id.iv_river_map, "field 'ivRiverMap'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_river_map, "field 'llRiverMap' and method 'onViewClicked'");
    target.llRiverMap = Utils.castView(view, R.id.ll_river_map, "field 'llRiverMap'", RelativeLayout.class);
    view7f0800b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRailwayMap = Utils.findRequiredViewAsType(source, R.id.tv_railway_map, "field 'tvRailwayMap'", TextView.class);
    target.ivRailwayMap = Utils.findRequiredViewAsType(source, R.id.iv_railway_map, "field 'ivRailwayMap'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_railway_map, "field 'llRailwayMap' and method 'onViewClicked'");
    target.llRailwayMap = Utils.castView(view, R.id.ll_railway_map, "field 'llRailwayMap'", RelativeLayout.class);
    view7f0800b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTouristMap = Utils.findRequiredViewAsType(source, R.id.tv_tourist_map, "field 'tvTouristMap'", TextView.class);
    target.ivTouristMap = Utils.findRequiredViewAsType(source, R.id.iv_tourist_map, "field 'ivTouristMap'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_tourist_map, "field 'llTouristMap' and method 'onViewClicked'");
    target.llTouristMap = Utils.castView(view, R.id.ll_tourist_map, "field 'llTouristMap'", RelativeLayout.class);
    view7f0800b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The banner is bound last and gets no listener; the fragment loads, shows and destroys it
    // itself.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    IndiaFragment target = this.target;
    // Guards against a second unbind, since the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBlankMap = null;
    target.ivBlankMap = null;
    target.llBlankMap = null;
    target.tvGeographicalMap = null;
    target.ivGeographicalMap = null;
    target.llGeographicalMap = null;
    target.tvOutlineMap = null;
    target.ivOutlineMap = null;
    target.llOutlineMap = null;
    target.tvPhysicalMap = null;
    target.ivPhysicalMap = null;
    target.llPhysicalMap = null;
    target.tvPoliticalMap = null;
    target.ivPoliticalMap = null;
    target.llPoliticalMap = null;
    target.tvRiverMap = null;
    target.ivRiverMap = null;
    target.llRiverMap = null;
    target.tvRailwayMap = null;
    target.ivRailwayMap = null;
    target.llRailwayMap = null;
    target.tvTouristMap = null;
    target.ivTouristMap = null;
    target.llTouristMap = null;
    // Once this field is nulled the fragment loses its banner reference, which is why
    // IndiaFragment destroys the ad before calling unbind.
    target.adView = null;

    // Listeners are detached in the same order the containers were bound; each kept reference is
    // nulled right after its listener is removed.
    view7f0800a7.setOnClickListener(null);
    view7f0800a7 = null;
    view7f0800aa.setOnClickListener(null);
    view7f0800aa = null;
    view7f0800ad.setOnClickListener(null);
    view7f0800ad = null;
    view7f0800ae.setOnClickListener(null);
    view7f0800ae = null;
    view7f0800b0.setOnClickListener(null);
    view7f0800b0 = null;
    view7f0800b2.setOnClickListener(null);
    view7f0800b2 = null;
    view7f0800b1.setOnClickListener(null);
    view7f0800b1 = null;
    view7f0800b4.setOnClickListener(null);
    view7f0800b4 = null;
  }
}
