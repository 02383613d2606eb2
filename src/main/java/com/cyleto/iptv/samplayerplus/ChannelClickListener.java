/*
 * Handles taps in the channel list by posting a ChannelSelectTask for the tapped position to that
 * list's queue, and holds the activity and the stream URL pattern that the task reads.
 */
package com.cyleto.iptv.samplayerplus;

import android.view.View;
import android.widget.AdapterView;

public class ChannelClickListener implements AdapterView.OnItemClickListener {

    public final LiveTVActivity activity;
    public final String urlFormat;

    public ChannelClickListener(LiveTVActivity activity, String tsUrl) {
        this.activity = activity;
        this.urlFormat = tsUrl;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        activity.channelList.post(new ChannelSelectTask(this, position));
    }
}
