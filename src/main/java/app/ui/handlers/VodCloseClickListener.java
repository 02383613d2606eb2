/*
 * Click handler that dismisses VodPlayerActivity's dialog, read from the activity when the click
 * happens.
 */
package app.ui.handlers;

import android.view.View;

import com.cyleto.iptv.samplayerplus.VodPlayerActivity;

public class VodCloseClickListener implements View.OnClickListener {

    public final VodPlayerActivity activity;

    public VodCloseClickListener(VodPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
