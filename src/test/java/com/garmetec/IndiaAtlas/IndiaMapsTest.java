/*
 * Drives the India tab and IndiaMapActivity end to end. Clicking each of the eight rows must
 * request IndiaMapActivity with the row's name as MAP_NAME, and starting that request must title
 * the screen with the name and show a 400 by 480 bitmap. The tap test adds a Kerala outline that
 * has no record, then taps bitmap pixels mapped through the view's image matrix. It checks a miss,
 * the missing-record toast, a hit on Punjab, taps being ignored after a hit, and which maps take
 * taps at all.
 */
package com.garmetec.IndiaAtlas;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.garmetec.IndiaAtlas.ui.ImageLoaderActivity;
import com.garmetec.IndiaAtlas.ui.india.IndiaMapActivity;
import com.garmetec.IndiaAtlas.ui.state.StateDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.garmetec.IndiaAtlas.AppDriver.assertOpened;
import static com.garmetec.IndiaAtlas.AppDriver.nextStarted;
import static com.garmetec.IndiaAtlas.AppDriver.start;
import static com.garmetec.IndiaAtlas.AppDriver.tapPixel;
import static com.garmetec.IndiaAtlas.AppDriver.withMapName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class IndiaMapsTest extends AppTest {

    @Test
    public void eachIndiaRowOpensItsMapTitledWithItsName() throws Exception {
        View page = AppDriver.homeTab(0);
        int[] rows = {R.id.ll_blank_map, R.id.ll_geographical_map, R.id.ll_outline_map, R.id.ll_physical_map,
                R.id.ll_political_map, R.id.ll_railway_map, R.id.ll_river_map, R.id.ll_tourist_map};
        String[] names = {"Blank Map", "Geographical Map", "Outline Map", "Physical Map", "Political Map",
                "Railway Map", "River Map", "Tourist Map"};

        // nextStarted removes each request from the queue, so every pass sees only the request
        // from its own row.
        for (int i = 0; i < rows.length; i++) {
            AppDriver.click(page.findViewById(rows[i]));
            Intent next = nextStarted();
            assertEquals(IndiaMapActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(names[i], next.getStringExtra("MAP_NAME"));

            IndiaMapActivity screen = start(next);
            assertEquals(names[i], screen.getSupportActionBar().getTitle());
            Bitmap map = AppDriver.shownBitmap((ImageView) screen.findViewById(R.id.iv_map));
            assertEquals(400, map.getWidth());
            assertEquals(480, map.getHeight());
        }
    }

    @Test
    public void politicalAndOutlineMapsOpenTheTappedStateAndOtherMapsTakeNoTaps() throws Exception {
        // The outline string is comma-wrapped x,y pairs forming the square from (150,400) to
        // (180,440), which the tap at (165,420) lands in.
        AppDriver.changeAtlas("insert into india_coordinates values (?, ?)", "Kerala", ",150,400,180,400,180,440,150,440,");
        IndiaMapActivity political = start(withMapName(IndiaMapActivity.class, "Political Map"));
        ImageView map = political.findViewById(R.id.iv_map);
        // A tap that hits no outline opens nothing.
        tapPixel(map, 60, 400);
        assertNull(nextStarted());
        // A region with no record opens nothing and leaves the map taking taps.
        tapPixel(map, 165, 420);
        assertEquals("Data not found", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        tapPixel(map, 165, 95);
        assertOpened(StateDetailsActivity.class, "Punjab");
        // After a hit, taps wait for the screen to come back before they count again.
        tapPixel(map, 130, 315);
        assertNull(nextStarted());

        IndiaMapActivity outline = start(withMapName(IndiaMapActivity.class, "Outline Map"));
        // On the outline map, a hit opens ImageLoaderActivity instead, here for Chandigarh at
        // (207,107).
        tapPixel((ImageView) outline.findViewById(R.id.iv_map), 207, 107);
        assertOpened(ImageLoaderActivity.class, "Chandigarh");

        IndiaMapActivity river = start(withMapName(IndiaMapActivity.class, "River Map"));
        // The river map ignores a tap even on the pixel that opened Punjab on the political map.
        tapPixel((ImageView) river.findViewById(R.id.iv_map), 165, 95);
        assertNull(nextStarted());
    }
}
