/*
 * Shows a menu of eight India map types with a banner ad, and opens a map viewer for the chosen
 * type. onCreateView inflates the layout and binds the views, which fills the fields and routes
 * row clicks to onViewClicked; it then starts the ad load. A click is turned into a display name,
 * which is passed to IndiaMapActivity as the MAP_NAME extra. onDestroyView releases the ad and
 * unbinds, so the bound fields are usable only between those two callbacks.
 */
package com.garmetec.IndiaAtlas.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garmetec.IndiaAtlas.BaseFragment;
import com.garmetec.IndiaAtlas.R;
import com.garmetec.IndiaAtlas.ui.india.IndiaMapActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class IndiaFragment extends BaseFragment {


    /**
     * Returned by ButterKnife.bind and kept only so that onDestroyView can release the bindings.
     */
    Unbinder unbinder;
    TextView tvBlankMap;
    ImageView ivBlankMap;
    RelativeLayout llBlankMap;
    TextView tvGeographicalMap;
    ImageView ivGeographicalMap;
    RelativeLayout llGeographicalMap;
    TextView tvOutlineMap;
    ImageView ivOutlineMap;
    RelativeLayout llOutlineMap;
    TextView tvPhysicalMap;
    ImageView ivPhysicalMap;
    RelativeLayout llPhysicalMap;
    TextView tvPoliticalMap;
    ImageView ivPoliticalMap;
    RelativeLayout llPoliticalMap;
    TextView tvRiverMap;
    ImageView ivRiverMap;
    RelativeLayout llRiverMap;
    TextView tvRailwayMap;
    ImageView ivRailwayMap;
    RelativeLayout llRailwayMap;
    TextView tvTouristMap;
    ImageView ivTouristMap;
    RelativeLayout llTouristMap;
    AdView adView;

    /**
     * Attaches an empty Bundle; nothing in this class reads arguments.
     */
    public static IndiaFragment newInstance() {
        Bundle args = new Bundle();
        IndiaFragment fragment = new IndiaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_india, container, false);
        // Binding must come before initBannerAdd, because adView stays null until bind fills it.
        unbinder = ButterKnife.bind(this, view);
        initBannerAdd();
        return view;
    }

    /**
     * Initializes the Mobile Ads SDK with the app id from resources, builds a request that names
     * one test device, starts the load on the bound banner and registers a listener for the
     * result.
     */
    private void initBannerAdd() {
        //banner add
        MobileAds.initialize(getContext(), getString(R.string.add_app_id));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("0F9AD7F0AD83641690CE3755D5590214")
                .build();
        adView.loadAd(adRequest);
        // onAdLoaded arrives asynchronously and may come after the view has been torn down.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                showAd();
            }
        });

    }


    /**
     * Called only from the load callback; it reveals the banner once an ad is available.
     */
    private void showAd() {
        if (adView != null)
            adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The banner is released with the view; unbinding then nulls every bound field, adView
        // included, which is what showAd checks for.
        adView.destroy();
        unbinder.unbind();
    }

    /**
     * Maps a row id to the display name handed to the map screen; for example, a tap on
     * ll_river_map opens IndiaMapActivity with MAP_NAME "River Map". Any id not listed falls
     * through with no action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_blank_map:
                goToImageView("Blank Map");
                break;
            case R.id.ll_geographical_map:
                goToImageView("Geographical Map");
                break;
            case R.id.ll_outline_map:
                goToImageView("Outline Map");
                break;
            case R.id.ll_physical_map:
                goToImageView("Physical Map");
                break;
            case R.id.ll_political_map:
                goToImageView("Political Map");
                break;
            case R.id.ll_railway_map:
                goToImageView("Railway Map");
                break;
            case R.id.ll_river_map:
                goToImageView("River Map");
                break;
            case R.id.ll_tourist_map:
                goToImageView("Tourist Map");
                break;
        }
    }

    /**
     * Every map type goes to the same activity; only the MAP_NAME extra differs between them.
     */
    private void goToImageView(String mapName) {
        Intent intent = new Intent(getContext(), IndiaMapActivity.class);
        intent.putExtra("MAP_NAME", mapName);
        startActivity(intent);
    }
}
