package app.iptv.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyleto.iptv.samplayerplus.R;

import app.common.util.network.NetworkUtils;
import app.iptv.model.LiveStream;

import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

/**
 * channels must be non-null because getCount reads it unguarded. selectedPosition starts at 0, so
 * the first row is highlighted until a caller changes it.
 */
public class LiveChannelAdapter extends BaseAdapter {

    public Context context;
    public List<LiveStream> channels;
    public LayoutInflater inflater;
    public int selectedPosition = 0;

    public LiveChannelAdapter(Context context, List<LiveStream> channels) {
        this.context = context;
        this.channels = channels;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Object getItem(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id does not follow its channel when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (inflater == null)
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null)
            convertView = inflater.inflate(R.layout.live_channel_item, null);
        LiveStream channel = channels.get(position);
        TextView name = (TextView) convertView.findViewById(R.id.ch_name);
        ImageView image = (ImageView) convertView.findViewById(R.id.ch_img);
        name.setText(channel.getName());

        // Icons are requested only when NetworkUtils.isConnected(context) is true. getStreamIcon() must not
        // return null, since equals is called on it directly.
        if (NetworkUtils.isConnected(context)) {
            if (channels != null && channels.get(position) != null && !(channels.get(position).getStreamIcon().equals(""))) {
                RequestCreator rc = Picasso.with(context).load(channels.get(position).getStreamIcon());

                rc.placeholder(R.drawable.live_default);
                rc.networkPolicy(NetworkPolicy.OFFLINE);
                // try the cache first, load again with an error image when that fails
                rc.into(image, new Callback() {

                    @Override
                    public void onError() {
                        // The retry drops the OFFLINE setting and also passes live_default to
                        // rc.error. position is the one captured when the row was built.
                        RequestCreator rc = Picasso.with(context).load(channels.get(position).getStreamIcon());

                        rc.placeholder(R.drawable.live_default);
                        rc.error(R.drawable.live_default);
                        rc.into(image, new Callback() {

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
                });

            } else {
                // Loading nothing cancels a load still pending for this row and clears its icon.
                Picasso.with(context).load((String) null).into(image, null);
            }

        }


        // The root of live_channel_item must be a LinearLayout and parent must be a ListView, or
        // these casts throw.
        LinearLayout mainLayout = (LinearLayout) convertView;
        if (position == selectedPosition) {
            name.setTextColor(Color.parseColor("#0078ff"));
            name.setShadowLayer(10, 0, 0, Color.parseColor("#002953"));
            // Reusing the row's own top keeps it where it is. A view not yet laid out reports 0,
            // which scrolls the row to the top of the list.
            int top = mainLayout.getTop();
            ((ListView) parent).setSelectionFromTop(position, top);
        } else {
            name.setTextColor(Color.parseColor("#5fb9ff"));
            // A zero radius removes the selected row's shadow from a recycled row.
            name.setShadowLayer(0, 0, 0, 0);
            // 0 is fully transparent ARGB, so this clears any background left on a recycled row.
            mainLayout.setBackgroundColor(0);
        }
        return convertView;
    }
}
