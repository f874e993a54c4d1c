/*
 * Shows a tappable list loaded from the local database and opens a details screen for the tapped
 * entry. onCreateView inflates and binds the layout, attaches an adapter over an empty list, and
 * then reads getSearch on a new thread. The result is posted back through a Handler so the adapter
 * is updated on the main thread. Taps come back from the adapter into onClick, which starts
 * StateDetailsActivity with the tapped item as an extra.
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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garmetec.IndiaAtlas.BaseFragment;
import com.garmetec.IndiaAtlas.R;
import com.garmetec.IndiaAtlas.helper.IndiaAtlastDBhelper;
import com.garmetec.IndiaAtlas.model.StateMapUrl;
import com.garmetec.IndiaAtlas.onclick.SetOnClickListener;
import com.garmetec.IndiaAtlas.ui.main.adapter.StateListAdapter;
import com.garmetec.IndiaAtlas.ui.state.StateDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists every atlas entry and opens its details when a row is tapped.
 */
public class SearchFragment extends BaseFragment implements SetOnClickListener<StateMapUrl> {

    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Assigned by the view binding during bind, and null again after unbind.
     */
    RecyclerView rvSearchList;


    private List<StateMapUrl> stateList;
    private StateListAdapter stateListAdapter;
    private IndiaAtlastDBhelper indiaAtlastDBhelper;
    /**
     * Created in onCreateView on the main thread, so the runnables posted to it run there.
     */
    private Handler handler;


    public static SearchFragment newInstance() {
        Bundle args = new Bundle();
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // Must come before setUpRecyclerView, which uses the rvSearchList set by this call.
        unbinder = ButterKnife.bind(this, view);


        // Gives the adapter a non-null empty list to show until the background read finishes.
        stateList = new ArrayList<>();
        indiaAtlastDBhelper = new IndiaAtlastDBhelper(getContext());
        setUpRecyclerView();
        handler = new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread; the result reaches the adapter only through the post
                // below.
                stateList = indiaAtlastDBhelper.getSearch();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        stateListAdapter.setStateMapUrlList(stateList);
                    }
                });
            }
        }).start();
        return view;
    }

    private void setUpRecyclerView() {
        stateListAdapter = new StateListAdapter(stateList);
        rvSearchList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSearchList.setNestedScrollingEnabled(true);
        rvSearchList.setAdapter(stateListAdapter);
        // Routes row taps from the adapter back into onClick below.
        stateListAdapter.setStateMapUrlSetOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v, int position, StateMapUrl data) {
        goToDetails(data);
    }

    private void goToDetails(StateMapUrl data) {
        Intent intent = new Intent(getActivity(), StateDetailsActivity.class);
        // StateListFragment uses the same "STATE_DATA" key, so both lists pass the tapped item to
        // the details screen in the same way.
        intent.putExtra("STATE_DATA", data);
        startActivity(intent);
    }


}
