/*
 * Plays one stream URL from the intent with ExoPlayer. onCreate builds the player, attaches it to
 * the PlayerView and prepares a progressive extractor source, but only when a network is
 * connected. When offline, it shows a cancel-only dialog instead and never creates a player.
 * Player events go to VodPlayerEventListener, and the lifecycle callbacks release the player
 * through releasePlayer, split by API level.
 */
package com.cyleto.iptv.samplayerplus;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdView;

import app.common.util.network.NetworkUtils;
import app.ui.handlers.VodCloseClickListener;
import app.ui.handlers.VodCloseDismissListener;
import app.ui.handlers.VodPlayerEventListener;

import com.google.android.gms.ads.AdRequest;

import pl.droidsonroids.gif.GifImageView;

/**
 * Plays the movie or episode stream given by the "url" extra. VodPlayerEventListener shows the
 * loading gif and the ad while the player is not playing, and plays raw/down when the stream fails.
 */
public class VodPlayerActivity extends Activity {
    public GifImageView loadingGif;
    public AdView adView;
    public AdRequest adRequest;
    public PlayerView playerView;
    /**
     * Null until onCreate finds a connection, and null again after releasePlayer.
     */
    public SimpleExoPlayer player;
    /**
     * Set only on the offline path of onCreate.
     */
    public Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod_player);
        adView = (AdView) findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        loadingGif = (GifImageView) findViewById(R.id.loading_gif);
        // The gif is shown before the connectivity check, so on the offline path it stays visible
        // behind the dialog.
        loadingGif.setVisibility(View.VISIBLE);
        playerView = (PlayerView) findViewById(R.id.video_layout);
        if (NetworkUtils.isConnected(getApplicationContext())) {
            player = ExoPlayerFactory.newSimpleInstance(this);
            playerView.setPlayer(player);
            Uri uri = Uri.parse(getIntent().getStringExtra("url"));
            // The user agent is built by ExoPlayer's Util from the given app name; the null
            // argument sets no transfer listener.
            DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "SamPlayerPlus-v1.0.1"), null);
            ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
            MediaItem mediaItem = new MediaItem.Builder().setUri(uri).build();
            // ExtractorMediaSource reads the stream progressively and probes it with the
            // extractors DefaultExtractorsFactory offers, so the container is recognised from the
            // data. The loader checks whether to continue loading every 1048576 bytes (1 MiB).
            MediaSource videoSource = new ExtractorMediaSource.Factory(dataSourceFactory)
                    .setExtractorsFactory(extractorsFactory)
                    .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                    .setContinueLoadingCheckIntervalBytes(1048576)
                    .createMediaSource(mediaItem);
            // Set before prepare so playback starts on its own as soon as enough data is buffered.
            player.setPlayWhenReady(true);
            // The two false arguments keep the position and the state instead of resetting them.
            player.prepare(videoSource, false, false);
            // Added once the player is prepared; VodPlayerEventListener receives the activity
            // itself.
            player.addListener(new VodPlayerEventListener(this));
        } else {
            dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.custom_dialog);
            Button validateButton = (Button) dialog.findViewById(R.id.btn_validate);
            Button cancelButton = (Button) dialog.findViewById(R.id.btn_cancel);
            TextView alertText = (TextView) dialog.findViewById(R.id.alert_msg);
            // The message is the same no_connection string the other screens use.
            alertText.setText(getString(R.string.no_connection));
            // Only the cancel button is shown, so the dialog can only be dismissed.
            validateButton.setVisibility(View.GONE);
            // Both the cancel click and the dismiss go through listeners that receive this
            // activity.
            cancelButton.setOnClickListener(new VodCloseClickListener(this));
            dialog.show();
            // The dismiss listener is attached after show(), as in the other screens' showDialog.
            dialog.setOnDismissListener(new VodCloseDismissListener(this));
        }
    }

    /**
     * Safe to call repeatedly because the field is nulled after release.
     */
    public void releasePlayer() {
        // The null check covers the offline path, where no player was ever built, and a second
        // call after an earlier release.
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // From API 24 an activity can stay visible while paused (multi-window), so the player is
        // released in onStop. Below 24 it is released in onPause.
        if (Util.SDK_INT >= 24) {
            // On API 24 and above, onStop has already released the player, so this call normally
            // finds the field null and does nothing.
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT >= 24) {
            releasePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Below API 24 the release happens here, the earliest point at which the activity may
        // leave the screen.
        if (Util.SDK_INT < 24) {
            releasePlayer();
        }
    }
}
