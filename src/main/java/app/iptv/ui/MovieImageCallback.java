package app.iptv.ui;

import com.cyleto.iptv.samplayerplus.R;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

// loads the cover again with an error image after the cached load failed
public class MovieImageCallback implements Callback {
    public final MovieAdapter.MovieViewHolder holder;
    public final int position;
    public final MovieAdapter adapter;

    public MovieImageCallback(MovieAdapter adapter, int position, MovieAdapter.MovieViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onError() {
        // position is the one captured at bind and is read from adapter.movies now. The retry
        // passes movies_default to both placeholder and error and drops NetworkPolicy.OFFLINE.
        RequestCreator rc = Picasso.with(adapter.context).load(adapter.movies.get(position).getStreamIcon());
        rc.placeholder(R.drawable.movies_default);
        rc.error(R.drawable.movies_default);
        rc.into(holder.coverView, new Callback() {

            @Override
            public void onError() {

            }

            @Override
            public void onSuccess() {
            }
        });

    }

    @Override
    public void onSuccess() {
    }
}
