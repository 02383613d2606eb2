package app.ui.handlers;

import android.view.View;

import app.net.cache.DiskCacheDownloader;
import app.iptv.model.LiveStream;

import com.cyleto.iptv.samplayerplus.LiveTVActivity;
import com.cyleto.iptv.samplayerplus.R;

import e.e.a.t;
import e.e.a.x;

import java.util.List;

public class LiveTvLoadCallback implements j.d_2<List<LiveStream>> {

    public final LiveTVActivity activity;

    public final String urlFormat;

    public LiveTvLoadCallback(LiveTVActivity activity, String urlFormat) {
        this.activity = activity;
        this.urlFormat = urlFormat;
    }

    @Override
    public void a(j.b<List<LiveStream>> call, j.n<List<LiveStream>> response) {
        activity.loadingGif.setVisibility(View.GONE);
        // An error status (no body) or an empty list gives no first channel to show and play.
        if (response.b == null || response.b.isEmpty()) {
            return;
        }
        activity.channels = response.b;
        LiveTVActivity.populateChannels(activity, activity.channels);
        activity.selectedChannel = 0;
        activity.channelNumberText.setText(String.valueOf(activity.selectedChannel + 1));
        activity.channelNameText.setText(activity.channels.get(activity.selectedChannel).getName());
        // get image
        if(!activity.channels.get(activity.selectedChannel).getStreamIcon().equals("")) {
            t picasso = DiskCacheDownloader.picasso(activity.getApplicationContext());
            x creator = picasso.d(activity.channels.get(activity.selectedChannel).getStreamIcon());
            creator.e(R.drawable.live_default);
            creator.a(R.drawable.live_default);
            creator.c(activity.channelImage, null);
        }
        activity.playStream(String.format(urlFormat, activity.channels.get(activity.selectedChannel).getStreamId()));
    }

    @Override
    public void b(j.b<List<LiveStream>> call, Throwable t) {
        activity.loadingGif.setVisibility(View.GONE);
    }
}
