/*
 * Opens MovieDetailsActivity for the clicked movie, passing its container extension and stream id.
 * MovieAdapter sets one listener per bind, and only while connected.
 */
package app.iptv.ui;

import android.content.Intent;
import android.view.View;

import com.cyleto.iptv.samplayerplus.MovieDetailsActivity;

import app.iptv.model.MovieStream;

public class MovieClickListener implements View.OnClickListener {


    public final MovieAdapter adapter;
    public final MovieStream movie;

    public MovieClickListener(MovieAdapter adapter, MovieStream movie) {
        this.adapter = adapter;
        this.movie = movie;
    }

    @Override
    public void onClick(View view) {

        Intent i2 = new Intent(adapter.context, MovieDetailsActivity.class);
        i2.putExtra("contaienr", movie.getContainerExtension());
        // The id is sent as a String, so 42 arrives as "42" and must be read as a string extra.
        i2.putExtra("vodId", String.valueOf(movie.getStreamId()));
        adapter.context.startActivity(i2);

    }
}
