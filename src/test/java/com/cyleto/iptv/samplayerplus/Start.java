/*
 * Runs the app under Robolectric without asserting anything and writes each reached screen to
 * standard output as one line per visible text or described view. Screens are printed by a
 * recursive walk of the window's decor view. Whether a second screen is printed depends on the
 * login outcome: the started activity is built from its intent and walked the same way.
 */
package com.cyleto.iptv.samplayerplus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (not part of the test run): resolves the launcher from the manifest, starts it as a
 * phone does and prints its screen. With PANEL_URL, PANEL_USER and PANEL_PASS set, it logs in
 * with the launcher's own Login button and prints the screen that opens.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // The launch intent comes from the manifest's launcher entry. asSubclass throws
        // ClassCastException if the named class is not an Activity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        show(activity);
        // Without PANEL_URL the run stops after printing the launcher screen.
        String url = System.getenv("PANEL_URL");
        if (url == null) {
            return;
        }
        ((EditText) activity.findViewById(R.id.edt_server)).setText(url);
        ((EditText) activity.findViewById(R.id.edt_user)).setText(System.getenv("PANEL_USER"));
        ((EditText) activity.findViewById(R.id.edt_pass)).setText(System.getenv("PANEL_PASS"));
        // The launcher must contain these ids. If it doesn't, findViewById gives null and the
        // casts and clicks above throw.
        activity.findViewById(R.id.btn_login).performClick();
        // The wait ends on either outcome: finishing means the login was accepted, and any dialog
        // means it was refused.
        PanelTestBase.waitFor(() -> activity.isFinishing() || ShadowDialog.getLatestDialog() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // No started activity is treated as a refusal, even if the activity finished.
        if (next == null) {
            System.out.println("Login refused");
            return;
        }
        show(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get());
    }

    /**
     * The "== ActivityName" header separates the screens in the output.
     */
    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Hidden or gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts also pass this check. An empty field shows its hint in brackets,
        // e.g. "EditText: [hint]".
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println(view.getClass().getSimpleName() + ": " + text.getText()
                    + (text.getText().length() == 0 && text.getHint() != null ? "[" + text.getHint() + "]" : ""));
        } else if (view.getContentDescription() != null) {
            // Views that are not text views appear only when they have a content description, such
            // as icon buttons.
            System.out.println(view.getClass().getSimpleName() + ": " + view.getContentDescription());
        }
        // Children are visited depth-first, in child order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
