/*
 * A support-library Fragment subclass whose onCreate only passes the saved state upward.
 */
package com.garmetec.IndiaAtlas;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
