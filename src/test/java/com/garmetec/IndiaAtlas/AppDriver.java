package com.garmetec.IndiaAtlas;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.garmetec.IndiaAtlas.helper.IndiaAtlastDBhelper;
import com.garmetec.IndiaAtlas.model.StateMapUrl;
import com.garmetec.IndiaAtlas.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: drives the app's screens the way a person and the system would.
 */
public class AppDriver {

    /**
     * Starts the activity and waits, on the real clock, for the screen it opens next; then starts
     * that screen and returns it.
     */
    public static Activity launch(Class<? extends Activity> first) throws Exception {
        final Activity activity = Robolectric.buildActivity(first).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        return start(shadowOf(activity).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * The home screen on the given tab, its list (if any) loaded.
     */
    public static View homeTab(int position) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        pager.setCurrentItem(position);
        settle();
        View page = main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position).getView();
        final RecyclerView list = page instanceof RecyclerView ? (RecyclerView) page
                : (RecyclerView) page.findViewById(R.id.rv_state_list);
        if (list != null) {
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0;
                }
            });
        }
        return page;
    }

    /**
     * The next screen any activity of the app asked the system for, or null.
     */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Asserts that the next screen asked for is the given one, with the named atlas row.
     */
    public static void assertOpened(Class<? extends Activity> screen, String name) {
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(name, ((StateMapUrl) next.getSerializableExtra("STATE_DATA")).getStateName());
    }

    public static Intent withRow(Class<? extends Activity> screen, String name) {
        StateMapUrl row = new IndiaAtlastDBhelper(RuntimeEnvironment.getApplication()).getState(name);
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("STATE_DATA", row);
    }

    /**
     * Writes to the atlas database that the app reads, as a fuller atlas would hold.
     */
    public static void changeAtlas(String sql, Object... values) {
        IndiaAtlastDBhelper atlas = new IndiaAtlastDBhelper(RuntimeEnvironment.getApplication());
        atlas.getWritableDatabase().execSQL(sql, values);
        atlas.close();
    }

    public static Intent withMapName(Class<? extends Activity> screen, String name) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("MAP_NAME", name);
    }

    /**
     * A single tap on the view, at the point where the given bitmap pixel is drawn.
     */
    public static void tapPixel(ImageView view, float x, float y) {
        float[] point = {x, y};
        view.getImageMatrix().mapPoints(point);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point[0], point[1], 0));
        settle();
    }

    public static Bitmap shownBitmap(ImageView view) {
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Waits, on the real clock, for the shown bitmap to be loaded (Glide decodes on its own
     * threads).
     */
    public static Bitmap waitForBitmap(final ImageView view) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shownBitmap(view) != null;
            }
        });
        return shownBitmap(view);
    }

    /**
     * Waits, on the real clock, up to half a minute: a slow machine's first image decode is slow.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 3000; i++) {
            settle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /**
     * A tap on a row or button. Their click listeners take one tap at a time until the main thread
     * has run, so it runs straight after.
     */
    public static void click(View view) {
        view.performClick();
        settle();
    }

    /**
     * Runs what the main thread has due, letting tap and layout timeouts pass.
     */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }
}
