package app.ui.handlers;

import android.view.View;

import app.iptv.model.MovieStream;

import com.cyleto.iptv.samplayerplus.MoviesActivity;
import com.cyleto.iptv.samplayerplus.R;

import java.util.List;

public class MoviesListCallback implements j.d_2<List<MovieStream>> {

    public final MoviesActivity activity;

    public MoviesListCallback(MoviesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(j.b<List<MovieStream>> call, j.n<List<MovieStream>> response) {
        if (e.b.b.d.a.v(activity.getApplicationContext())) {
            // we have a connection
            activity.loadingGif.setVisibility(View.GONE);
            if ((response.b) != null) {
                MoviesActivity.showMovies(activity, response.b);
            } else {
                // an error status gives no body, show the message
                activity.showAlert(activity.getString(R.string.no_connection));
            }
        } else {
            activity.showAlert(activity.getString(R.string.no_connection));
        }
    }

    @Override
    public void b(j.b<List<MovieStream>> call, Throwable t) {
        activity.loadingGif.setVisibility(View.GONE);
        activity.showAlert(activity.getString(R.string.no_connection));
    }
}
