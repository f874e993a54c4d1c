/*
 * Builds the home screen in onCreate: it inflates the layout, installs the toolbar as the action
 * bar titled with the app name, gives the ViewPager a TabsAdapter, then links the TabLayout to
 * that pager. TabsAdapter takes its tab count and titles from one array, while getItem maps each
 * position to a new fragment through a switch. The array and the switch must stay in step, because
 * the switch's default sends every position past 3 to the help tab.
 */
package com.garmetec.IndiaAtlas.ui.main;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import com.garmetec.IndiaAtlas.BaseActivity;
import com.garmetec.IndiaAtlas.R;
import com.garmetec.IndiaAtlas.ui.main.fragment.HelpFragment;
import com.garmetec.IndiaAtlas.ui.main.fragment.IndiaFragment;
import com.garmetec.IndiaAtlas.ui.main.fragment.MetroFragment;
import com.garmetec.IndiaAtlas.ui.main.fragment.SearchFragment;
import com.garmetec.IndiaAtlas.ui.main.fragment.StateListFragment;

/**
 * The home screen: one tab each for the India maps, the states, the metro maps, search and help.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The title is set only when an action bar exists, so a missing one is skipped without an
        // exception.
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.app_name));
        }
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager()));
        TabLayout tabLayout = findViewById(R.id.tabs);
        // Tabs are built from the adapter attached above, reading its getCount and getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    private class TabsAdapter extends FragmentPagerAdapter {
        /**
         * Index i names the tab whose fragment getItem returns for position i, and the array's
         * length of 5 is the tab count.
         */
        private final int[] titles = {R.string.tab_india, R.string.tab_states, R.string.tab_metro,
                R.string.tab_search, R.string.tab_help};

        TabsAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return IndiaFragment.newInstance();
                case 1:
                    return StateListFragment.newInstance();
                case 2:
                    return MetroFragment.newInstance();
                case 3:
                    return SearchFragment.newInstance();
                default:
                    // Covers position 4 and any other unmatched position.
                    return HelpFragment.newInstance();
            }
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(titles[position]);
        }
    }
}
