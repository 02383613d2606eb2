package app.ui.handlers;

import android.view.View;

import app.iptv.model.Series;

import com.cyleto.iptv.samplayerplus.R;
import com.cyleto.iptv.samplayerplus.SeriesActivity;

import java.util.List;

public class SeriesCallback implements j.d_2<List<Series>> {

    public final SeriesActivity activity;

    public SeriesCallback(SeriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(j.b<List<Series>> call, j.n<List<Series>> response) {
        activity.loadingGif.setVisibility(View.GONE);
        if ((response.b) != null) {
            // we have data, all is ok.
            SeriesActivity.showSeries(activity, response.b);
        } else {
            // no data, show the no-connection message
            activity.showDialog(activity.getString(R.string.no_connection));
        }
    }

    @Override
    public void b(j.b<List<Series>> call, Throwable t) {
        activity.loadingGif.setVisibility(View.GONE);
        activity.showDialog(activity.getString(R.string.no_connection));
    }
}
