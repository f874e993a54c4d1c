/*
 * Covers the Metro tab and its two screens. The Delhi row must request DelhiMetroActivity and the
 * other three rows MetroMapActivity, each with its name as MAP_NAME. The Delhi screen must open on
 * All Lines; for each line button, the test waits until a new bitmap replaces the old one, then
 * checks the indicator text, its colour and the title. With no network, a line button must toast
 * and close the screen. MetroMapActivity must show the bundled Mumbai drawable in a TouchImageView
 * and toast for a city it has no map for.
 */
package com.garmetec.IndiaAtlas;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garmetec.IndiaAtlas.ui.metro.DelhiMetroActivity;
import com.garmetec.IndiaAtlas.ui.metro.MetroMapActivity;
import com.garmetec.IndiaAtlas.widget.TouchImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static com.garmetec.IndiaAtlas.AppDriver.nextStarted;
import static com.garmetec.IndiaAtlas.AppDriver.shownBitmap;
import static com.garmetec.IndiaAtlas.AppDriver.start;
import static com.garmetec.IndiaAtlas.AppDriver.withMapName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MetroTest extends AppTest {

    @Test
    public void metroRowsOpenDelhiScreenAndTheOtherCitiesMaps() throws Exception {
        View page = AppDriver.homeTab(2);
        // The three arrays match by index: row i must open screens[i] carrying names[i].
        int[] rows = {R.id.ll_delhi_metro, R.id.ll_banglore_metro, R.id.ll_kolkata_metro, R.id.ll_mumbai_metro};
        Class<?>[] screens = {DelhiMetroActivity.class, MetroMapActivity.class, MetroMapActivity.class,
                MetroMapActivity.class};
        String[] names = {"Delhi Metro Map", "Bangalore Metro Map", "Kolkata Metro Map", "Mumbai Metro Map"};

        for (int i = 0; i < rows.length; i++) {
            AppDriver.click(page.findViewById(rows[i]));
            Intent next = nextStarted();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(names[i], next.getStringExtra("MAP_NAME"));
        }
    }

    @Test
    public void delhiMetroOpensOnAllLinesAndEachButtonShowsItsLine() throws Exception {
        DelhiMetroActivity delhi = start(withMapName(DelhiMetroActivity.class, "Delhi Metro Map"));
        final ImageView map = delhi.findViewById(R.id.iv_map);
        TextView indicator = delhi.findViewById(R.id.tv_indicator);
        // Waiting for the first bitmap makes sure the default map has loaded before its indicator
        // is read.
        AppDriver.waitForBitmap(map);
        assertEquals("All Lines", indicator.getText().toString());
        assertEquals(ContextCompat.getColor(delhi, R.color.all_line), indicator.getCurrentTextColor());

        // Buttons, names and colours match by index. Gray Line comes last because the check after
        // the loop reads the bitmap it leaves shown.
        int[] buttons = {R.id.btn_blue_line, R.id.btn_yellow_line, R.id.btn_red_line, R.id.btn_magenta_line,
                R.id.btn_green_line, R.id.btn_pink_line, R.id.bnt_orange_line, R.id.btn_violet_line,
                R.id.btn_phase_4, R.id.btn_aqua_line, R.id.btn_all_metro, R.id.btn_gray_line};
        String[] names = {"Blue Line", "Yellow Line", "Red Line", "Magenta Line", "Green Line", "Pink Line",
                "Orange Line", "Violet Line", "Phase 4", "Aqua Line", "All Lines", "Gray Line"};
        int[] colours = {R.color.blue_line, R.color.yellow_line, R.color.red_line, R.color.magentta_line,
                R.color.green_line, R.color.pink_line, R.color.orange_line, R.color.violet_line,
                R.color.phase_4_line, R.color.aqua_line, R.color.all_line, R.color.gray_line};
        for (int i = 0; i < buttons.length; i++) {
            // The bitmap is compared by identity, so waitFor keeps polling until a changed line
            // has put a different Bitmap object into the view, which means the load has finished.
            final Bitmap before = shownBitmap(map);
            AppDriver.click(delhi.findViewById(buttons[i]));
            AppDriver.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return shownBitmap(map) != before;
                }
            });
            assertEquals(names[i], indicator.getText().toString());
            assertEquals(ContextCompat.getColor(delhi, colours[i]), indicator.getCurrentTextColor());
            assertEquals(names[i], delhi.getSupportActionBar().getTitle());
        }
        // The gray line is the bundled map, not one loaded by URL.
        assertEquals(300, shownBitmap(map).getHeight());
    }

    @Test
    public void delhiMetroLineWithoutNetworkSaysNoInternetAndCloses() throws Exception {
        DelhiMetroActivity delhi = start(withMapName(DelhiMetroActivity.class, "Delhi Metro Map"));
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes Utils.isNetworkAvailable return false.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        AppDriver.click(delhi.findViewById(R.id.btn_blue_line));
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        // The toast alone is not enough; the activity must also have called finish.
        assertTrue(delhi.isFinishing());
    }

    @Test
    public void metroMapShowsTheNamedBundledMapOrSaysDataNotAvailable() throws Exception {
        MetroMapActivity mumbai = start(withMapName(MetroMapActivity.class, "Mumbai Metro Map"));
        assertEquals("Mumbai Metro Map", mumbai.getSupportActionBar().getTitle());
        ImageView map = mumbai.findViewById(R.id.iv_map);
        assertTrue(map instanceof TouchImageView);
        Drawable shown = map.getDrawable();
        Drawable expected = ContextCompat.getDrawable(mumbai, R.drawable.mumbai_metro_map);
        // Drawables loaded from the same resource share a ConstantState, so this checks which
        // resource is shown without comparing pixels.
        assertEquals(expected.getConstantState(), shown.getConstantState());

        // MapId has no entry for Chennai and returns 0, and the screen must answer that id with
        // the toast.
        start(withMapName(MetroMapActivity.class, "Chennai Metro Map"));
        assertEquals("Data not available", ShadowToast.getTextOfLatestToast());
    }
}
