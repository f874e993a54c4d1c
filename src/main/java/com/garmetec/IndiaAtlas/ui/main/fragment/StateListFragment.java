/*
 * Shows the state list from the local database with a progress bar and a banner ad, and opens a
 * details screen for a tapped state. onCreateView binds the views, starts the ad load, gives the
 * adapter an empty list, shows the progress bar and starts a Task thread. Task reads getStateList
 * and posts back through the Handler to hide the bar and hand the list to the adapter.
 * onDestroyView destroys the ad before unbinding, because unbinding nulls the adView field.
 */
package com.garmetec.IndiaAtlas.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garmetec.IndiaAtlas.BaseFragment;
import com.garmetec.IndiaAtlas.R;
import com.garmetec.IndiaAtlas.helper.IndiaAtlastDBhelper;
import com.garmetec.IndiaAtlas.model.StateMapUrl;
import com.garmetec.IndiaAtlas.onclick.SetOnClickListener;
import com.garmetec.IndiaAtlas.ui.main.adapter.StateListAdapter;
import com.garmetec.IndiaAtlas.ui.state.StateDetailsActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class StateListFragment extends BaseFragment implements SetOnClickListener<StateMapUrl> {


    Unbinder unbinder;
    RecyclerView rvStateList;
    ProgressBar pbLoading;
    AdView adView;

    private List<StateMapUrl> stateList;
    private StateListAdapter stateListAdapter;
    private IndiaAtlastDBhelper indiaAtlastDBhelper;
    private Handler handler;


    public static StateListFragment newInstance() {
        Bundle args = new Bundle();
        StateListFragment fragment = new StateListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_state_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs right after bind because it uses the bound adView.
        initBannerAdd();

        stateList = new ArrayList<>();
        indiaAtlastDBhelper = new IndiaAtlastDBhelper(getContext());
        setUpRecyclerView();
        handler = new Handler();
        // Stays visible until the runnable posted by Task hides it.
        pbLoading.setVisibility(View.VISIBLE);
        new Thread(new Task()).start();
        return view;
    }

    private void initBannerAdd() {
        MobileAds.initialize(getContext(), getString(R.string.add_app_id));
        // The request registers one device id as a test device, and the built request is then
        // loaded into the banner.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("0F9AD7F0AD83641690CE3755D5590214").build();
        adView.loadAd(adRequest);
        // The banner is made visible only from the loaded callback, so a failed load leaves its
        // visibility as the layout set it.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                showAd();
            }
        });

    }

    private void showAd() {
        // unbind sets adView to null, so a load callback that arrives after onDestroyView does
        // nothing here.
        if (adView != null) {
            adView.setVisibility(View.VISIBLE);
        }
    }

    private void setUpRecyclerView() {
        stateListAdapter = new StateListAdapter(stateList);
        rvStateList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvStateList.setNestedScrollingEnabled(true);
        rvStateList.setAdapter(stateListAdapter);
        stateListAdapter.setStateMapUrlSetOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must run before unbind, which clears the adView field.
        adView.destroy();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v, int position, StateMapUrl data) {
        goToDetails(data);
    }

    private void goToDetails(StateMapUrl data) {
        Intent intent = new Intent(getActivity(), StateDetailsActivity.class);
        intent.putExtra("STATE_DATA", data);
        startActivity(intent);
    }

    // Loads the state list off the main thread, then shows it on the main thread.
    class Task implements Runnable {

        @Override
        public void run() {
            // Runs on the worker thread started in onCreateView.
            stateList = indiaAtlastDBhelper.getStateList();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // If the view was already unbound, pbLoading is null and this call throws; the
                    // catch prints the trace instead of letting the exception escape on the main
                    // thread.
                    try {
                        pbLoading.setVisibility(View.GONE);
                        stateListAdapter.setStateMapUrlList(stateList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
