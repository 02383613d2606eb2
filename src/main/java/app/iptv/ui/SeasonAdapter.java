/*
 * Binds seasons to a RecyclerView, showing each name and cover. Rows start at alpha 0.3 and take
 * SeasonZoomAlphaFocusListener for focus changes. Covers load only while connected, through the
 * loader shared on DiskCacheDownloader, with series_default as placeholder and error image. Unlike
 * the per-bind click listeners of the other adapters, each view holder wires its click once, in
 * its constructor, and forwards it to the listener given to the adapter.
 */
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
import app.iptv.model.Season;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class SeasonAdapter extends RecyclerView.Adapter {

    public List<Season> seasons;
    public Context context;
    /**
     * Gets every season click, so it must be non-null by the time a row is clicked.
     */
    public OnItemClickListener listener;

    public SeasonAdapter(List<Season> seasons, Context context, OnItemClickListener listener) {
        this.seasons = seasons;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so onBindViewHolder is never asked for a position in
        // it.
        return (seasons == null) ? 0 : seasons.size();
    }

    //Getting the view and returning it to the recyclerview
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.saisons_item, parent, false);
        // 0.3 matches the alpha the focus listener sets on focus loss, so rows look unfocused
        // before their first focus change.
        view.setAlpha(0.3f);
        view.setOnFocusChangeListener(SeasonZoomAlphaFocusListener.INSTANCE);
        return new SeasonViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        SeasonAdapter.SeasonViewHolder holder = (SeasonViewHolder) viewHolder;

        //binding the data with the viewholder views
        String name = seasons.get(position).getName();

        holder.titleView.setText(name);

        // While offline, coverView is left as it was. The title is still set, and clicks still
        // work because the holder wires them.
        if (NetworkUtils.isConnected(context)) {
            // Every bound season shares the one loader on the DiskCacheDownloader.
            Picasso picasso = app.net.cache.DiskCacheDownloader.picasso(context);
            // A null cover and an empty one both take the else branch.
            if (seasons.get(position).getCover() != null && !seasons.get(position).getCover().isEmpty()) {
                RequestCreator rc = picasso.load(seasons.get(position).getCover());
                rc.placeholder(R.drawable.series_default);
                rc.error(R.drawable.series_default);
                rc.into(holder.coverView, null);
            } else {
                // Loading nothing cancels a load still pending for this view and clears its image.
                picasso.load((String) null).into(holder.coverView, null);
            }


        }

    }

    public class SeasonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView titleView;
        public ImageView coverView;

        public SeasonViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.saison_name);
            coverView = (ImageView) itemView.findViewById(R.id.cover_saison);
            // Set once per holder rather than per bind, so the position is read at click time.
            itemView.setOnClickListener(this);

        }

        @Override

        public void onClick(View view) {
            // getLayoutPosition is RecyclerView.NO_POSITION (-1) when the holder has no layout
            // position.
            listener.onItemClick(view, getLayoutPosition());
        }
    }
}
