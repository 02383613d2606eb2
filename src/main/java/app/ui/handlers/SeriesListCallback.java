/*
 * Retrofit callback for a series list request, with the same outcomes as SeriesCallback: the
 * loading indicator is hidden, then the series are shown or the no-connection dialog appears.
 */
package app.ui.handlers;

import android.view.View;

import app.iptv.model.Series;

import com.cyleto.iptv.samplayerplus.R;
import com.cyleto.iptv.samplayerplus.SeriesActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeriesListCallback implements Callback<List<Series>> {

    public final SeriesActivity activity;

    public SeriesListCallback(SeriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<Series>> call, Response<List<Series>> response) {
        activity.loadingGif.setVisibility(View.GONE);
        // A null body comes from an error status, and is shown to the user as a connection
        // problem.
        if (response.body() != null) {
            // we have data
            SeriesActivity.showSeries(activity, response.body());
        } else {
            // no data, show the no-connection message
            activity.showDialog(activity.getString(R.string.no_connection));
        }
    }

    @Override
    public void onFailure(Call<List<Series>> call, Throwable t) {
        // Any Retrofit failure gets the same no-connection text.
        activity.loadingGif.setVisibility(View.GONE);
        activity.showDialog(activity.getString(R.string.no_connection));
    }
}
