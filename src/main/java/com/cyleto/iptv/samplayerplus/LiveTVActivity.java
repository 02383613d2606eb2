/*
 * Runs a live TV screen: it fetches channel categories and channels over Retrofit with credentials
 * from shared preferences, plays the chosen channel in an ExoPlayer view and shows a banner with
 * the channel's number, name and icon. onCreate requests the categories and then the first
 * category's channels, and it wires the touch, click and list handlers. Zapping by swipe, D-pad or
 * list tap formats the URLTS pattern with a channel's stream id, hands the URL to playStream and
 * then refreshes the banner through updateInfoBanner. These paths share the selectedChannel and
 * selectedCategory indexes, the channels list and the two static adapters. A new player is built
 * for each stream and released on leaving the screen, with the lifecycle hook chosen by API level,
 * and replayChannel restarts it on return.
 */
package com.cyleto.iptv.samplayerplus;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.cyleto.iptv.samplayerplus.utils.SamInterface;

import app.common.util.network.NetworkUtils;
import app.ui.handlers.LiveTvDismissClickListener;
import app.ui.handlers.LiveTvDismissListener;
import app.ui.handlers.LiveTvListCallback;
import app.ui.handlers.LiveTvLoadCallback;
import app.iptv.ui.LiveCategoryAdapter;
import app.iptv.ui.LiveChannelAdapter;
import app.iptv.ui.OnItemClickListener;
import app.iptv.model.Category;
import app.iptv.model.LiveStream;
import iptv.net.ApiClient;
import iptv.net.SwipeTouchListener;

