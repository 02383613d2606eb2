/*
 * Dismiss listener that, when its dialog closes, also dismisses MainActivity's dialog, read from
 * the activity at that time.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.cyleto.iptv.samplayerplus.MainActivity;

public class MainDismissListener implements DialogInterface.OnDismissListener{

    public final MainActivity activity;

    public MainDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.dialog.dismiss();
    }
}
