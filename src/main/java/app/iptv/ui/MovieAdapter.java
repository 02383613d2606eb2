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
import app.iptv.model.MovieStream;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

/**
 * A null list counts as zero items. Positions still index movies directly, so the list must stay
 * in step with what was last bound.
 */
public class MovieAdapter extends RecyclerView.Adapter {


    public List<MovieStream> movies;
    public Context context;

    public MovieAdapter(List<MovieStream> movies, Context context) {
        this.movies = movies;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return (movies == null) ? 0 : movies.size();
    }


    // every fifth item gets view type 1
    @Override
    public int getItemViewType(int position) {

        // Positions 0, 5 and 10 give type 1, and positions 1 to 4 give 0. onCreateViewHolder
        // ignores viewType and inflates vod_item for both.
        int itemPositionBase = position % 5;
        if (itemPositionBase == 0) {
            return 1;
        }
        return 0;
    }

    //Getting the view and returning it to the recyclerview
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vod_item, parent, false);
        // Focus zooms the item without dimming it, so unlike episodes and seasons no starting
        // alpha is set.
        view.setOnFocusChangeListener(ZoomFocusListener.INSTANCE);
        return new MovieViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        final MovieViewHolder holder = (MovieViewHolder) viewHolder;
        final MovieStream movie = movies.get(position);
        //binding the data with the viewholder views

        String name = movie.getName();
        holder.titleView.setText(name);

        // When NetworkUtils.isConnected(context) is false, no cover is requested and no click listener is set,
        // so the movie cannot be opened.
        if (NetworkUtils.isConnected(context)) {
            if (movies.get(position) != null && movies.get(position).getStreamIcon() != null && !(movies.get(position).getStreamIcon().equals(""))) {
                Picasso picasso = Picasso.with(context);
                RequestCreator rc = picasso.load(movies.get(position).getStreamIcon());
                rc.placeholder(R.drawable.movies_default);
                rc.networkPolicy(NetworkPolicy.OFFLINE);
                // If this request fails, MovieImageCallback repeats it without OFFLINE and with
                // movies_default as the error image.
                rc.into(holder.coverView, new MovieImageCallback(this, position, holder));

            } else {
                // Loading nothing cancels a load still pending for this view and clears its image.
                Picasso.with(context).load((String) null).into(holder.coverView, null);
            }
            holder.itemView.setOnClickListener(new MovieClickListener(this, movie));
        }

    }

    public class MovieViewHolder extends RecyclerView.ViewHolder {


        public TextView titleView;
        public ImageView coverView;

        public MovieViewHolder(View itemView) {
            super(itemView);


            titleView = (TextView) itemView.findViewById(R.id.vod_name);
            coverView = (ImageView) itemView.findViewById(R.id.cover_img);
        }
    }
}
