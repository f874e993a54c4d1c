package com.garmetec.IndiaAtlas;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: drives activities the way the system would, one screen handing on to the next.
 */
public class AppDriver {

    /**
     * Starts the activity and waits, on the real clock, for the screen it opens next; then starts
     * that screen and returns it.
     */
    public static Activity launch(Class<? extends Activity> first) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(first).setup().get();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return start(next);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
