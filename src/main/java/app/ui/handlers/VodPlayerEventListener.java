package app.ui.handlers;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.cyleto.iptv.samplayerplus.R;
import com.cyleto.iptv.samplayerplus.VodPlayerActivity;

import e.b.b.b.p0.u;
import e.b.b.b.t0.s;

public class VodPlayerEventListener implements Player.EventListener{

    public final VodPlayerActivity activity;

    public VodPlayerEventListener(VodPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state != Player.STATE_READY && state != Player.STATE_ENDED) {
            activity.loadingGif.setVisibility(View.VISIBLE);
            activity.adView.a(activity.adRequest);
            activity.adView.setVisibility(View.VISIBLE);
        } else {
            activity.loadingGif.setVisibility(View.INVISIBLE);
            activity.adView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            activity.adView.setVisibility(View.GONE);
        } else {
            activity.adView.a(activity.adRequest);
            activity.adView.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        activity.releasePlayer();
        Context ctx = activity;
        activity.loadingGif.setVisibility(View.INVISIBLE);
        // play the bundled fallback clip instead
        SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(ctx);
        Uri bestVideouri = RawResourceDataSource.buildRawResourceUri(R.raw.down);
        u bestVideoSource = new u(bestVideouri,
                new s(ctx, "SamPlayerPlus-v1.0.1", null), new e.b.b.b.l0.f_2(),
                null, null);
        player.prepare(bestVideoSource);
        activity.playerView.setPlayer(player);
        activity.player = player;
        player.setPlayWhenReady(true);
        player.addListener(new VodPlayerStateListener(activity));
    }
}
