/*
 * Opens the movie details screen by VOD id and container extension and checks the fields filled
 * from the panel's answer. It then follows Play to the player screen and Trailer to a viewer
 * intent. The Play URL joins server, account and id with the extension: 201 with mkv gives
 * /movie/demo/demo123/201.mkv. checkActivities(true) makes an unresolved start throw, so
 * resolves() registers a viewer for each trailer URI before it is clicked.
 */
package com.cyleto.iptv.samplayerplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Movie details, Play, Trailer, no network. */
public class MovieDetailsActivityTest extends PanelTestBase {

    static MovieDetailsActivity open(String id, String ext) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class)
                .putExtra("vodId", id).putExtra("contaienr", ext);
        return Robolectric.buildActivity(MovieDetailsActivity.class, i).setup().get();
    }

    static String text(TextView v) {
        return v.getText().toString();
    }

    static void resolves(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "viewer";
        info.activityInfo.name = "viewer.Main";
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    @Test
    public void detailsPlayAndTrailer() {
        login("demo", "demo123");
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MovieDetailsActivity act = open("201", "mkv");
        // streamUrl is set once the details answer has arrived.
        waitFor(() -> act.streamUrl != null);
        assertEquals("The Silent Sea", text(act.titleText));
        assertEquals("Drama", text(act.genreText));
        assertEquals("2021-03-12", text(act.yearText));
        assertEquals(3.7f, act.ratingBar.getRating(), 0.01f);
        assertEquals("01:52:10", text(act.durationText));
        assertEquals("A diver searches a quiet coast for her missing brother.", text(act.plotText));

        act.playButton.performClick();
        Intent play = shadowOf(act).getNextStartedActivity();
        assertEquals(VodPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(server + "/movie/demo/demo123/201.mkv", play.getStringExtra("url"));

        String web = "http://www.youtube.com/watch?v=dQw4w9WgXcQ";
        resolves(web);
        act.trailerButton.performClick();
        // With only the web URI resolvable, the web page is opened.
        assertEquals(Uri.parse(web), shadowOf(act).getNextStartedActivity().getData());
        resolves("vnd.youtube:dQw4w9WgXcQ");
        act.trailerButton.performClick();
        // Once the app scheme resolves too, it is the one started.
        assertEquals(Uri.parse("vnd.youtube:dQw4w9WgXcQ"), shadowOf(act).getNextStartedActivity().getData());

        MovieDetailsActivity noRating = open("202", "mp4");
        waitFor(() -> noRating.streamUrl != null);
        // A movie with no rating shows five stars.
        assertEquals(5f, noRating.ratingBar.getRating(), 0.01f);

        MovieDetailsActivity noTrailer = open("203", "mkv");
        waitFor(() -> noTrailer.streamUrl != null);
        // Clears starts from the earlier screens, so the null check sees only this click.
        shadowOf(noTrailer).clearNextStartedActivities();
        noTrailer.trailerButton.performClick();
        assertNull(shadowOf(noTrailer).getNextStartedActivity());
    }

    @Test
    public void noNetworkShowsTheAlert() {
        login("demo", "demo123");
        noNetwork();
        MovieDetailsActivity act = open("201", "mkv");
        // The alert is checked right after setup, with no waiting.
        assertEquals(act.getString(R.string.no_connection), text(act.dialog.findViewById(R.id.alert_msg)));
    }
}
