/*
 * Checks start-up. After its wait, the launcher activity must open MainActivity, whose five tabs
 * carry the titles listed below in order. A splash screen finished and destroyed before its wait
 * ends must request nothing.
 */
package com.garmetec.IndiaAtlas;

import android.app.Activity;
import android.support.design.widget.TabLayout;

import com.garmetec.IndiaAtlas.ui.main.MainActivity;
import com.garmetec.IndiaAtlas.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

    @Test
    public void leavingTheSplashDuringItsWaitOpensNothing() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().finish();
        splash.pause().stop().destroy();
        // Sleeping on the real clock past the splash's two-second wait gives any start still
        // pending time to be requested, so the null that follows is meaningful.
        Thread.sleep(2500);
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());
    }
}
