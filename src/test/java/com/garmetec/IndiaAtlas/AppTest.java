package com.garmetec.IndiaAtlas;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the app's tests. Robolectric drops what the main thread still has queued when a test
 * ends, so an image load still running then would never finish; each test's loads stop with it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void stopImageLoads() {
        Glide.tearDown();
    }
}
