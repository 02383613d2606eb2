/*
 * Dismiss listener that, when its dialog closes, also dismisses VodPlayerActivity's dialog, read
 * from the activity at that time.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.cyleto.iptv.samplayerplus.VodPlayerActivity;

public class VodCloseDismissListener implements DialogInterface.OnDismissListener{

    public final VodPlayerActivity activity;

    public VodCloseDismissListener(VodPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.dialog.dismiss();
    }
}
