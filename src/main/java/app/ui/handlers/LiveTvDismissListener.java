/*
 * Dismiss listener that, when its dialog closes, also dismisses the LiveTVActivity's
 * noConnectionDialog, read from the activity at that moment.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.cyleto.iptv.samplayerplus.LiveTVActivity;

public class LiveTvDismissListener implements DialogInterface.OnDismissListener{

    public final LiveTVActivity activity;

    public LiveTvDismissListener(LiveTVActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.noConnectionDialog.dismiss();
    }
}
