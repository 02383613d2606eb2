package app.ui.handlers;

import app.iptv.model.SeriesDetail;

import com.cyleto.iptv.samplayerplus.R;
import com.cyleto.iptv.samplayerplus.SerieDetailsActivity;

import java.util.List;

public class SerieDetailsCallback implements j.d_2<SeriesDetail> {

    public final SerieDetailsActivity activity;

    public final String key;

    public SerieDetailsCallback(SerieDetailsActivity activity, String key) {
        this.activity = activity;
        this.key= key;
    }

    @Override
    public void a(j.b<SeriesDetail> call, j.n<SeriesDetail> response) {
        if (response.b != null) {
            SerieDetailsActivity.showEpisodes(activity ,
                    (List) response.b.getEpisodes().get(key));
        } else {
            // an error status gives no body, show the message
            activity.showDialog(activity.getString(R.string.no_connection));
        }
    }

    @Override
    public void b(j.b<SeriesDetail> call, Throwable t) {
        activity.showDialog(activity.getString(R.string.no_connection));
    }
}
