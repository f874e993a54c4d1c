/*
 * Checks the home screen's search and help tabs. The search test reads the list in tab 3 and taps
 * a row. It then starts the intent that tap recorded and taps the map there to follow on to a
 * region. The help test toggles the help and disclaimer panels in tab 4 and checks the mail and
 * browser intents that its other two rows send.
 */
package com.garmetec.IndiaAtlas;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garmetec.IndiaAtlas.ui.ImageLoaderActivity;
import com.garmetec.IndiaAtlas.ui.state.StateDetailsActivity;

import org.junit.Test;

import static com.garmetec.IndiaAtlas.AppDriver.click;
import static com.garmetec.IndiaAtlas.AppDriver.nextStarted;
import static com.garmetec.IndiaAtlas.AppDriver.shownBitmap;
import static com.garmetec.IndiaAtlas.AppDriver.start;
import static com.garmetec.IndiaAtlas.AppDriver.tapPixel;
import static org.junit.Assert.assertEquals;

public class SearchHelpTest extends AppTest {

    @Test
    public void searchTabListsEveryAtlasRowByNameAndOpensTheTappedOneOnItsMap() throws Exception {
        // Tab 3's rows are plain TextViews in name order: Amritsar at index 0, Chandigarh at 1 and
        // North Goa at 4.
        RecyclerView list = (RecyclerView) AppDriver.homeTab(3);

        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("Amritsar", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Chandigarh", ((TextView) list.getChildAt(1)).getText().toString());

        assertEquals("North Goa", ((TextView) list.getChildAt(4)).getText().toString());

        click(list.getChildAt(4));
        // A click only records the intent, so start launches it to get the details screen that the
        // row opened.
        StateDetailsActivity details = start(nextStarted());
        ImageView map = details.findViewById(R.id.iv_map);
        assertEquals("North Goa", details.getSupportActionBar().getTitle());
        // A search hit opens on StateDetailsActivity, titled with the row's name and showing that
        // row's 300-pixel-wide map.
        assertEquals(300, shownBitmap(map).getWidth());

        // Pixel 150,150 of the North Goa map lies in a region that opens Panaji.
        tapPixel(map, 150, 150);
        AppDriver.assertOpened(ImageLoaderActivity.class, "Panaji");
    }

    @Test
    public void helpRowsShowAndHideTheirTextsAndOpenMailAndPrivacyPolicy() throws Exception {
        View page = AppDriver.homeTab(4);
        View help = page.findViewById(R.id.helpLayout);
        View disclaimer = page.findViewById(R.id.disclaimerLayout);
        // Both panels start hidden, and each row click toggles its own panel, so two clicks bring
        // it back to GONE.
        assertEquals(View.GONE, help.getVisibility());
        assertEquals(View.GONE, disclaimer.getVisibility());

        click(page.findViewById(R.id.rl_help));
        assertEquals(View.VISIBLE, help.getVisibility());
        click(page.findViewById(R.id.rl_help));
        assertEquals(View.GONE, help.getVisibility());
        click(page.findViewById(R.id.rl_desclaimer));
        assertEquals(View.VISIBLE, disclaimer.getVisibility());
        click(page.findViewById(R.id.rl_desclaimer));
        assertEquals(View.GONE, disclaimer.getVisibility());

        click(page.findViewById(R.id.rl_report));
        Intent mail = nextStarted();
        // The report row sends a SENDTO mailto intent with India Atlas as the subject.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@example.com", mail.getDataString());
        assertEquals("India Atlas", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        click(page.findViewById(R.id.rl_privacy_policy));
        Intent browser = nextStarted();
        // The privacy row opens its page through a plain VIEW intent.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.com/india-atlas/privacy-policy", browser.getDataString());
    }
}
