/*
 * Drives the login screen against the test server through PanelTestBase helpers. An accepted login
 * stores the panel's URL templates and account fields in the shared preferences and starts
 * MainActivity. A refused login shows the no-connection alert and leaves no username behind. Each
 * test waits on activity state before asserting, because the login answer arrives only after the
 * request completes.
 */
package com.cyleto.iptv.samplayerplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Login. */
public class RegisterActivityTest extends PanelTestBase {

    @Test
    public void loginSavesTheAccountAndOpensHome() {
        RegisterActivity activity = typeLogin(server, "demo", "demo123");
        // A successful login ends with the activity finishing, so the preference checks wait for
        // that first.
        waitFor(activity::isFinishing);
        assertEquals(server + "/player_api.php?", prefs().getString("URLACT", null));
        // The %s slots are filled in later with String.format; VodPlayerActivityTest does this for
        // URLMOVIES with id "201" and extension "mkv".
        assertEquals(server + "/demo/demo123/%s", prefs().getString("URLTS", null));
        assertEquals(server + "/movie/demo/demo123/%s.%s", prefs().getString("URLMOVIES", null));
        assertEquals(server + "/series/demo/demo123/%s.%s", prefs().getString("URLSERIES", null));
        assertEquals("1893456000", prefs().getString("EXPDATE", null));
        assertEquals("2", prefs().getString("MAXCONNECTIONS", null));
        assertEquals("Active", prefs().getString("STATUS", null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void unknownCredentialsShowTheAlert() {
        RegisterActivity activity = typeLogin(server, "demo", "wrong");
        // The dialog field stays null until the refusal is handled, so reading the alert text any
        // earlier would fail.
        waitFor(() -> activity.dialog != null);
        assertEquals(activity.getString(R.string.no_connection),
                ((TextView) activity.dialog.findViewById(R.id.alert_msg)).getText().toString());
        // A refused login must not store the account.
        assertNull(prefs().getString("USERNAME", null));
    }
}