import app.net.cache.DiskCacheDownloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class LiveTVActivity extends Activity implements OnItemClickListener {
    public ListView channelList;
    public ListView categoryList;
    public FrameLayout rootLayout;
    /**
     * Static, so one adapter is shared across instances and ChannelSelectTask reaches it as
     * LiveTVActivity.channelAdapter; populateChannels replaces it each time a channel list is
     * bound.
     */
    public static LiveChannelAdapter channelAdapter;
    /**
     * Static like channelAdapter and set only when the category response arrives; its category
     * list gives the id that is sent when a category is tapped.
     */
    public static LiveCategoryAdapter categoryAdapter;
    public TextView channelNumberText;
    public TextView channelNameText;
    public ImageView channelImage;
    public Dialog noConnectionDialog;
    public GifImageView loadingGif;
    public PlayerView playerView;
    public SimpleExoPlayer player;
    public SharedPreferences prefs;
    /**
     * Channels of the current category, indexed by selectedChannel; it is null until a list is
     * stored here, so zapping and replay check for null and empty before they index it.
     */
    public List<LiveStream> channels;

    /**
     * Both indexes are zero-based; the banner shows selectedChannel + 1, so index 0 appears as
     * channel 1.
     */
    public int selectedCategory = 0;
    public int selectedChannel = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_livetv);
        OnInitializationCompleteListener listener = new OnInitializationCompleteListener() {
        @Override
        public void onInitializationComplete(InitializationStatus initializationStatus) {
            // Nothing to do once the ads SDK is ready
        }
        };
        MobileAds.initialize(this, listener);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        mAdView.loadAd(adRequest);
        // Mode 0 is MODE_PRIVATE. URLACT is the first argument of every API call here, and URLTS
        // is a pattern that String.format fills with a stream id to give the playable URL.
        prefs = getSharedPreferences("SamPlayerPlus", 0);
        String urlAct = prefs.getString("URLACT", null);
        String urlTs = prefs.getString("URLTS", null);
        prefs.getString("URLHLS", null);
        String username = prefs.getString("USERNAME", null);
        String password = prefs.getString("PASSWORD", null);
        categoryList = (ListView) findViewById(R.id.live_cats);
        channelList = (ListView) findViewById(R.id.live_channels);
        rootLayout = (FrameLayout) findViewById(R.id.root);
        channelNumberText = (TextView) findViewById(R.id.ch_num);
        channelNameText = (TextView) findViewById(R.id.info_ch_name);
        channelImage = (ImageView) findViewById(R.id.info_ch_img);
        loadingGif = (GifImageView) findViewById(R.id.loading_gif);
        loadingGif.setVisibility(View.VISIBLE);
        // Categories are requested only when online; otherwise the dialog below is shown and both
        // lists stay empty.
        if (NetworkUtils.isConnected(getApplicationContext())) {
            // The call runs asynchronously and Retrofit on Android delivers its callbacks on the
            // main thread, so they can touch views directly.
            ApiClient.getClient().create(SamInterface.class).doGetMovieCats(urlAct, username, password, "get_live_categories").enqueue(new Callback<List<Category>>() {
                @Override
                public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {
                    loadingGif.setVisibility(View.GONE);
                    // The check runs again when the response arrives. If it fails then, or the
                    // answer has no category (an error status gives no body), the response is
                    // dropped, with the loading GIF already hidden.
                    if (NetworkUtils.isConnected(getApplicationContext()) && response.body() != null && !response.body().isEmpty()) {
                        List<Category> categories = response.body();
                        // Preferences are read again into locals that shadow the outer ones, so
                        // values stored after onCreate began are the ones used.
                        prefs = getSharedPreferences("SamPlayerPlus", 0);
                        String urlAct = prefs.getString("URLACT", null);
                        String urlTs = prefs.getString("URLTS", null);
                        prefs.getString("URLHLS", null);
                        String username = prefs.getString("USERNAME", null);
                        String password = prefs.getString("PASSWORD", null);
                        // The first category's channels are loaded at start.
                        ApiClient.getClient().create(SamInterface.class).doGetChannels(urlAct, username, password, "get_live_streams", categories.get(0).getCategoryId()).enqueue(new LiveTvLoadCallback(LiveTVActivity.this, urlTs));
                        categoryList = (ListView) findViewById(R.id.live_cats);
                        // Only this path creates the category adapter, so with no connection or an
                        // empty answer categoryAdapter keeps its earlier static value, which
                        // starts as null.
                        categoryAdapter = new LiveCategoryAdapter(LiveTVActivity.this, categories);
                        categoryList.setAdapter(categoryAdapter);
                    }
                }

                @Override
                public void onFailure(Call<List<Category>> call, Throwable t) {
                    // A network failure only hides the GIF: no dialog appears and the request is
                    // not retried.
                    loadingGif.setVisibility(View.GONE);
                }
            });
        } else {
            // Offline at start: a dialog with no title and a transparent window shows the
            // no_connection text, and the validate button is hidden so that only cancel remains.
            final String alertMsg = getString(R.string.no_connection);
            noConnectionDialog = new Dialog(this);
            noConnectionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            noConnectionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            noConnectionDialog.setContentView(R.layout.custom_dialog);
            Button validateButton = noConnectionDialog.findViewById(R.id.btn_validate);
            Button cancelButton = noConnectionDialog.findViewById(R.id.btn_cancel);
            TextView alertText = noConnectionDialog.findViewById(R.id.alert_msg);
            alertText.setText(alertMsg);
            validateButton.setVisibility(View.GONE);
            cancelButton.setOnClickListener(new LiveTvDismissClickListener(this));
            noConnectionDialog.show();
            noConnectionDialog.setOnDismissListener(new LiveTvDismissListener(this));
        }
        playerView = (PlayerView) findViewById(R.id.video_layout);
        // A plain click toggles the channel panel, the same action as D-pad center.
        playerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePanel();
            }
        });

        // Horizontal swipes zap channels while the panel is hidden, vertical swipes slide the
        // panel in and out, and a single tap toggles the player's own controls.
        playerView.setOnTouchListener(new SwipeTouchListener(LiveTVActivity.this) {
            // Looked up once when the listener is built, which works because setContentView has
            // already run.
            LinearLayout panel = (LinearLayout) LiveTVActivity.this.findViewById(R.id.panel);

            @Override
            public void onSwipeRight() {
                // Swipe right goes to the previous channel and wraps from index 0 to the last one.
                // With no channels loaded there is nothing to zap to.
                if (panel.getVisibility() == View.GONE && channels != null && !channels.isEmpty()) {
                    if (selectedChannel > 0) {
                        selectedChannel = selectedChannel - 1;
                        channelAdapter.selectedPosition = selectedChannel;
                        channelAdapter.notifyDataSetChanged();
                        // urlTs is the value read in onCreate and captured by this listener,
                        // whereas onKeyDown reads the preference again on each press.
                        playStream(String.format(urlTs, channels.get(selectedChannel).getStreamId()));
                    } else {
                        // Wrap example: with 5 channels, a right swipe at index 0 selects index 4.
                        selectedChannel = channels.size()-1;
                        channelAdapter.selectedPosition = selectedChannel;
                        channelAdapter.notifyDataSetChanged();
                        playStream(String.format(urlTs, channels.get(selectedChannel).getStreamId()));
                    }
                    updateInfoBanner();
                }
            }

            @Override
            public void onSwipeLeft() {
                if (panel.getVisibility() == View.GONE && channels != null && !channels.isEmpty()) {
                    // A left swipe moves forward: with 5 channels, index 2 goes to 3 and index 4
                    // wraps to 0.
                    if (selectedChannel < channels.size()-1) {
                        selectedChannel = selectedChannel + 1;
                        channelAdapter.selectedPosition = selectedChannel;
                        channelAdapter.notifyDataSetChanged();
                        playStream(String.format(urlTs, channels.get(selectedChannel).getStreamId()));
                    } else {
                        selectedChannel = 0;
                        channelAdapter.selectedPosition = selectedChannel;
                        channelAdapter.notifyDataSetChanged();
                        playStream(String.format(urlTs, channels.get(selectedChannel).getStreamId()));
                    }
                    updateInfoBanner();
                }
            }

            @Override
            public void onSwipeUp() {
                // Each vertical swipe acts only when the panel is in the opposite state, so
                // repeated swipes don't restart the animation.
                if (panel.getVisibility() == View.GONE) {
                    Animation slideUp = AnimationUtils.loadAnimation(getApplicationContext(),
                            R.anim.slide_up);
                    panel.setVisibility(View.VISIBLE);
                    panel.startAnimation(slideUp);
                }
            }

            @Override
            public void onSwipeDown() {
                if (panel.getVisibility() == View.VISIBLE) {
                    Animation slideDown = AnimationUtils.loadAnimation(getApplicationContext(),
                            R.anim.slide_down);
                    panel.setVisibility(View.GONE);
                    panel.startAnimation(slideDown);
                }
            }

            @Override
            public void onSingleTap() {
                // Toggles ExoPlayer's control overlay, which is separate from the channel panel.
                if (playerView.isControllerVisible()) {
                    playerView.hideController();
                } else {
                    playerView.showController();
                }
            }
        });


        categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The selection update runs later on the posted runnable, but the channel request
                // below is enqueued at once; selectedChannel goes back to 0 so the new list starts
                // from its first entry.
                categoryList.post(new Runnable() {
                    @Override
                    public void run() {
                        selectedCategory = position;
                        selectedChannel = 0;
                        categoryAdapter.selectedPosition = position;
                        categoryAdapter.notifyDataSetChanged();
                    }
                });
                if (NetworkUtils.isConnected(getApplicationContext())) {
                    // The category id comes from the adapter's list at the tapped position.
                    String id_num = categoryAdapter.categories.get(position).getCategoryId();
                    // Unlike onCreate, missing preferences default to empty strings here, and the
                    // answer goes to LiveTvListCallback rather than LiveTvLoadCallback; offline, a
                    // tap only moves the highlight.
                    ApiClient.getClient().create(SamInterface.class).doGetChannels(LiveTVActivity.this.prefs.getString("URLACT",""), LiveTVActivity.this.prefs.getString("USERNAME",""), LiveTVActivity.this.prefs.getString("PASSWORD",""), "get_live_streams", id_num).enqueue(new LiveTvListCallback(LiveTVActivity.this));
                }
            }
        });

        // Channel taps play through ChannelClickListener with the URLTS pattern read above, which
        // stays fixed for the life of this activity.
        channelList.setOnItemClickListener(new ChannelClickListener(LiveTVActivity.this, urlTs));
    }

    /**
     * Static, so the response callbacks can bind a list given only the activity; it finds the
     * channel ListView again and replaces the shared channelAdapter, and it does not assign the
     * channels field.
     */
    public static void populateChannels(LiveTVActivity liveTVActivity, List<LiveStream> channels) {
        liveTVActivity.channelList = liveTVActivity.findViewById(R.id.live_channels);
        channelAdapter = new LiveChannelAdapter(liveTVActivity, channels);
        liveTVActivity.channelList.setAdapter(channelAdapter);
    }

    /**
     * Handler for the app's own item-click interface: it records the position and hides the panel,
     * but it starts no stream and leaves the banner as it was.
     */
    @Override
    public void onItemClick(View v, int position) {
        selectedChannel = position;
        LinearLayout panel = (LinearLayout) findViewById(R.id.panel);
        panel.setVisibility(View.GONE);
    }

    /**
     * Releases any current player, builds a new one for streamUrl and starts it; each caller here
     * formats the URL first and calls updateInfoBanner afterwards.
     */
    public final void playStream(String streamUrl){
        releasePlayer();
        // Fills the banner from the first entry of channels (number 1, its name and icon), so
        // channels must not be empty or get(0) throws; the following updateInfoBanner call
        // rewrites these fields for selectedChannel.
        channelNumberText.setText(String.valueOf(1));
        channelNameText.setText(channels.get(0).getName());
        Picasso picasso = DiskCacheDownloader.picasso(getApplicationContext());
        // An empty icon string skips the load. updateInfoBanner's load into the same view, on the
        // same shared loader, cancels this one.
        if (!"".equals(channels.get(0).getStreamIcon())) {
            RequestCreator rc = picasso.load(channels.get(0).getStreamIcon());
            rc.placeholder(R.drawable.live_default);
            rc.error(R.drawable.live_default);
            rc.into(channelImage, null);
        }
        // A new player is made for every stream and bound to the view, taking the place of the one
        // released above.
        player = ExoPlayerFactory.newSimpleInstance(this);
        playerView.setPlayer(player);
        Uri uri = Uri.parse(streamUrl);
        // The null transfer listener means no bandwidth meter receives events from this source.
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "SamPlayerPlus-v1.0.1"), null);
        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
        MediaItem mediaItem = new MediaItem.Builder().setUri(uri).build();
        // Progressive extractor source; 1048576 is 1024 × 1024 bytes, or 1 MiB, the amount loaded
        // between checks on whether loading should continue.
        MediaSource videoSource = new
                ExtractorMediaSource.Factory(dataSourceFactory)
                .setExtractorsFactory(extractorsFactory)
                .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                .setContinueLoadingCheckIntervalBytes(1048576)
                .createMediaSource(mediaItem);
        // playWhenReady is set before prepare, so playback starts as soon as enough data is
        // buffered; the two false flags keep position and state, which makes no difference on a
        // fresh player.
        player.setPlayWhenReady(true);
        player.prepare(videoSource, false, false);
        player.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // The GIF shows for every state except READY, so IDLE, BUFFERING and ENDED all
                // show it, and a stream that ends leaves it on screen.
                switch (playbackState) {
                    case Player.STATE_READY:
                        loadingGif.setVisibility(View.GONE);
                        break;
                    default:
                        loadingGif.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // On any playback error the stream player is released and a bundled raw clip plays
                // on a fresh player bound to the view, kept in the player field so that
                // releasePlayer() releases it.
                releasePlayer();
                loadingGif.setVisibility(View.GONE);
                // No listener is added to this player, so its state changes and errors never touch
                // the GIF and never start another fallback.
                SimpleExoPlayer simpleExoPlayer = ExoPlayerFactory.newSimpleInstance(LiveTVActivity.this);
                Uri uri = RawResourceDataSource.buildRawResourceUri(R.raw.down);
                MediaSource audioSource = new ExtractorMediaSource(uri,
                        new DefaultDataSourceFactory(LiveTVActivity.this, "SamPlayerPlus-v1.0.1", null),
                        new DefaultExtractorsFactory(), null, null);
                simpleExoPlayer.prepare(audioSource);
                playerView.setPlayer(simpleExoPlayer);
                player = simpleExoPlayer;
                simpleExoPlayer.setPlayWhenReady(true);
            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

            }
        });
    }

    /**
     * Rewrites the banner for selectedChannel and looks its views up again instead of using the
     * fields; index 0 shows as number 1, and channels must hold an entry at selectedChannel.
     */
    public void updateInfoBanner(){
        FrameLayout bannerLayout = (FrameLayout) findViewById(R.id.info);
        LinearLayout panel = (LinearLayout) findViewById(R.id.panel);
        TextView channelNumberText = (TextView) findViewById(R.id.ch_num);
        TextView channelNameText = (TextView) findViewById(R.id.info_ch_name);
        ImageView channelIconImage = (ImageView) findViewById(R.id.info_ch_img);

        channelNumberText.setText(String.valueOf(selectedChannel + 1));
        channelNameText.setText(channels.get(selectedChannel).getName());
        Picasso picasso = DiskCacheDownloader.picasso(this);
        if (!"".equals(channels.get(selectedChannel).getStreamIcon())) {
            RequestCreator rc = picasso.load(channels.get(selectedChannel).getStreamIcon());
            rc.placeholder(R.drawable.live_default);
            rc.error(R.drawable.live_default);
            rc.into(channelIconImage, null);
        } else {
            // No icon: loading nothing cancels a pending load and clears the previous channel's.
            picasso.load((String) null).into(channelIconImage, null);
        }
    }

    /**
     * With the panel hidden, D-pad up and down zap between channels. With it shown, or with no
     * channels loaded, they move focus into the channel list. Both keys are consumed either way.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Preferences are read again on every key press, so zapping uses the current URLTS value.
        LinearLayout panel = (LinearLayout) findViewById(R.id.panel);
        prefs = getSharedPreferences("SamPlayerPlus", 0);
        String urlTs = prefs.getString("URLTS", null);
        switch (keyCode) {
            // D-pad up steps forward like a left swipe: with 3 channels, index 2 wraps to 0.
            case KeyEvent.KEYCODE_DPAD_UP:
                if (panel.getVisibility() == View.GONE && channels != null && !channels.isEmpty()) {
                    if (selectedChannel < channels.size()-1) {
                        selectedChannel = selectedChannel + 1;
                        channelAdapter.selectedPosition = selectedChannel;
                        channelAdapter.notifyDataSetChanged();
                        playStream(String.format(urlTs, channels.get(selectedChannel).getStreamId()));
                    } else {
                        selectedChannel = 0;
                        channelAdapter.selectedPosition = selectedChannel;
                        channelAdapter.notifyDataSetChanged();
                        playStream(String.format(urlTs, channels.get(selectedChannel).getStreamId()));
                    }
                    updateInfoBanner();
                } else {
                    // Focus moves into the channel list so that the D-pad can scroll it while the
                    // panel is open.
                    channelList.setFocusable(true);
                    channelList.requestFocus();
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                // D-pad down steps back like a right swipe: index 0 wraps to the last channel.
                if (panel.getVisibility() == View.GONE && channels != null && !channels.isEmpty()) {
                    if (selectedChannel > 0) {
                        selectedChannel = selectedChannel - 1;
                        channelAdapter.selectedPosition = selectedChannel;
                        channelAdapter.notifyDataSetChanged();
                        playStream(String.format(urlTs, channels.get(selectedChannel).getStreamId()));
                    } else {
                        selectedChannel = channels.size()-1;
                        channelAdapter.selectedPosition = selectedChannel;
                        channelAdapter.notifyDataSetChanged();
                        playStream(String.format(urlTs, channels.get(selectedChannel).getStreamId()));
                    }
                    updateInfoBanner();
                } else {
                    channelList.setFocusable(true);
                    channelList.requestFocus();
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                togglePanel();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * When showing the panel, the panel and then the channel list request focus, so the list ends
     * up holding it, and both lists scroll to the saved indexes; hiding only changes visibility.
     */
    public void togglePanel() {
        LinearLayout panel = (LinearLayout) findViewById(R.id.panel);
        channelList = (ListView) findViewById(R.id.live_channels);
        if (panel.getVisibility() == View.VISIBLE) {
            panel.setVisibility(View.GONE);
        } else {
            panel.setVisibility(View.VISIBLE);
            panel.setFocusable(true);
            panel.requestFocus();
            channelList.setFocusable(true);
            channelList.requestFocus();
            channelList.setSelection(selectedChannel);
            categoryList.setSelection(selectedCategory);
        }
    }

    /**
     * Nulling the field lets replayChannel see that playback must restart, and it makes repeat
     * calls do nothing.
     */
    public void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open panel and leaves the activity only when the panel is hidden.
        LinearLayout panel = (LinearLayout) findViewById(R.id.panel);
        if (panel.getVisibility() == View.VISIBLE) {
            panel.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // onStop has normally released the player already, so this call then does nothing.
        if (Util.SDK_INT >= 24) {
            releasePlayer();
        }
    }

    @Override
    public void onStart(){
        super.onStart();
        // From API 24 an activity can stay visible while paused in multi-window mode, so there the
        // player lives from onStart to onStop, and below 24 from onResume to onPause.
        if (Util.SDK_INT >= 24) {
            replayChannel();
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        if (Util.SDK_INT < 24) {
            replayChannel();
        }
    }

    /**
     * Plays the selected channel again when its player was released on leaving the screen.
     */
    public void replayChannel() {
        // On the first start channels is still null, so nothing plays until a channel list is
        // loaded; later selectedChannel is kept, so the same channel comes back.
        if (player == null && channels != null && !channels.isEmpty()) {
            playStream(String.format(getSharedPreferences("SamPlayerPlus", 0).getString("URLTS", null), channels.get(selectedChannel).getStreamId()));
            updateInfoBanner();
        }
    }

    @Override
    public void onStop(){
        super.onStop();
        if (Util.SDK_INT >= 24) {
            releasePlayer();
        }
    }

    @Override
    public void onPause(){
        super.onPause();
        if (Util.SDK_INT < 24) {
            releasePlayer();
        }
    }
}
