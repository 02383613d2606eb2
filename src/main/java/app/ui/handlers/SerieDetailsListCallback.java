/*
 * Retrofit callback that shows the first season's episodes once series details arrive. The
 * episodes list passed in holds the seasons, and the season number of its first element picks
 * which episode group of the response is displayed.
 */
package app.ui.handlers;

import app.common.util.network.NetworkUtils;
import app.iptv.model.Season;
import app.iptv.model.SeriesDetail;

import com.cyleto.iptv.samplayerplus.R;
import com.cyleto.iptv.samplayerplus.SerieDetailsActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SerieDetailsListCallback implements Callback<SeriesDetail> {

    public final SerieDetailsActivity activity;

    public final List episodes;

    public SerieDetailsListCallback(SerieDetailsActivity activity, List episodes) {
        this.activity = activity;
        this.episodes = episodes;
    }

    @Override
    public void onResponse(Call<SeriesDetail> call, Response<SeriesDetail> response) {
        // Both a body and a live connection are needed; if either is missing the no-connection
        // dialog appears.
        if (response.body() != null && NetworkUtils.isConnected(activity.getApplicationContext())) {
            // we have a connection, all is ok.
            if (episodes != null && episodes.size() > 0
                    && episodes.get(0) != null) {
                // A null or empty season list, or a null first element, shows nothing and no
                // dialog; elements are cast to Season, so the list must hold Season objects.
                SerieDetailsActivity.showEpisodes(activity,
                        response.body().getEpisodes().get(((Season) episodes.get(0)).getSeasonNumber()));
            }
        } else {
            // we dont have a connection, or an error status gave no body: show the message
            activity.showDialog(activity.getString(R.string.no_connection));
        }
    }

    @Override
    public void onFailure(Call<SeriesDetail> call, Throwable t) {
        // A failed call shows the same no-connection dialog as a missing body.
        activity.showDialog(activity.getString(R.string.no_connection));
    }
}
