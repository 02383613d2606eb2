/*
 * Opens the movies screen and checks the category list, the five-column grid and the first
 * category's titles. It then filters by typed text, zooms a focused cover, opens details on a
 * click and reloads the grid for another category. A second test installs a Picasso built on the
 * disk-cached downloader and waits for each cover to become a 32-pixel-wide bitmap after the
 * offline-only try misses. item() and shown() read the grid as rows of up to five items.
 */
package com.cyleto.iptv.samplayerplus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.cache.DiskCacheDownloader;

import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Movies grid, category click, filter, movie click, zoom; the covers' retry. */
public class MoviesActivityTest extends PanelTestBase {
    static final List<String> DRAMA = List.of("The Silent Sea", "Mountain Road", "Silent Night");

    static MoviesActivity open() {
        login("demo", "demo123");
        MoviesActivity act = Robolectric.buildActivity(MoviesActivity.class).setup().get();
        // movies is set once the panel's list has arrived.
        waitFor(() -> act.movies != null);
        return act;
    }

    @Test
    public void moviesShowFilterAndOpenDetails() throws Exception {
        MoviesActivity act = open();
        ListView cats = act.findViewById(R.id.cat_list);
        assertEquals(2, cats.getAdapter().getCount());
        View comedy = cats.getAdapter().getView(1, null, cats);
        assertEquals("Comedy", ((TextView) comedy.findViewById(R.id.cat_name)).getText().toString());
        RecyclerView grid = act.findViewById(R.id.movies_grid);
        // The grid's layout manager is read through RecyclerView's private field.
        Field lm = RecyclerView.class.getDeclaredField("layoutManager");
        lm.setAccessible(true);
        assertEquals(5, ((GridLayoutManager) lm.get(grid)).getSpanCount());
        assertEquals(DRAMA, shown(grid));
        // The shared adapter keeps the same order as the grid.
        assertEquals(DRAMA.get(2), MoviesActivity.movieAdapter.movies.get(2).getName());

        EditText search = act.findViewById(R.id.edt_search);
        search.setText("silent");
        // The filter matches case-insensitively inside the title, so Mountain Road drops out.
        assertEquals(List.of("The Silent Sea", "Silent Night"), shown(grid));
        search.setText("");
        assertEquals(DRAMA, shown(grid));

        View item = item(grid, 0);
        item.requestFocus();
        // 100 ms of looper time lets the focus animation finish at 1.1 scale.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1.1f, item.getScaleX(), 0.001f);

        item.performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("201", next.getStringExtra("vodId"));
        // Clicking the first item passes its id and container extension.
        assertEquals("mkv", next.getStringExtra("contaienr"));

        cats.performItemClick(comedy, 1, 1);
        waitFor(() -> shown(grid).equals(List.of("Laugh Track")));
    }

    @Test
    public void coversLoadOnlineAfterTheOfflineTryFails() throws Exception {
        // As on a device, the offline-only try must miss an empty disk cache.
        Application app = RuntimeEnvironment.getApplication();
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        // Picasso refuses a second singleton, so the private static field is cleared first. It is
        // cleared again at the end so later tests get their own instance.
        singleton.set(null, null);
        Picasso.setSingletonInstance(new Picasso.Builder(app).downloader(new DiskCacheDownloader(app)).build());
        RecyclerView grid = open().findViewById(R.id.movies_grid);
        for (int i = 0; i < 3; i++) {
            ImageView cover = item(grid, i).findViewById(R.id.cover_img);
            waitFor(() -> {
                // Each poll advances the looper 300 ms so that delayed retries run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                return cover.getDrawable() instanceof BitmapDrawable
                        && ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth() == 32;
            });
        }
        singleton.set(null, null);
    }

    static View item(RecyclerView grid, int pos) {
        // Each grid child is a row of five: position 7 sits in row 1, column 2.
        return ((ViewGroup) grid.getChildAt(pos / 5)).getChildAt(pos % 5);
    }

    /**
     * Only laid-out children are read, so this gives the titles visible in the grid.
     */
    static List<String> shown(RecyclerView grid) {
        List<String> out = new ArrayList<>();
        for (int r = 0; r < grid.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) grid.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                out.add(((TextView) row.getChildAt(c).findViewById(R.id.vod_name)).getText().toString());
            }
        }
        return out;
    }
}
