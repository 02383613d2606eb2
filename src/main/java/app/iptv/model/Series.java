/*
 * Gson target of one get_series entry; series_id becomes an int, and name and cover stay null when
 * missing.
 */
package app.iptv.model;

import com.google.gson.annotations.SerializedName;

/**
 * A series of a series category.
 */
public class Series {
    @SerializedName("series_id")
    public int seriesId;
    public String name;
    public String cover;

    public int getSeriesId() {
        return seriesId;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }
}
