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
import org.robolectric.util.ReflectionHelpers;

/** J8: the VOD player. */
public class VodPlayerActivityTest extends PanelTestBase {

    static VodPlayerActivity play(String id) {
        String url = String.format(prefs().getString("URLMOVIES", null), id, "mkv");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodPlayerActivity.class).putExtra("url", url);
        return Robolectric.buildActivity(VodPlayerActivity.class, intent).setup().get();
    }

    static int viewPlayerState(VodPlayerActivity a) {
        Object p = ReflectionHelpers.getField(a.playerView, "player");
        return p == null ? -1 : (Integer) ReflectionHelpers.getField(p, "state");
    }

    @Test
    public void playsTheMovieOrFallsBackToRawDown() {
        login("demo", "demo123");
        VodPlayerActivity a = play("201");
        waitFor(() -> a.loadingGif.getVisibility() == View.INVISIBLE && a.adView.getVisibility() == View.GONE);
        assertEquals(Player.STATE_READY, viewPlayerState(a));
        assertTrue(a.player != null);

        // 999 is unknown (404): the view gets another player, playing raw/down.
        VodPlayerActivity b = play("999");
        waitFor(() -> b.player == null && viewPlayerState(b) == Player.STATE_READY
                && b.loadingGif.getVisibility() == View.INVISIBLE);
    }

    @Test
    public void noNetworkShowsTheDialog() {
        login("demo", "demo123");
        noNetwork();
        VodPlayerActivity a = play("201");
        assertTrue(a.dialog.isShowing());
        assertEquals(a.getString(R.string.no_connection),
                ((TextView) a.dialog.findViewById(R.id.alert_msg)).getText().toString());
        assertEquals(View.GONE, a.dialog.findViewById(R.id.btn_validate).getVisibility());
        a.dialog.findViewById(R.id.btn_cancel).performClick();
        waitFor(() -> !a.dialog.isShowing());
        assertNull(a.player);
    }
}
