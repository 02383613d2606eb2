/*
 * Retrofit callback that shows one season's episodes: when the series details arrive, key picks
 * that season's entry out of the detail's episodes and it is handed to the activity to display.
 */
package app.ui.handlers;

import app.iptv.model.SeriesDetail;

import com.cyleto.iptv.samplayerplus.R;
import com.cyleto.iptv.samplayerplus.SerieDetailsActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SerieDetailsCallback implements Callback<SeriesDetail> {

    public final SerieDetailsActivity activity;

    public final String key;

    public SerieDetailsCallback(SerieDetailsActivity activity, String key) {
        this.activity = activity;
        this.key= key;
    }

    @Override
    public void onResponse(Call<SeriesDetail> call, Response<SeriesDetail> response) {
        // A null body means an error status, which gets the no-connection dialog instead.
        if (response.body() != null) {
            SerieDetailsActivity.showEpisodes(activity ,
                    response.body().getEpisodes().get(key));
        } else {
            // an error status gives no body, show the message
            activity.showDialog(activity.getString(R.string.no_connection));
        }
    }

    @Override
    public void onFailure(Call<SeriesDetail> call, Throwable t) {
        // A failed call shows the same dialog; this callback has no loading indicator to hide.
        activity.showDialog(activity.getString(R.string.no_connection));
    }
}
