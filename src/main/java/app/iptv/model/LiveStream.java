package app.iptv.model;

import com.google.gson.annotations.SerializedName;

/**
 * A live channel; its stream id fills the URLTS format.
 */
public class LiveStream {
    @SerializedName("stream_id")
    public int streamId;
    public String name;
    @SerializedName("stream_icon")
    public String streamIcon;

    public int getStreamId() {
        return streamId;
    }

    public String getName() {
        return name;
    }

    public String getStreamIcon() {
        return streamIcon;
    }
}
