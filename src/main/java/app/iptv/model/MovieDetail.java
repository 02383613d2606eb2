/*
 * Gson target of the get_vod_info call; only the "info" object is mapped and any other member of
 * the answer is ignored. Each getter returns its field as received, null when the key was absent.
 */
package app.iptv.model;

import com.google.gson.annotations.SerializedName;

/**
 * The get_vod_info answer: the movie's details are under "info".
 */
public class MovieDetail {
    public Info info;

    public Info getInfo() {
        return info;
    }

    public static class Info {
        public String name;
        public String genre;
        /**
         * The JSON key is "releasedate" with no separator, so the field name alone would not match
         * it.
         */
        @SerializedName("releasedate")
        public String releaseDate;
        public String rating;
        public String duration;
        public String plot;
        /**
         * The cover comes from the movie_image key, the same key Episode.Info reads.
         */
        @SerializedName("movie_image")
        public String coverUrl;
        @SerializedName("youtube_trailer")
        public String youtubeTrailer;

        public String getName() {
            return name;
        }

        public String getGenre() {
            return genre;
        }

        public String getReleaseDate() {
            return releaseDate;
        }

        public String getRating() {
            return rating;
        }

        public String getDuration() {
            return duration;
        }

        public String getPlot() {
            return plot;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getYoutubeTrailer() {
            return youtubeTrailer;
        }
    }
}
