/*
 * Tests VodPlayerActivity with movie URLs built from the stored URLMOVIES template. It checks
 * playback readiness by reading the player that is bound to the PlayerView through reflection, and
 * it checks that the fallback player is released when the activity stops. It also covers the
 * no-network dialog, where no player is created.
 */
package com.cyleto.iptv.samplayerplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The VOD player. */
public class VodPlayerActivityTest extends PanelTestBase {

    /**
     * Requires a prior login, because String.format throws on a null template. For example, id
     * "201" becomes server + "/movie/demo/demo123/201.mkv". The controller is returned so that
     * callers can drive later lifecycle steps.
     */
    static ActivityController<VodPlayerActivity> play(String id) {
        String url = String.format(prefs().getString("URLMOVIES", null), id, "mkv");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodPlayerActivity.class).putExtra("url", url);
        return Robolectric.buildActivity(VodPlayerActivity.class, intent).setup();
    }

    static int viewPlayerState(VodPlayerActivity a) {
        // Reads PlayerView's private player field and that player's private state field. The
        // result is -1 when no player is bound.
        Object p = ReflectionHelpers.getField(a.playerView, "player");
        return p == null ? -1 : (Integer) ReflectionHelpers.getField(p, "state");
    }

    @Test
    public void playsTheMovieOrFallsBackToRawDown() {
        login("demo", "demo123");
        VodPlayerActivity a = play("201").get();
        // Loading is over once the gif is invisible and the ad view is gone.
        waitFor(() -> a.loadingGif.getVisibility() == View.INVISIBLE && a.adView.getVisibility() == View.GONE);
        assertEquals(Player.STATE_READY, viewPlayerState(a));
        assertTrue(a.player != null);

        // 999 is unknown (404), so only raw/down's player gets ready; leaving releases it.
        ActivityController<VodPlayerActivity> c = play("999");
        VodPlayerActivity b = c.get();
        // Readiness only counts once the activity's own player is the one bound to the view, not
        // just any player that became ready.
        waitFor(() -> b.player == ReflectionHelpers.getField(b.playerView, "player")
                && viewPlayerState(b) == Player.STATE_READY && b.loadingGif.getVisibility() == View.INVISIBLE);
        Object clip = b.player;
        // Pausing and then stopping follows the real lifecycle order before checking that the
        // player was released.
        c.pause().stop();
        assertTrue(LiveTVActivityTest.released(clip));
    }

    @Test
    public void noNetworkShowsTheDialog() {
        login("demo", "demo123");
        // The network is off before the activity is built, so the dialog is already showing after
        // setup.
        noNetwork();
        VodPlayerActivity a = play("201").get();
        assertTrue(a.dialog.isShowing());
        assertEquals(a.getString(R.string.no_connection),
                ((TextView) a.dialog.findViewById(R.id.alert_msg)).getText().toString());
        // Only the cancel button is offered, and clicking it closes the dialog.
        assertEquals(View.GONE, a.dialog.findViewById(R.id.btn_validate).getVisibility());
        a.dialog.findViewById(R.id.btn_cancel).performClick();
        waitFor(() -> !a.dialog.isShowing());
        assertNull(a.player);
    }
}
