/*
 * Shows a splash layout for two seconds after setting up Crashlytics through Fabric, then opens
 * MainActivity and closes itself. The wait runs on a background thread kept in a field, so
 * onDestroy can interrupt it if the splash goes away first.
 */
package com.garmetec.IndiaAtlas.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.garmetec.IndiaAtlas.R;
import com.garmetec.IndiaAtlas.ui.main.MainActivity;
import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class SplashActivity extends AppCompatActivity {

    private Thread myThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fabric is set up with Crashlytics before the layout or the timer thread is created.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_splash);
        myThread = new Thread() {
            public void run() {
                try {
                    // The 2000 ms wait runs on its own thread so the splash layout can draw
                    // meanwhile; an interrupt, as onDestroy sends, skips navigation.
                    sleep(2000);
                    goToMainActivity();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        myThread.start();
    }

    @Override
    protected void onDestroy() {
        // If the thread is already past its sleep, the interrupt only sets a flag, and navigation
        // still happens.
        myThread.interrupt();
        super.onDestroy();
    }

    /**
     * Called on myThread, not the UI thread. finish removes the splash, so Back from MainActivity
     * does not return here.
     */
    private void goToMainActivity() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
