/*
 * Player listener for the video-on-demand screen: it shows or hides the loading indicator and a
 * banner ad as playback state and play/pause change, and on a playback error replaces the player
 * with a new one that plays a bundled clip.
 */
package app.ui.handlers;

import android.net.Uri;
import android.view.View;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.cyleto.iptv.samplayerplus.R;
import com.cyleto.iptv.samplayerplus.VodPlayerActivity;

public class VodPlayerEventListener implements Player.EventListener{

    public final VodPlayerActivity activity;

    public VodPlayerEventListener(VodPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // Idle and buffering both count as loading, so the indicator and a freshly requested ad
        // appear; ready or ended hides both. Every such change issues a new ad request.
        if (state != Player.STATE_READY && state != Player.STATE_ENDED) {
            activity.loadingGif.setVisibility(View.VISIBLE);
            activity.adView.loadAd(activity.adRequest);
            activity.adView.setVisibility(View.VISIBLE);
        } else {
            activity.loadingGif.setVisibility(View.INVISIBLE);
            activity.adView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Playing hides the ad, while pausing requests and shows a new one.
        if (isPlaying) {
            activity.adView.setVisibility(View.GONE);
        } else {
            activity.adView.loadAd(activity.adRequest);
            activity.adView.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // The failed player is released before the new one is built, so its resources are freed
        // first.
        activity.releasePlayer();
        activity.loadingGif.setVisibility(View.INVISIBLE);
        // play the bundled fallback clip instead
        SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(activity);
        Uri bestVideouri = RawResourceDataSource.buildRawResourceUri(R.raw.down);
        // The bundled clip is read through a default data source with a fixed user-agent; the two
        // trailing nulls mean no handler and no event listener.
        ExtractorMediaSource bestVideoSource = new ExtractorMediaSource(bestVideouri,
                new DefaultDataSourceFactory(activity, "SamPlayerPlus-v1.0.1", null), new DefaultExtractorsFactory(),
                null, null);
        player.prepare(bestVideoSource);
        activity.playerView.setPlayer(player);
        // The activity's player field now points at the fallback player, so the activity's later
        // uses of player reach it.
        activity.player = player;
        player.setPlayWhenReady(true);
        // The fallback gets the simpler state listener instead of this one, so an error in the
        // fallback clip does not start another swap.
        player.addListener(new VodPlayerStateListener(activity));
    }
}
