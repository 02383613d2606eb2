/*
 * Listener for the fallback player that only drives the loading indicator: it shows the indicator
 * in any state other than ready and hides it once ready.
 */
package app.ui.handlers;

import android.view.View;

import com.google.android.exoplayer2.Player;
import com.cyleto.iptv.samplayerplus.VodPlayerActivity;

public class VodPlayerStateListener implements Player.EventListener{

    public final VodPlayerActivity activity;

    public VodPlayerStateListener(VodPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // Ended also counts as not ready here, so the indicator shows again when the clip
        // finishes.
        if (state != Player.STATE_READY) {
            activity.loadingGif.setVisibility(View.VISIBLE);
        } else {
            activity.loadingGif.setVisibility(View.INVISIBLE);
        }
    }
}
