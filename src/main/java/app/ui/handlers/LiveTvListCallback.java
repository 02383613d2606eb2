/*
 * Retrofit callback for a live-channel list refresh: it hides the loading indicator, then stores
 * the returned channels on the activity and lists them again, without changing the selected
 * channel or playback.
 */
package app.ui.handlers;

import android.view.View;

import app.iptv.model.LiveStream;

import com.cyleto.iptv.samplayerplus.LiveTVActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveTvListCallback implements Callback<List<LiveStream>> {

    public final LiveTVActivity activity;

    public LiveTvListCallback(LiveTVActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<LiveStream>> call, Response<List<LiveStream>> response) {
        activity.loadingGif.setVisibility(View.GONE);
        // An error status gives no body: the channels shown stay.
        if (response.body() == null) {
            return;
        }
        activity.channels = response.body();
        LiveTVActivity.populateChannels(activity, activity.channels);
    }

    @Override
    public void onFailure(Call<List<LiveStream>> call, Throwable t) {
        // On a failed call only the indicator is hidden; no message is shown and the current list
        // stays.
        activity.loadingGif.setVisibility(View.GONE);
    }

}
