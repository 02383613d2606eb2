/*
 * Exercises the series list and the series details screens through their real views after a login.
 * The static helpers flatten both list types into item views, read one TextView from each item,
 * and click an item to capture the intent that the click starts. seriesScreen is the shared entry
 * point: it logs in, opens SeriesActivity and waits for data. The details test then reuses the
 * intent from that click to build SerieDetailsActivity several times: online, with a refused
 * password, and with the network off.
 */
package com.cyleto.iptv.samplayerplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Series and series details. */
public class SeriesTest extends PanelTestBase {

    /** The item views of a RecyclerView (rows of items) or a ListView. */
    static List<View> items(ViewGroup list) {
        // A ListView's children are the items themselves. The RecyclerView stub puts its children
        // into horizontal row layouts, so its items are the children of each row. Any other
        // ViewGroup is assumed to hold rows, and the cast fails if it doesn't.
        List<View> out = new ArrayList<>();
        for (int r = 0; r < list.getChildCount(); r++) {
            View row = list.getChildAt(r);
            if (list instanceof ListView) {
                out.add(row);
            } else {
                for (int c = 0; c < ((ViewGroup) row).getChildCount(); c++) {
                    out.add(((ViewGroup) row).getChildAt(c));
                }
            }
        }
        return out;
    }

    /**
     * Joins the text of the view with this id from every item, separated by commas. An item
     * without that view throws a NullPointerException on getText.
     */
    static String texts(ViewGroup list, int id) {
        List<String> out = new ArrayList<>();
        for (View v : items(list)) {
            out.add(((TextView) v.findViewById(id)).getText().toString());
        }
        return String.join(",", out);
    }

    /**
     * performClick runs the listener at once, so the intent is already recorded when the shadow is
     * asked for the next started activity.
     */
    static Intent clicked(Activity activity, View item) {
        item.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The login comes first so that the preferences hold the account and URL templates the screen
     * loads with. The screen counts as ready only when both the grid and the category list have
     * children.
     */
    static SeriesActivity seriesScreen() {
        login("demo", "demo123");
        SeriesActivity activity = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        waitFor(() -> activity.seriesGrid != null && activity.seriesGrid.getChildCount() > 0
                && activity.categoryList.getChildCount() > 0);
        return activity;
    }

    @Test
    public void seriesShowsCategoriesAndSeriesAndOpensOne() {
        SeriesActivity activity = seriesScreen();
        assertEquals("Crime Series,Cooking Shows", texts(activity.categoryList, R.id.cat_name));
        assertEquals("Harbor Lights,The Long Field", texts(activity.seriesGrid, R.id.vod_name));

        // The first item is Harbor Lights, as the assertion above shows, so its extras must carry
        // id 301.
        Intent next = clicked(activity, items(activity.seriesGrid).get(0));
        assertEquals(SerieDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("301", next.getStringExtra("serieId"));
        assertEquals("Harbor Lights", next.getStringExtra("serieName"));
        assertEquals(server + "/images/series301.png", next.getStringExtra("serieImg"));

        // Clicks position 1 with id 1, the Cooking Shows category. The grid reloads after the
        // click, so the test waits until it shows only Kitchen Kings.
        activity.categoryList.performItemClick(activity.categoryList.getChildAt(1), 1, 1);
        waitFor(() -> texts(activity.seriesGrid, R.id.vod_name).equals("Kitchen Kings"));
    }

    @Test
    public void detailsShowSeasonsAndEpisodesAndPlayOne() {
        SeriesActivity series = seriesScreen();
        Intent intent = clicked(series, items(series.seriesGrid).get(0));
        // The details screen is built from the very intent the series click produced.
        SerieDetailsActivity details = Robolectric.buildActivity(SerieDetailsActivity.class, intent).setup().get();
        waitFor(() -> details.episodesGrid.getChildCount() > 0);
        assertEquals("Season 1,Season 2", texts(details.seasonsList, R.id.saison_name));
        assertEquals("Episode 1,Episode 2", texts(details.episodesGrid, R.id.episode_name));
        // This snapshot of the image loader count is compared after a second details screen is
        // opened.
        long loaders = imageLoaders();

        // Selecting the second season reloads the grid, which goes from two episodes to three.
        items(details.seasonsList).get(1).performClick();
        waitFor(() -> items(details.episodesGrid).size() == 3);
        assertEquals("Episode 1,Episode 2,Episode 3", texts(details.episodesGrid, R.id.episode_name));

        // Covers, seasons and episodes, shown again, build no image loader of their own.
        SerieDetailsActivity again = Robolectric.buildActivity(SerieDetailsActivity.class, intent).setup().get();
        waitFor(() -> again.episodesGrid.getChildCount() > 0);
        assertEquals(loaders, imageLoaders());

        // Season 2 is selected at this point. The URL comes from the URLSERIES template with id
        // 403 and extension mkv.
        Intent play = clicked(details, items(details.episodesGrid).get(0));
        assertEquals(VodPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(server + "/series/demo/demo123/403.mkv", play.getStringExtra("url"));

        // A season click answered with an error status shows the message, the episodes stay.
        prefs().edit().putString("PASSWORD", "wrong").commit();
        // The password was just set to "wrong", so this season request is refused.
        items(details.seasonsList).get(0).performClick();
        waitFor(() -> details.dialog != null && details.dialog.isShowing());
        assertEquals(details.getString(R.string.no_connection),
                ((TextView) details.dialog.findViewById(R.id.alert_msg)).getText().toString());
        // The failed request leaves the three episodes of season 2 in place.
        assertEquals(3, items(details.episodesGrid).size());

        // With no network, the details screen shows the dialog during setup itself, so no waiting
        // is needed, and no seasons are ever stored.
        noNetwork();
        SerieDetailsActivity offline = Robolectric.buildActivity(SerieDetailsActivity.class, intent).setup().get();
        assertTrue(offline.dialog.isShowing());
        assertEquals(offline.getString(R.string.no_connection),
                ((TextView) offline.dialog.findViewById(R.id.alert_msg)).getText().toString());
        assertNull(offline.seasons);
    }
}
