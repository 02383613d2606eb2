package app.ui.handlers;

import android.view.View;

import app.iptv.model.LiveStream;

import com.cyleto.iptv.samplayerplus.LiveTVActivity;

import java.util.List;

public class LiveTvListCallback implements j.d_2<List<LiveStream>> {

    public final LiveTVActivity activity;

    public LiveTvListCallback(LiveTVActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(j.b<List<LiveStream>> call, j.n<List<LiveStream>> response) {
        activity.loadingGif.setVisibility(View.GONE);
        // An error status gives no body: the channels shown stay.
        if (response.b == null) {
            return;
        }
        activity.channels = response.b;
        LiveTVActivity.populateChannels(activity, activity.channels);
    }

    @Override
    public void b(j.b<List<LiveStream>> call, Throwable t) {
        activity.loadingGif.setVisibility(View.GONE);
    }

}
