package com.cyleto.iptv.samplayerplus;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app's screens under Robolectric against the panel stand-in on 127.0.0.1, started from
 * its data file.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PanelTestBase {
    static HttpServer panelServer;
    static String server;

    @BeforeClass
    public static void startPanel() throws Exception {
        panelServer = panel.Panel.start(0, Paths.get(System.getProperty("panel.data")));
        server = "http://127.0.0.1:" + panelServer.getAddress().getPort();
    }

    @AfterClass
    public static void stopPanel() {
        panelServer.stop(0);
    }

    /** Runs the main looper until the condition holds, while the network answers. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** The image loaders alive: each Picasso runs a dispatcher thread until it is shut down. */
    static long imageLoaders() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().equals("Picasso-Dispatcher")).count();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("SamPlayerPlus", Context.MODE_PRIVATE);
    }

    static void noNetwork() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Types into the launcher's fields and presses Login. */
    static RegisterActivity typeLogin(String address, String user, String pass) {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_server)).setText(address);
        ((EditText) activity.findViewById(R.id.edt_user)).setText(user);
        ((EditText) activity.findViewById(R.id.edt_pass)).setText(pass);
        ((Button) activity.findViewById(R.id.btn_login)).performClick();
        return activity;
    }

    /** Logs in through RegisterActivity, as a user does, and waits for the saved account. */
    static void login(String user, String pass) {
        typeLogin(server, user, pass);
        waitFor(() -> prefs().getString("USERNAME", null) != null);
    }
}
