package com.garmetec.IndiaAtlas;

import android.app.Activity;
import android.support.design.widget.TabLayout;

import com.garmetec.IndiaAtlas.ui.main.MainActivity;
import com.garmetec.IndiaAtlas.ui.splash.SplashActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTest {

    @Test
    public void launcherOpensHomeWithFiveTabsAfterSplash() throws Exception {
        Activity home = AppDriver.launch(SplashActivity.class);

        assertTrue(home instanceof MainActivity);
        TabLayout tabs = home.findViewById(R.id.tabs);
        String[] titles = {"India", "States", "Metro", "Search", "Help"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
    }
}
