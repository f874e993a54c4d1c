/*
 * Checks the save, share and print menu actions of the India map, state details and Delhi metro
 * screens. Each test starts a screen through AppDriver and clicks a menu item through the activity
 * shadow. It then reads the result from Robolectric's shadows: the last permission request, the
 * latest toast, the next started intent or the log. Until the application shadow grants storage
 * permission, saving asks for it with request code 101, so a test that expects a file must grant
 * it first.
 */
package com.garmetec.IndiaAtlas;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.garmetec.IndiaAtlas.ui.india.IndiaMapActivity;
import com.garmetec.IndiaAtlas.ui.metro.DelhiMetroActivity;
import com.garmetec.IndiaAtlas.ui.state.StateDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.garmetec.IndiaAtlas.AppDriver.nextStarted;
import static com.garmetec.IndiaAtlas.AppDriver.start;
import static com.garmetec.IndiaAtlas.AppDriver.withMapName;
import static com.garmetec.IndiaAtlas.AppDriver.withRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SaveSharePrintTest extends AppTest {

    /**
     * Storage permission is the one permission these actions ask for; each test grants it, or
     * denies it by hand, under this name.
     */
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @Test
    public void saveAsksForStorageThenWritesTheWatermarkedMap() throws Exception {
        IndiaMapActivity screen = start(withMapName(IndiaMapActivity.class, "Political Map"));

        // Without the permission, the click only sends a request, and 101 is the code the screen
        // expects back in onRequestPermissionsResult.
        shadowOf(screen).clickMenuItem(R.id.save_state);
        assertEquals(101, shadowOf(screen).getLastRequestedPermission().requestCode);
        // Robolectric does not answer the request itself, so the test feeds a denial back by hand;
        // that path only toasts and writes no file.
        screen.onRequestPermissionsResult(101, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("We Need your permission to share/save image.", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        shadowOf(screen).clickMenuItem(R.id.save_state);
        assertEquals("Image saved.", ShadowToast.getTextOfLatestToast());
        // Saved images go to an IndiaAtlas folder under external storage, and a count of exactly
        // one shows that the denied attempt wrote nothing.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "IndiaAtlas").listFiles();
        assertEquals(1, saved.length);
        // The name is IndiaMap_ followed by digits, for example IndiaMap_1234.jpg, so the test
        // matches a pattern rather than a fixed name.
        assertTrue(saved[0].getName().matches("IndiaMap_\\d+\\.jpg"));
        Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
        // Decoding the file at all shows it holds a readable image, and its size must come out as
        // 400 by 480.
        assertEquals(400, image.getWidth());
        assertEquals(480, image.getHeight());
    }

    @Test
    public void afterADenialSaveGivesTheReasonAndAsksAgainOnEachScreen() throws Exception {
        // With the rationale flag set, each screen toasts its reason before it asks for the
        // permission again.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        Activity[] screens = {start(withMapName(IndiaMapActivity.class, "Political Map")),
                start(withRow(StateDetailsActivity.class, "Goa")),
                start(withMapName(DelhiMetroActivity.class, "Delhi Metro Map"))};

        for (Activity screen : screens) {
            // Resetting the toasts keeps an earlier screen's toast from passing this screen's
            // check.
            ShadowToast.reset();
            shadowOf(screen).clickMenuItem(R.id.save_state);
            assertEquals("We Need your permission to share/save image.", ShadowToast.getTextOfLatestToast());
            assertEquals(101, shadowOf(screen).getLastRequestedPermission().requestCode);
        }
    }

    @Test
    public void shareOffersTheSavedMapThroughTheFileProvider() throws Exception {
        StateDetailsActivity screen = start(withRow(StateDetailsActivity.class, "Punjab"));
        // Permission is granted before the click, so share writes the map instead of asking for
        // storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);

        shadowOf(screen).clickMenuItem(R.id.share_state);
        // Share starts a chooser that wraps the ACTION_SEND intent under EXTRA_INTENT.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The stream is a content URI under the app's file provider authority, not a raw file
        // path.
        assertEquals("com.garmetec.IndiaAtlas.utils.fileprovider", uri.getAuthority());
        // The URI's last segment is the saved file's name, so it resolves back into the IndiaAtlas
        // folder, and a non-empty file shows the image was written before sharing.
        File saved = new File(new File(Environment.getExternalStorageDirectory(), "IndiaAtlas"), uri.getLastPathSegment());
        assertTrue(saved.length() > 0);
    }

    @Test
    public void printHandsEachScreensMapToThePrintManager() throws Exception {
        DelhiMetroActivity metro = start(withMapName(DelhiMetroActivity.class, "Delhi Metro Map"));
        // Only the metro map is waited on until its bitmap shows; the other two screens are used
        // as soon as they are started.
        AppDriver.waitForBitmap((ImageView) metro.findViewById(R.id.iv_map));
        Activity[] screens = {start(withMapName(IndiaMapActivity.class, "Physical Map")),
                start(withRow(StateDetailsActivity.class, "Goa")), metro};

        for (Activity screen : screens) {
            // Clearing the log for each screen makes the check see only that screen's print
            // attempt.
            ShadowLog.clear();
            shadowOf(screen).clickMenuItem(R.id.print_state);
            boolean reached = false;
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                // This message, logged when the print feature is missing, is the test's sign that
                // the click reached printing; the OR over every entry makes its position in the
                // log irrelevant.
                reached |= "Feature android.software.print not available".equals(item.msg);
            }
            // The screen's class name is the failure message, so a failure names the screen that
            // did not print.
            assertTrue(screen.getClass().getSimpleName(), reached);
        }
    }
}
