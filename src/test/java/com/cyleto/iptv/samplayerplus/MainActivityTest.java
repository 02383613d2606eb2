/*
 * Checks the home screen after a login: the expiry line, a title that follows the local date, and
 * the buttons that open the live, movie, series and settings screens. It also covers panel errors,
 * a live-only account's refusal and the exit dialog. next() pops the application's
 * started-activity queue, so each call consumes one intent and later calls see only newer starts.
 */
package com.cyleto.iptv.samplayerplus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.prileFen.ViewHelper;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Home. */
public class MainActivityTest extends PanelTestBase {

    /** Waits for the next activity the app starts. */
    static Intent next() {
        // A one-element array, because the lambda cannot assign a local variable.
        Intent[] i = new Intent[1];
        waitFor(() -> (i[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return i[0];
    }

    static void opens(MainActivity home, int button, Class<? extends Activity> screen) {
        home.findViewById(button).performClick();
        assertEquals(screen.getName(), next().getComponent().getClassName());
    }

    /** Logs in as a user does and builds the home screen the login opened. */
    static MainActivity home(String user, String pass) {
        login(user, pass);
        // Built from the intent the login started, so the home screen gets what the login passed
        // on.
        return Robolectric.buildActivity(MainActivity.class, next()).setup().get();
    }

    @Test
    public void homeShowsExpiryKeepsDateAndOpensScreens() {
        // new Date() reads the real clock and the title shows the day: the local day is moved by
        // switching between time zones 26 hours apart while the looper runs.
        TimeZone saved = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT+12"));
            MainActivity home = home("demo", "demo123");
            String exp = home.timeText.getText().toString();
            String prefix = home.getString(R.string.msg_exp_date);
            // The text must hold more than the prefix and one separator character.
            assertTrue(exp, exp.startsWith(prefix) && exp.length() > prefix.length() + 1);

            // Etc/GMT-14 is UTC+14 and Etc/GMT+12 is UTC-12, 26 hours apart, so the local date
            // differs after each switch and an unchanged title fails assertNotEquals.
            for (String zone : new String[] {"Etc/GMT-14", "Etc/GMT+12"}) {
                String before = home.titleText.getText().toString();
                TimeZone.setDefault(TimeZone.getTimeZone(zone));
                // One second of looper time lets the screen rewrite the title in the new zone.
                shadowOf(home.getMainLooper()).idleFor(Duration.ofSeconds(1));
                // The expected title is formatted with the pattern that ViewHelper.decode returns
                // for these arguments, in the zone just set.
                String now = new SimpleDateFormat(ViewHelper.decode(MainActivity.getShortKeys(), 42, 10, 3045))
                        .format(new Date());
                assertNotEquals(before, now);
                assertEquals(now, home.titleText.getText().toString());
            }

            opens(home, R.id.live_btn, LiveTVActivity.class);
            opens(home, R.id.movies_btn, MoviesActivity.class);
            opens(home, R.id.series_btn, SeriesActivity.class);
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void errorAnswersShowTheMessage() {
        login("demo", "demo123");
        prefs().edit().putString("PASSWORD", "wrong").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next()).setup().get();
        for (int button : new int[] {R.id.live_btn, R.id.movies_btn, R.id.series_btn}) {
            Dialog before = home.dialog;
            home.findViewById(button).performClick();
            // Comparing with the dialog from before the click makes sure each button produced its
            // own dialog.
            waitFor(() -> home.dialog != before && home.dialog.isShowing());
            assertEquals(home.getString(R.string.no_connection),
                    ((TextView) home.dialog.findViewById(R.id.msg)).getText().toString());
        }
        // No screen opens while the panel answers with errors.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void liveOnlyUserSettingsOfflineAndExit() {
        MainActivity home = home("radio", "radio123");
        home.moviesButton.performClick();
        waitFor(() -> home.dialog != null && home.dialog.isShowing());
        assertEquals("You Don't Have Movies", ((TextView) home.dialog.findViewById(R.id.msg)).getText().toString());
        assertNull(shadowOf(home).getNextStartedActivity());

        // Without a network, settings still opens.
        noNetwork();
        opens(home, R.id.config_btn, ConfigActivity.class);

        home.onBackPressed();
        assertEquals(home.getString(R.string.exit_msg), ((TextView) home.dialog.findViewById(R.id.msg)).getText().toString());
        home.dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(home.dialog.isShowing());
        // Cancel closes the exit dialog and keeps home open; OK then finishes it.
        assertFalse(home.isFinishing());
        home.onBackPressed();
        home.dialog.findViewById(R.id.ok_button).performClick();
        assertTrue(home.isFinishing());
    }
}
