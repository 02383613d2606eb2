/*
 * Gson target for one episode of a series answer. Fields without an annotation take the JSON key
 * of their own name, and a missing key leaves 0 for the ints and null for the strings.
 */
package app.iptv.model;

import com.google.gson.annotations.SerializedName;

/**
 * An episode; id and container extension fill the URLSERIES format.
 */
public class Episode {
    public int id;
    @SerializedName("episode_num")
    public int episodeNum;
    @SerializedName("container_extension")
    public String containerExtension;
    public Info info;

    public int getId() {
        return id;
    }

    public int getEpisodeNum() {
        return episodeNum;
    }

    public String getContainerExtension() {
        return containerExtension;
    }

    public Info getInfo() {
        return info;
    }

    /**
     * Nested object of which only the movie_image key is read, as the episode's picture.
     */
    public static class Info {
        @SerializedName("movie_image")
        public String image;

        public String getImage() {
            return image;
        }
    }
}
