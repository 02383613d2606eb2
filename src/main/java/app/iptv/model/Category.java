package app.iptv.model;

import com.google.gson.annotations.SerializedName;

/**
 * A live, VOD or series category as the panel lists it.
 */
public class Category {
    @SerializedName("category_id")
    public String categoryId;
    @SerializedName("category_name")
    public String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
