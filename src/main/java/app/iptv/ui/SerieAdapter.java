package app.iptv.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyleto.iptv.samplayerplus.R;

import app.common.util.network.NetworkUtils;
import app.iptv.model.Series;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

/**
 * Shares vod_item with MovieAdapter, so both bind the same view ids. A null list counts as zero
 * items.
 */
public class SerieAdapter extends RecyclerView.Adapter {


    public List<Series> series;
    public Context context;

    public SerieAdapter(List<Series> series, Context context) {
        this.series = series;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return (series == null) ? 0 : series.size();
    }

    //Getting the view and returning it to the recyclerview
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vod_item, parent, false);
        view.setOnFocusChangeListener(SerieZoomFocusListener.INSTANCE);
        return new SerieViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        final SerieViewHolder holder = (SerieViewHolder) viewHolder;
        final Series serie = series.get(position);
        //binding the data with the viewholder views

        String name = serie.getName();
        holder.titleView.setText(name);

        // When NetworkUtils.isConnected(context) is false, no cover is requested and no click listener is set,
        // so the series cannot be opened.
        if (NetworkUtils.isConnected(context)) {
            if (series.get(position) != null && series.get(position).getCover() != null && !(series.get(position).getCover().equals("")))
            {
                Picasso picasso = Picasso.with(context);
                RequestCreator rc = picasso.load(series.get(position).getCover());
                rc.placeholder(R.drawable.series_default);
                rc.networkPolicy(NetworkPolicy.OFFLINE);
                // If this request fails, SerieImageCallback repeats it without OFFLINE and with
                // series_default as the error image.
                rc.into(holder.coverView, new SerieImageCallback(this, position, holder));

            } else {
                // Loading nothing cancels a load still pending for this view and clears its image.
                Picasso.with(context).load((String) null).into(holder.coverView, null);
            }
            holder.itemView.setOnClickListener(new SerieClickListener(this, serie));
        }

    }

    public class SerieViewHolder extends RecyclerView.ViewHolder {


        public TextView titleView;
        public ImageView coverView;
        public SerieViewHolder(View itemView) {
            super(itemView);


            titleView = (TextView) itemView.findViewById(R.id.vod_name);
            coverView = (ImageView) itemView.findViewById(R.id.cover_img);

        }
    }
}
