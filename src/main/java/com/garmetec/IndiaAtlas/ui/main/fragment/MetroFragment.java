/*
 * Lists four city metro maps with a banner ad and opens the chosen map in a new activity. Delhi
 * goes to DelhiMetroActivity, while Bangalore, Kolkata and Mumbai go to MetroMapActivity, each
 * with a MAP_NAME extra. The lifecycle matches IndiaFragment: views are bound and the ad load
 * starts in onCreateView, and the ad is destroyed and the views unbound in onDestroyView.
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
import com.garmetec.IndiaAtlas.ui.metro.DelhiMetroActivity;
import com.garmetec.IndiaAtlas.ui.metro.MetroMapActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MetroFragment extends BaseFragment {


    /**
     * Kept from ButterKnife.bind so that onDestroyView can release the view bindings.
     */
    Unbinder unbinder;
    RelativeLayout llBangloreMetro;
    RelativeLayout llMumbaiMetro;
    AdView adView;
    TextView tvBangloreName;
    ImageView ivBangloreNext;
    TextView tvMumbaiName;
    ImageView ivMumbaiNext;
    RelativeLayout llKolkataMetro;
    TextView tvKolkataName;
    ImageView ivKolkataNext;
    RelativeLayout llDelhiMetro;
    TextView tvDelhiName;
    ImageView ivDelhiNext;

    /**
     * The Bundle is empty; this fragment takes no arguments.
     */
    public static MetroFragment newInstance() {
        Bundle args = new Bundle();
        MetroFragment fragment = new MetroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_metro, container, false);
        // bind must run first because initBannerAdd uses adView immediately.
        unbinder = ButterKnife.bind(this, view);
        initBannerAdd();
        return view;
    }

    private void initBannerAdd() {
        //banner add
        MobileAds.initialize(getContext(), getString(R.string.add_app_id));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("0F9AD7F0AD83641690CE3755D5590214")
                .build();
        adView.loadAd(adRequest);
        // The load callback is asynchronous, so it may fire after onDestroyView.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                showAd();
            }
        });

    }


    private void showAd() {
        // The null check covers a callback that arrives after the bindings have been released.
        if (adView != null)
            adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs before unbind, while adView still refers to the banner.
        adView.destroy();
        unbinder.unbind();
    }

    /**
     * For example, a tap on ll_delhi_metro calls goToDelhiMetro with "Delhi Metro Map", while the
     * other three cities share goToImageView. Ids not listed are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_banglore_metro:
                goToImageView("Bangalore Metro Map");
                break;
            case R.id.ll_delhi_metro:
                goToDelhiMetro("Delhi Metro Map");
                break;
            case R.id.ll_kolkata_metro:
                goToImageView("Kolkata Metro Map");
                break;
            case R.id.ll_mumbai_metro:
                goToImageView("Mumbai Metro Map");
                break;
        }
    }

    private void goToImageView(String mapName) {
        Intent intent = new Intent(getContext(), MetroMapActivity.class);
        intent.putExtra("MAP_NAME", mapName);
        startActivity(intent);
    }

    /**
     * Uses the same MAP_NAME key as goToImageView but starts a different activity.
     */
    private void goToDelhiMetro(String mapName) {
        Intent intent = new Intent(getContext(), DelhiMetroActivity.class);
        intent.putExtra("MAP_NAME", mapName);
        startActivity(intent);
    }
}
