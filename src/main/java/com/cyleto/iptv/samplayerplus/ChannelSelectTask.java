/*
 * Selects one channel when run from the channel list's queue: it stores the position as the
 * activity's selected channel and as the shared adapter's highlight, redraws the list, plays the
 * stream URL built from the pattern, hides the panel and refreshes the banner.
 */
package com.cyleto.iptv.samplayerplus;

import android.view.View;
import android.widget.LinearLayout;

public class ChannelSelectTask implements Runnable {
    public final ChannelClickListener listener;
    public final int position;

    public ChannelSelectTask(ChannelClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void run() {
        LiveTVActivity activity = listener.activity;
        activity.selectedChannel = position;
        LiveTVActivity.channelAdapter.selectedPosition = position;
        LiveTVActivity.channelAdapter.notifyDataSetChanged();
        activity.playStream(String.format(listener.urlFormat, activity.channels.get(activity.selectedChannel).getStreamId()));
        LinearLayout panel = (LinearLayout) activity.findViewById(R.id.panel);
        panel.setVisibility(View.GONE);
        activity.updateInfoBanner();
    }
}
