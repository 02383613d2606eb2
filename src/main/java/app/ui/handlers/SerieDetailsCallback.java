package app.ui.handlers;

import app.iptv.model.SeriesDetail;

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
        SerieDetailsActivity.showEpisodes(activity ,
                (List) response.b.getEpisodes().get(key));
    }

    @Override
    public void b(j.b<SeriesDetail> call, Throwable t) {

    }
}
