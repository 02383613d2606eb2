package app.iptv.ui;

import com.cyleto.iptv.samplayerplus.R;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

// loads the cover again with an error image after the cached load failed
public class SerieImageCallback implements Callback {
    public final SerieAdapter.SerieViewHolder holder;
    public final int position;
    public final SerieAdapter adapter;

    public SerieImageCallback(SerieAdapter adapter, int position, SerieAdapter.SerieViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onError() {
        // position is the one captured at bind and is read from adapter.series now. The retry
        // passes series_default to both placeholder and error and drops NetworkPolicy.OFFLINE.
        RequestCreator rc = Picasso.with(adapter.context).load(adapter.series.get(position).getCover());
        rc.placeholder(R.drawable.series_default);
        rc.error(R.drawable.series_default);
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
