/*
 * Click handler that dismisses the LiveTVActivity's noConnectionDialog, read from the activity at
 * click time, so that field must already be set.
 */
package app.ui.handlers;

import android.view.View;

import com.cyleto.iptv.samplayerplus.LiveTVActivity;

public class LiveTvDismissClickListener implements View.OnClickListener{

    public final LiveTVActivity activity;

    public LiveTvDismissClickListener(LiveTVActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.noConnectionDialog.dismiss();
    }
}
