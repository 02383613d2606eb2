package app.iptv.ui;

import android.content.Intent;
import android.view.View;

import com.cyleto.iptv.samplayerplus.SerieDetailsActivity;

import app.iptv.model.Series;

public class SerieClickListener implements View.OnClickListener {


    public final SerieAdapter adapter;
    public final Series serie;

    public SerieClickListener(SerieAdapter adapter, Series serie) {
        this.adapter = adapter;
        this.serie = serie;
    }

    @Override
    public void onClick(View view) {

        Intent i2 = new Intent(adapter.context, SerieDetailsActivity.class);
        // serieId is sent as a String, so 42 becomes "42" and must be read as a string extra,
        // like MovieClickListener's vodId.
        i2.putExtra("serieId", String.valueOf(serie.getSeriesId()));
        i2.putExtra("serieName", serie.getName());
        i2.putExtra("serieImg", serie.getCover());
        adapter.context.startActivity(i2);

    }
}
