package app.iptv.model;

import com.google.gson.annotations.SerializedName;

/**
 * A movie of a VOD category; id and container extension fill the URLMOVIES format.
 */
public class MovieStream {
    @SerializedName("stream_id")
    public int streamId;
    public String name;
    @SerializedName("stream_icon")
    public String streamIcon;
    @SerializedName("container_extension")
    public String containerExtension;

    public int getStreamId() {
        return streamId;
    }

    public String getName() {
        return name;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public String getContainerExtension() {
        return containerExtension;
    }
}
