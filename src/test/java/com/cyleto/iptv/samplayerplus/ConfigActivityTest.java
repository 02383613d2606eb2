/*
 * Logs in, opens the account screen and checks the fields filled from the panel's account answer.
 * It then walks the renew dialog: cancel shows the page again, while confirm empties the saved
 * preferences, starts the login screen and finishes the page.
 */
package com.cyleto.iptv.samplayerplus;

import static org.junit.Assert.*;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Account. */
public class ConfigActivityTest extends PanelTestBase {

    @Test
    public void showsAccountAndRenewAsksThenClears() {
        login("demo", "demo123");
        // Consumes the home screen start that the login triggered, so the later next() returns the
        // screen opened by renewing.
        MainActivityTest.next();
        // In UTC the expiry is 01-01-2030, where day and month look alike: view it from UTC-12.
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT+12"));
        ConfigActivity page;
        // Created while the default zone is UTC-12, so the calendar keeps that zone after the
        // default is restored. 1893456000 s then formats as 31-12-2029, which a swapped MM-dd
        // pattern (12-31-2029) could not match.
        Calendar c = Calendar.getInstance(Locale.ENGLISH);
        try {
            // Built inside the try so the activity formats the expiry in the same zone as the
            // expected text.
            page = Robolectric.buildActivity(ConfigActivity.class).setup().get();
            c.setTimeInMillis(1893456000L * 1000L);
        } finally {
            TimeZone.setDefault(saved);
        }
        assertEquals("Active", page.txtStatus.getText().toString());
        assertEquals("demo", page.txtUsername.getText().toString());
        assertEquals("demo123", page.txtPassword.getText().toString());
        assertEquals("2", page.txtMaxConnections.getText().toString());
        assertEquals(DateFormat.format("dd-MM-yyyy", c).toString(), page.txtExpire.getText().toString());

        page.btnRenew.performClick();
        // The page is hidden while the dialog shows.
        assertEquals(View.INVISIBLE, page.configContainer.getVisibility());
        assertTrue(page.dialog.isShowing());
        assertEquals(page.getString(R.string.renew_msg),
                ((TextView) page.dialog.findViewById(R.id.alert_msg)).getText().toString());
        page.dialog.findViewById(R.id.btn_cancel).performClick();
        assertEquals(View.VISIBLE, page.configContainer.getVisibility());
        assertFalse(page.dialog.isShowing());

        page.btnRenew.performClick();
        page.dialog.findViewById(R.id.btn_validate).performClick();
        assertTrue(prefs().getAll().isEmpty());
        assertEquals(RegisterActivity.class.getName(), MainActivityTest.next().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
