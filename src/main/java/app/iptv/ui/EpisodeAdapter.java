package app.iptv.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyleto.iptv.samplayerplus.R;

import app.common.util.network.NetworkUtils;
import app.iptv.model.Episode;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

/**
 * A null list shows no items. Binding still expects each episode's getInfo() to be non-null,
 * because it is dereferenced before any check.
 */
public class EpisodeAdapter extends RecyclerView.Adapter {

    public List<Episode> episodes;
    public Context context;

    public EpisodeAdapter(List<Episode> episodes, Context context) {
        this.episodes = episodes;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return (episodes == null) ? 0 : episodes.size();
    }

    //Getting the view and returning it to the recyclerview
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.episode_item, parent, false);
        // Views start at 0.3, the unfocused alpha of ZoomAlphaFocusListener, so they look
        // unfocused before focus first changes.
        view.setAlpha(0.3f);
        view.setOnFocusChangeListener(ZoomAlphaFocusListener.INSTANCE);
        return new EpisodeViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        final EpisodeAdapter.EpisodeViewHolder holder = (EpisodeViewHolder) viewHolder;
        // Mode 0 is MODE_PRIVATE. URLSERIES is the format pattern EpisodeClickListener fills, and
        // it is null when the preference was never stored.
        SharedPreferences preferences = context.getSharedPreferences("SamPlayerPlus", 0);
        String basicHost = preferences.getString("URLSERIES", null);
        final Episode episode = episodes.get(position);

        //binding the data with the viewholder views

        String title = "Episode " + episode.getEpisodeNum();
        holder.titleView.setText(title);

        episode.getInfo().getImage();


        // When NetworkUtils.isConnected(context) is false, neither the cover nor the click listener is set, so
        // the episode cannot be opened.
        if (NetworkUtils.isConnected(context)) {
            // Covers load on the loader shared on the DiskCacheDownloader, rather than the
            // Picasso.with(context) used by the movie and series adapters.
            Picasso picasso = app.net.cache.DiskCacheDownloader.picasso(context);
            if (episodes != null && episodes.size() > 0 && episodes.get(position).getInfo().getImage() != null && !(episodes.get(position).getInfo().getImage().equals(""))) {
                RequestCreator rc = picasso.load(episodes.get(position).getInfo().getImage());
                rc.placeholder(R.drawable.series_default);
                rc.error(R.drawable.series_default);
                rc.into(holder.coverView, null);
            } else {
                // Loading nothing cancels a load still pending for this view and clears its image.
                picasso.load((String) null).into(holder.coverView, null);
            }
            holder.itemView.setOnClickListener(new EpisodeClickListener(this, basicHost, episode));
        }

    }

    public class EpisodeViewHolder extends RecyclerView.ViewHolder {


        public TextView titleView;
        public ImageView coverView;

        public EpisodeViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.episode_name);
            coverView = (ImageView) itemView.findViewById(R.id.cover_img);
        }
    }
}
