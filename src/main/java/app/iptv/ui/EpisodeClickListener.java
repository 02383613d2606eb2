/*
 * Opens VodPlayerActivity for one episode when its row is clicked, passing a "url" extra built
 * from the series pattern and the episode's fields. EpisodeAdapter makes one listener per bound
 * row and gives it the "URLSERIES" value it read from preferences.
 */
package app.iptv.ui;

import android.content.Intent;
import android.view.View;

import com.cyleto.iptv.samplayerplus.VodPlayerActivity;

import app.iptv.model.Episode;

public class EpisodeClickListener implements View.OnClickListener {

    public final EpisodeAdapter adapter;
    public final String seriesUrl;
    public final Episode episode;

    public EpisodeClickListener(EpisodeAdapter adapter, String seriesUrl, Episode episode) {
        this.adapter = adapter;
        this.seriesUrl = seriesUrl;
        this.episode = episode;
    }

    @Override
    public void onClick(View view) {
        // seriesUrl must be non-null for String.format. For example, a pattern "%s.%s" with id 7
        // and extension mkv gives "7.mkv".
        Intent i2 = new Intent(adapter.context, VodPlayerActivity.class);

        // seriesUrl is a format pattern filled with the episode id and container extension
        i2.putExtra("url", String.format(seriesUrl, episode.getId(), episode.getContainerExtension()));
        adapter.context.startActivity(i2);
    }
}
