package app.iptv.model;

import com.google.gson.annotations.SerializedName;

/**
 * A season; its number is the key of its episodes in SeriesDetail.
 */
public class Season {
    @SerializedName("season_number")
    public String seasonNumber;
    public String name;
    public String cover;

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }
}
