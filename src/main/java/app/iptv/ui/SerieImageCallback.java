package app.iptv.ui;

import com.cyleto.iptv.samplayerplus.R;

import e.e.a.e_2;
import e.e.a.t;
import e.e.a.x;

// loads the cover again with an error image after the cached load failed
public class SerieImageCallback implements e_2{
    public final SerieAdapter.SerieViewHolder holder;
    public final int position;
    public final SerieAdapter adapter;

    public SerieImageCallback(SerieAdapter adapter, int position, SerieAdapter.SerieViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void a() {
        // position is the one captured at bind and is read from adapter.series now. The retry
        // passes series_default to both e and a and drops q.OFFLINE.
        x rc = t.h(adapter.context).d(adapter.series.get(position).getCover());
        rc.e(R.drawable.series_default);
        rc.a(R.drawable.series_default);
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
