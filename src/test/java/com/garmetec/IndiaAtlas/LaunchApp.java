package com.garmetec.IndiaAtlas;

import android.app.Activity;
import android.support.design.widget.TabLayout;

import com.garmetec.IndiaAtlas.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric: the launcher activity, its two-second wait, then the screen it
 * opens with the tabs that screen shows. Run with: mvn -B test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        Activity home = AppDriver.launch(SplashActivity.class);
        System.out.println("In front: " + home.getClass().getName() + " titled " + home.getTitle());
        TabLayout tabs = home.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab " + (i + 1) + ": " + tabs.getTabAt(i).getText());
        }
    }
}
