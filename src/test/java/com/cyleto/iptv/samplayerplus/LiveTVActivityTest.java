/*
 * Opens the live TV screen against the panel and drives it by list clicks, D-pad keys and
 * synthetic swipes. After each zap it waits until the player is ready and the banner names the
 * channel. The player object is read through reflection: its state field shows whether it plays,
 * and its released flag whether a zap or stop let it go. The other tests cover error answers and a
 * missing network, where no category adapter, channel list or player appears.
 */
package com.cyleto.iptv.samplayerplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.iptv.model.LiveStream;
import app.ui.handlers.LiveTvLoadCallback;

import com.google.android.exoplayer2.Player;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import retrofit2.Response;

/** Live TV. */
public class LiveTVActivityTest extends PanelTestBase {
    LiveTVActivity a;

    /** The stand-in player's state (-1 for none). */
    static int state(Object player) {
        // Reads the player's int field named state, which is compared with Player.STATE_READY.
        return player == null ? -1 : (Integer) ReflectionHelpers.getField(player, "state");
    }

    String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    int panel() {
        return a.findViewById(R.id.panel).getVisibility();
    }

    static boolean released(Object player) {
        return (Boolean) ReflectionHelpers.getField(player, "released");
    }

    /** Waits for the channel to play (online) or for the raw/down fallback, and checks the banner. */
    void plays(int number, String name, boolean online) {
        // The player before the wait. An offline channel counts as played only once a different
        // player is ready and attached to playerView.
        Object stream = a.player;
        waitFor(() -> a.loadingGif.getVisibility() == View.GONE && state(a.player) == Player.STATE_READY
                && (online || a.player != stream && a.player == ReflectionHelpers.getField(a.playerView, "player")));
        // selectedChannel is zero-based while the banner shows the one-based number.
        assertEquals(number - 1, a.selectedChannel);
        assertEquals(String.valueOf(number), text(R.id.ch_num));
        assertEquals(name, text(R.id.info_ch_name));
    }

    void click(ListView list, int pos) {
        // Builds the row view from the adapter and passes the position also as the item id.
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
    }

    void key(int code) {
        // The activity must report every key as handled.
        assertTrue(a.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code)));
    }

    void swipe(float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        View v = a.playerView;
        // The drag runs from a down at (400, 400) through a halfway move to the up 20 ms later, so
        // swipe(-300, 0) travels 300 pixels left.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 400, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 400 + dx / 2, 400 + dy / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 400 + dx, 400 + dy, 0));
    }

    @Test
    public void loadsPlaysAndZaps() {
        login("demo", "demo123");
        ActivityController<LiveTVActivity> c = Robolectric.buildActivity(LiveTVActivity.class).setup();
        a = c.get();
        plays(1, "World News 24", true);
        // The first category has three channels; category 1 holds only Goal TV.
        assertEquals(2, a.categoryList.getAdapter().getCount());
        assertEquals(3, a.channelList.getAdapter().getCount());

        click(a.categoryList, 1);
        waitFor(() -> a.channels.size() == 1);
        click(a.channelList, 0);
        plays(1, "Goal TV", true);
        assertEquals(View.GONE, panel());
        // Dispatcher threads counted once playing has started; the count is checked again after
        // the zaps.
        long loaders = imageLoaders();

        key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(View.VISIBLE, panel());
        click(a.categoryList, 0);
        waitFor(() -> a.channels.size() == 3);
        click(a.channelList, 1);
        plays(2, "City Report", true);
        assertEquals(View.GONE, panel());

        // D-pad zapping with wrap-around; 103 is offline and falls back to raw/down.
        key(KeyEvent.KEYCODE_DPAD_UP);
        // Up goes to the next channel: from 2 to 3, then from 3 it wraps to 1. Down goes back the
        // same way.
        plays(3, "Night Desk", false);
        key(KeyEvent.KEYCODE_DPAD_UP);
        plays(1, "World News 24", true);
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        plays(3, "Night Desk", false);
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        plays(2, "City Report", true);

        // Swipes: left/right zap with wrap-around, up shows the panel, down hides it.
        swipe(-300, 0);
        // A left swipe moves forward like D-pad up, and a right swipe moves back.
        plays(3, "Night Desk", false);
        swipe(-300, 0);
        plays(1, "World News 24", true);
        swipe(300, 0);
        plays(3, "Night Desk", false);
        swipe(0, -300);
        assertEquals(View.VISIBLE, panel());
        // While the panel shows, a horizontal swipe does not zap: selectedChannel stays at index
        // 2.
        swipe(300, 0);
        assertEquals(2, a.selectedChannel);
        swipe(0, 300);
        assertEquals(View.GONE, panel());

        // Centre toggles the panel; back hides it without leaving, and D-pad zapping goes on.
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(View.VISIBLE, panel());
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(View.GONE, panel());
        // Shows the panel again so that back has something to hide.
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        a.onBackPressed();
        assertEquals(View.GONE, panel());
        assertFalse(a.isFinishing());
        Object clip = a.player;
        key(KeyEvent.KEYCODE_DPAD_UP);
        plays(1, "World News 24", true);
        // Zapping away from the fallback channel released its player.
        assertTrue(released(clip));

        // Zapping builds no image loader of its own.
        assertEquals(loaders, imageLoaders());

        // Leaving releases the raw/down clip's player; coming back plays the channel again.
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        plays(3, "Night Desk", false);
        clip = a.player;
        // Stopping the activity releases the fallback player; starting it again plays the same
        // channel.
        c.pause().stop();
        assertTrue(released(clip));
        c.start().resume();
        plays(3, "Night Desk", false);
    }

    @Test
    public void errorAnswersLeaveNoChannelsAndKeysZapNothing() {
        login("demo", "demo123");
        // A wrong saved password makes the panel answer with errors.
        prefs().edit().putString("PASSWORD", "wrong").commit();
        a = Robolectric.buildActivity(LiveTVActivity.class).setup().get();
        waitFor(() -> a.loadingGif.getVisibility() == View.GONE);
        assertNull(a.categoryList.getAdapter());
        a.onBackPressed();
        // With no channels the keys are still handled and start no player.
        key(KeyEvent.KEYCODE_DPAD_UP);
        key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertNull(a.player);

        // The first category's channels answered with an error status, or with none.
        new LiveTvLoadCallback(a, "%s").onResponse(null, Response.<List<LiveStream>>error(401, ResponseBody.create(null, "")));
        new LiveTvLoadCallback(a, "%s").onResponse(null, Response.success(new ArrayList<LiveStream>()));
        assertNull(a.channels);
        assertNull(a.player);
    }

    @Test
    public void noNetworkShowsTheDialog() {
        login("demo", "demo123");
        noNetwork();
        a = Robolectric.buildActivity(LiveTVActivity.class).setup().get();
        assertTrue(a.noConnectionDialog.isShowing());
        assertEquals(a.getString(R.string.no_connection),
                ((TextView) a.noConnectionDialog.findViewById(R.id.alert_msg)).getText().toString());
        // Cancelling dismisses the dialog without loading categories or channels.
        a.noConnectionDialog.findViewById(R.id.btn_cancel).performClick();
        waitFor(() -> !a.noConnectionDialog.isShowing());
        assertNull(a.categoryList.getAdapter());
        assertNull(a.channels);
        assertNull(a.player);
    }
}
