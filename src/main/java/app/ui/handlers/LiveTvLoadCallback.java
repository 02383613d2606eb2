/*
 * Retrofit callback for the first live-channel load: it hides the loading indicator, stores and
 * lists the channels, selects the first one, shows its number, name and icon, and starts playing
 * it. urlFormat is a format string whose one placeholder takes the channel's stream id.
 */
package app.ui.handlers;

import android.view.View;

import app.net.cache.DiskCacheDownloader;
import app.iptv.model.LiveStream;

import com.cyleto.iptv.samplayerplus.LiveTVActivity;
import com.cyleto.iptv.samplayerplus.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveTvLoadCallback implements Callback<List<LiveStream>> {

    public final LiveTVActivity activity;

    public final String urlFormat;

    public LiveTvLoadCallback(LiveTVActivity activity, String urlFormat) {
        this.activity = activity;
        this.urlFormat = urlFormat;
    }

    @Override
    public void onResponse(Call<List<LiveStream>> call, Response<List<LiveStream>> response) {
        activity.loadingGif.setVisibility(View.GONE);
        // An error status (no body) or an empty list gives no first channel to show and play.
        if (response.body() == null || response.body().isEmpty()) {
            return;
        }
        activity.channels = response.body();
        LiveTVActivity.populateChannels(activity, activity.channels);
        // The selection index is zero-based and the shown number adds one, so index 0 appears as
        // "1".
        activity.selectedChannel = 0;
        activity.channelNumberText.setText(String.valueOf(activity.selectedChannel + 1));
        activity.channelNameText.setText(activity.channels.get(activity.selectedChannel).getName());
        // get image
        if(!activity.channels.get(activity.selectedChannel).getStreamIcon().equals("")) {
            // The shared loader is used so icons reuse one disk cache, and a later load into
            // channelImage replaces this one.
            Picasso picasso = DiskCacheDownloader.picasso(activity.getApplicationContext());
            RequestCreator creator = picasso.load(activity.channels.get(activity.selectedChannel).getStreamIcon());
            creator.placeholder(R.drawable.live_default);
            creator.error(R.drawable.live_default);
            creator.into(activity.channelImage, null);
        }
        // The stream id fills urlFormat's placeholder: a format ending in "/%s.m3u8" with id 42
        // gives a URL ending in "/42.m3u8".
        activity.playStream(String.format(urlFormat, activity.channels.get(activity.selectedChannel).getStreamId()));
    }

    @Override
    public void onFailure(Call<List<LiveStream>> call, Throwable t) {
        activity.loadingGif.setVisibility(View.GONE);
    }
}
