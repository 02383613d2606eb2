/*
 * Retrofit callback for a movie category request: on a response it checks connectivity again, then
 * either shows the movies or a no-connection alert; a failed call hides the loading indicator and
 * shows that same alert.
 */
package app.ui.handlers;

import android.view.View;

import app.common.util.network.NetworkUtils;
import app.iptv.model.MovieStream;

import com.cyleto.iptv.samplayerplus.MoviesActivity;
import com.cyleto.iptv.samplayerplus.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoviesCategoryCallback implements Callback<List<MovieStream>> {

    public final MoviesActivity activity;

    public MoviesCategoryCallback(MoviesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<MovieStream>> call, Response<List<MovieStream>> response) {
        // Connectivity is tested when the response arrives; offline, the alert is shown whatever
        // the body holds, and the indicator is not touched on that path.
        if (NetworkUtils.isConnected(activity.getApplicationContext())) {
            activity.loadingGif.setVisibility(View.GONE);
            if (response.body() != null) {
                // we have a connection, all is ok.
                MoviesActivity.showMovies(activity, response.body());
            } else {
                // an error status gives no body, show the message
                activity.showAlert(activity.getString(R.string.no_connection));
            }
        } else {
            activity.showAlert(activity.getString(R.string.no_connection));
        }
    }

    @Override
    public void onFailure(Call<List<MovieStream>> call, Throwable t) {
        activity.loadingGif.setVisibility(View.GONE);
        // Every failure reported by Retrofit, network or otherwise, gets the same no-connection
        // text.
        activity.showAlert(activity.getString(R.string.no_connection));
    }
}
