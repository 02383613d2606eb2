package app.iptv.ui;

import com.cyleto.iptv.samplayerplus.R;

import e.e.a.e_2;
import e.e.a.t;
import e.e.a.x;

// loads the cover again with an error image after the cached load failed
public class MovieImageCallback implements e_2 {
    public final MovieAdapter.MovieViewHolder holder;
    public final int position;
    public final MovieAdapter adapter;

    public MovieImageCallback(MovieAdapter adapter, int position, MovieAdapter.MovieViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void a() {
        // position is the one captured at bind and is read from adapter.movies now. The retry
        // passes movies_default to both e and a and drops q.OFFLINE.
        x rc = t.h(adapter.context).d(adapter.movies.get(position).getStreamIcon());
        rc.e(R.drawable.movies_default);
        rc.a(R.drawable.movies_default);
        rc.c(holder.coverView, new e_2() {

            @Override
            public void a() {

            }

            @Override
            public void b() {
            }
        });

    }

    @Override
    public void b() {
    }
}
