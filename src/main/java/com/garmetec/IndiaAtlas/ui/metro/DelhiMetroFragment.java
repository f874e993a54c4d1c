/*
 * Shows one bundled map chosen by a resource id that newInstance stores under "MAP_NAME".
 * onCreateView inflates and binds the layout, then reads that id and passes control to setData,
 * which decodes it into bitmap and shows it in the TouchImageView. onDestroyView releases the
 * binding made in onCreateView.
 */
package com.garmetec.IndiaAtlas.ui.metro;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garmetec.IndiaAtlas.BaseFragment;
import com.garmetec.IndiaAtlas.R;
import com.garmetec.IndiaAtlas.widget.TouchImageView;

public class DelhiMetroFragment extends BaseFragment {

    TouchImageView ivMap;


    private int imageId;
    private Bitmap bitmap;
    Unbinder unbinder;

    /**
     * Passing the id through the arguments bundle lets it survive re-creation of the fragment by
     * the system.
     */
    public static DelhiMetroFragment newInstance(int mapId) {

        Bundle args = new Bundle();
        DelhiMetroFragment fragment = new DelhiMetroFragment();
        args.putInt("MAP_NAME", mapId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_delhi_metro, container, false);
        unbinder = ButterKnife.bind(this,view);

        Bundle args = getArguments();
        if (args != null) {
            imageId = args.getInt("MAP_NAME");
            setData();
        }


        return view;
    }
    private void setData() {
        // getInt returns 0 when the key is absent, so 0 is treated as no map.
        if (imageId != 0) {
            bitmap = BitmapFactory.decodeResource(getResources(), imageId);
            ivMap.setImageResource(imageId);
        }else {
            Toast.makeText(getContext(), "Data not available", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears ivMap so the fragment stops referencing the destroyed view.
        unbinder.unbind();
    }

}
