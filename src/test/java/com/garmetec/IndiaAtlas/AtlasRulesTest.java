/*
 * The expectations rest on fixed contents of the bundled atlas asset, such as three outline rows
 * with Punjab first and 15 details values for Goa, so changing that asset changes these numbers.
 * The only shared state is the helper field, and JUnit builds it anew for each test method.
 */
package com.garmetec.IndiaAtlas;

import android.graphics.Bitmap;

import com.garmetec.IndiaAtlas.helper.IndiaAtlastDBhelper;
import com.garmetec.IndiaAtlas.ui.Polygon;
import com.garmetec.IndiaAtlas.utils.Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules the map taps and the state screens rest on: hit testing, the atlas database's
 * lookups, and the watermark that save and share write.
 */
public class AtlasRulesTest extends AppTest {

    private final IndiaAtlastDBhelper atlas = new IndiaAtlastDBhelper(RuntimeEnvironment.getApplication());

    @Test
    public void polygonHitTestHandlesConcaveShapesAndRaysThroughVertices() {
        // The L runs through (0,0), (10,0), (10,10), (5,10), (5,5) and (0,5). The point (2,8) sits
        // in the cut-out top-left square, so a bounding-box test would wrongly accept it.
        Polygon ell = new Polygon(new int[]{0, 10, 10, 5, 5, 0}, new int[]{0, 0, 10, 10, 5, 5});
        assertTrue(ell.contains(2, 2));
        assertTrue(ell.contains(8, 8));
        assertFalse(ell.contains(2, 8));
        assertFalse(ell.contains(12, 2));

        // The left and right vertices lie on y=5, so a horizontal ray from (3,5) passes exactly
        // through the vertex (10,5), and that crossing must be counted once for the point to test
        // inside.
        Polygon diamond = new Polygon(new int[]{0, 5, 10, 5}, new int[]{5, 0, 5, 10});
        assertTrue(diamond.contains(3, 5));
        assertFalse(diamond.contains(11, 5));
    }

    @Test
    public void indiaOutlinesAreParsedIntoNamedPolygonsForBothTappableMaps() {
        for (Polygon[] outlines : new Polygon[][]{atlas.getMapCoordinate(), atlas.getOutlineMapCoordinate()}) {
            assertEquals(3, outlines.length);
            assertEquals("Punjab", outlines[0].getState());
            assertEquals(4, outlines[0].getXArray().length);
            // (165,95) falls inside Punjab's four-point outline on both maps, and IndiaMapsTest
            // taps the same pixel to open Punjab.
            assertTrue(outlines[0].contains(165, 95));
            assertFalse(outlines[0].contains(130, 315));
        }
    }

    @Test
    public void stateLookupsReturnTheirRowsAndEmptyOrNullForUnknownNames() {
        List<String> details = atlas.getStateDetails("Goa");
        // Goa's details row yields 15 values with Panaji first. An unknown name gives an empty
        // list, whereas getState gives null.
        assertEquals(15, details.size());
        assertEquals("Panaji", details.get(0));
        assertTrue(atlas.getStateDetails("Atlantis").isEmpty());

        assertEquals("district", atlas.getState("North Goa").getType());
        assertNull(atlas.getState("Atlantis"));

        // Goa has two district outlines, and getStateCoordinateForExisting narrows them to the one
        // whose name is given.
        assertEquals(2, atlas.getStateCoordinate("Goa").length);
        assertEquals(0, atlas.getStateCoordinate("Atlantis").length);
        Polygon[] one = atlas.getStateCoordinateForExisting("Goa", "South Goa");
        assertEquals(1, one.length);
        assertEquals("South Goa", one[0].getState());
    }

    @Test
    public void atlasDatabaseIsCopiedFromItsAssetOnlyWhenMissingOrOfAnotherVersion() {
        // The copied database keeps the inserted Kerala row while its version matches. Raising the
        // stored version to 2 makes the next helper copy the asset again, and the asset has no
        // Kerala.
        AppDriver.changeAtlas("insert into statemapurl values (?, ?, ?, ?, ?)", "Kerala", "", "state", "india", "0");
        assertEquals("state", new IndiaAtlastDBhelper(RuntimeEnvironment.getApplication()).getState("Kerala").getType());

        AppDriver.changeAtlas("update db_information set version = ?", 2);
        assertNull(new IndiaAtlastDBhelper(RuntimeEnvironment.getApplication()).getState("Kerala"));
    }

    @Test
    public void watermarkIsDrawnOnACopyAndANullMapGivesNull() {
        // An RGB_565 source shows that the watermark comes back as a separate bitmap of the same
        // 40 by 30 size.
        Bitmap map = Bitmap.createBitmap(40, 30, Bitmap.Config.RGB_565);
        Bitmap watermarked = Utils.addWatermark(map, RuntimeEnvironment.getApplication());
        assertNotSame(map, watermarked);
        assertEquals(40, watermarked.getWidth());
        assertEquals(30, watermarked.getHeight());
        assertNull(Utils.addWatermark(null, RuntimeEnvironment.getApplication()));
    }
}
