/*
 * Checks the states tab and the state and region map screens that open from it. Tests add rows to
 * the atlas data with AppDriver.changeAtlas and start a screen by row name. They act on it by
 * tapping map pixels or clicking menu items and dialog buttons. They read the outcome from the
 * shown bitmap, the action bar title, toasts, the next started intent and the bookmark database.
 * Bitmap identity matters: a miss keeps the same Bitmap object, while a hit or a new load replaces
 * it.
 */
package com.garmetec.IndiaAtlas;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garmetec.IndiaAtlas.helper.BookmarkDbHelper;
import com.garmetec.IndiaAtlas.model.BookMarkModel;
import com.garmetec.IndiaAtlas.ui.ImageLoaderActivity;
import com.garmetec.IndiaAtlas.ui.state.StateDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import static com.garmetec.IndiaAtlas.AppDriver.nextStarted;
import static com.garmetec.IndiaAtlas.AppDriver.shownBitmap;
import static com.garmetec.IndiaAtlas.AppDriver.start;
import static com.garmetec.IndiaAtlas.AppDriver.tapPixel;
import static com.garmetec.IndiaAtlas.AppDriver.withRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StatesTest extends AppTest {

    @Test
    public void statesTabListsStatesByNameAndOpensTheTappedOne() throws Exception {
        // Tab 1 is the states page, and the spinner is already gone when it is read, so the list
        // is fully loaded.
        View page = AppDriver.homeTab(1);
        RecyclerView list = page.findViewById(R.id.rv_state_list);

        assertEquals(View.GONE, page.findViewById(R.id.pb_loading).getVisibility());
        // Only Goa and Punjab are listed, in name order, so the second child is Punjab.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Goa", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Punjab", ((TextView) list.getChildAt(1)).getText().toString());

        AppDriver.click(list.getChildAt(1));
        AppDriver.assertOpened(StateDetailsActivity.class, "Punjab");
    }

    @Test
    public void stateMapTapInRegionHighlightsAndOpensItsMapTapOutsideDoesNothing() throws Exception {
        // Each coordinates row holds a map name, a comma-wrapped list of x,y points forming a
        // polygon, and the name it opens; this one is the box from 100,100 to 200,150.
        AppDriver.changeAtlas("insert into state_coordinates values (?, ?, ?)", "Goa", ",100,100,200,100,200,150,100,150,", "Panaji");
        // This Vasco box runs from x 20 to 60 and y 385 to 398, and Vasco has no record to open,
        // which the later tap at 40,390 checks.
        AppDriver.changeAtlas("insert into state_coordinates values (?, ?, ?)", "Goa", ",20,385,60,385,60,398,20,398,", "Vasco");
        StateDetailsActivity details = start(withRow(StateDetailsActivity.class, "Goa"));
        ImageView map = details.findViewById(R.id.iv_map);
        Bitmap plain = shownBitmap(map);
        assertEquals("Goa", details.getSupportActionBar().getTitle());
        assertEquals(300, plain.getWidth());
        assertEquals(400, plain.getHeight());

        // Pixel 5,5 lies outside every region: nothing starts and the very same bitmap object
        // stays shown.
        tapPixel(map, 5, 5);
        assertNull(nextStarted());
        assertSame(plain, shownBitmap(map));

        // A hit swaps in a new highlighted bitmap and opens the region's map, here South Goa.
        tapPixel(map, 150, 300);
        assertNotSame(plain, shownBitmap(map));
        AppDriver.assertOpened(ImageLoaderActivity.class, "South Goa");

        // Overlapping regions open the first only; a region with no record opens nothing.
        tapPixel(map, 150, 120);
        // Pixel 150,120 lies in both North Goa and the added Panaji box; only North Goa opens, so
        // the next started intent is null.
        AppDriver.assertOpened(ImageLoaderActivity.class, "North Goa");
        assertNull(nextStarted());
        tapPixel(map, 40, 390);
        assertNull(nextStarted());
    }

    @Test
    public void informationDialogListsTheStatesFactsAndCancelCloses() throws Exception {
        StateDetailsActivity details = start(withRow(StateDetailsActivity.class, "Punjab"));

        // The details item opens a dialog of facts, which ShadowDialog returns as the latest
        // dialog.
        shadowOf(details).clickMenuItem(R.id.action_detail);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Punjab", ((TextView) dialog.findViewById(R.id.header_category)).getText().toString());
        ListView list = dialog.findViewById(R.id.listview_dialog);
        ListAdapter adapter = list.getAdapter();
        // The dialog lists 15 facts, with Capital first and Estb Year last at index 14.
        assertEquals(15, adapter.getCount());
        // Passing a null convertView makes the adapter build each row fresh.
        assertRow(adapter.getView(0, null, list), "Capital", "Chandigarh");
        assertRow(adapter.getView(1, null, list), "Chief Minister", "Bhagwant Mann");
        assertRow(adapter.getView(14, null, list), "Estb Year", "1 November 1966");

        AppDriver.click(dialog.findViewById(R.id.cancel_button));
        assertFalse(dialog.isShowing());
    }

    /**
     * Each fact row holds its label in label_name and its value in info_item_name.
     */
    private static void assertRow(View row, String label, String value) {
        assertEquals(label, ((TextView) row.findViewById(R.id.label_name)).getText().toString());
        assertEquals(value, ((TextView) row.findViewById(R.id.info_item_name)).getText().toString());
    }

    @Test
    public void bookmarkIsAddedOnceListedAndDeleted() throws Exception {
        StateDetailsActivity details = start(withRow(StateDetailsActivity.class, "Goa"));

        shadowOf(details).clickMenuItem(R.id.bookmark_state);
        assertEquals("Bookmark Added.", ShadowToast.getTextOfLatestToast());
        // A second add is refused with a toast, so the store keeps a single Goa row.
        shadowOf(details).clickMenuItem(R.id.bookmark_state);
        assertEquals("Already Bookmarked.", ShadowToast.getTextOfLatestToast());

        // Reading through a new helper checks what the screen stored rather than anything it holds
        // in memory.
        BookmarkDbHelper bookmarks = new BookmarkDbHelper(details);
        List<BookMarkModel> all = bookmarks.getAllBookmark();
        assertEquals(1, all.size());
        assertEquals("Goa", all.get(0).getMapName());
        assertEquals("state", all.get(0).getType());
        // Deleting by the row's key id leaves the bookmark list empty.
        bookmarks.deleteBookmark(all.get(0).getKeyId());
        assertTrue(bookmarks.getAllBookmark().isEmpty());
    }

    @Test
    public void regionMapLoadsByUrlAndATapInItsRegionLoadsThatMap() throws Exception {
        // Two regions are added on the Panaji map: the 0 to 100 square opens Ribandar and the 100
        // to 200 square opens Altinho, so 150,150 falls in Altinho's.
        AppDriver.changeAtlas("insert into state_coordinates values (?, ?, ?)", "Panaji", ",0,0,100,0,100,100,0,100,", "Ribandar");
        AppDriver.changeAtlas("insert into state_coordinates values (?, ?, ?)", "Panaji", ",100,100,200,100,200,200,100,200,", "Altinho");
        ImageLoaderActivity loader = start(withRow(ImageLoaderActivity.class, "North Goa"));
        final ImageView image = loader.findViewById(R.id.image);
        // The map arrives later, so the test waits for a bitmap, and only after that is the
        // progress bar expected to be hidden.
        final Bitmap northGoa = AppDriver.waitForBitmap(image);
        assertEquals("North Goa", loader.getSupportActionBar().getTitle());
        assertEquals(300, northGoa.getWidth());
        // The pixel colour tells which map is shown: this one for North Goa, the one at the end
        // for Panaji.
        assertEquals(Color.rgb(32, 178, 170), northGoa.getPixel(150, 150));
        assertEquals(View.GONE, loader.findViewById(R.id.pb_image_loading).getVisibility());

        // The tap highlights the region and retitles the screen to Panaji at once, then loads
        // Panaji's map in the same screen instead of starting an activity.
        tapPixel(image, 150, 150);
        final Bitmap highlighted = shownBitmap(image);
        assertNotSame(northGoa, highlighted);
        assertEquals("Panaji", loader.getSupportActionBar().getTitle());
        // The same tap does not go on to a region of the Panaji map.
        assertNull(nextStarted());
        // The Panaji bitmap comes later, so the test polls until the shown bitmap is a different
        // object from the highlighted one.
        AppDriver.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shownBitmap(image) != highlighted;
            }
        });
        assertEquals(Color.rgb(199, 21, 133), shownBitmap(image).getPixel(150, 150));
    }

    @Test
    public void regionMapWithoutNetworkSaysNoInternetAndCloses() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means there is no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        // setup() runs creation through resume, and the screen must toast and finish during that.
        ImageLoaderActivity loader = Robolectric.buildActivity(ImageLoaderActivity.class,
                withRow(ImageLoaderActivity.class, "North Goa")).setup().get();
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        // isFinishing shows the screen closed itself instead of staying open with no map.
        assertTrue(loader.isFinishing());
    }
}
