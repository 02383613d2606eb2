package app.ui.handlers;

import app.iptv.model.Season;
import app.iptv.model.SeriesDetail;

import com.cyleto.iptv.samplayerplus.R;
import com.cyleto.iptv.samplayerplus.SerieDetailsActivity;

import java.util.List;

public class SerieDetailsListCallback implements j.d_2<SeriesDetail> {

    public final SerieDetailsActivity activity;

    public final List episodes;

    public SerieDetailsListCallback(SerieDetailsActivity activity, List episodes) {
        this.activity = activity;
        this.episodes = episodes;
    }

    @Override
    public void a(j.b<SeriesDetail> call, j.n<SeriesDetail> response) {
        if (response.b != null && e.b.b.d.a.v(activity.getApplicationContext())) {
            // we have a connection, all is ok.
            if (episodes != null && episodes.size() > 0
                    && episodes.get(0) != null) {
                SerieDetailsActivity.showEpisodes(activity,
                        (List) response.b.getEpisodes().get(((Season) episodes.get(0)).getSeasonNumber()));
            }
        } else {
            // we dont have a connection, or an error status gave no body: show the message
            activity.showDialog(activity.getString(R.string.no_connection));
        }
    }

    @Override
    public void b(j.b<SeriesDetail> call, Throwable t) {
        activity.showDialog(activity.getString(R.string.no_connection));
    }
}
