/*
 * Gson-mapped news record: each private field is filled from the JSON key named in
 * @SerializedName, such as desc for description and cat for category, and is only read back
 * through the getters.
 */
package com.telveria.components;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsItem {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("desc")
    private String description;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("link")
    private String link;
    @Expose
    @SerializedName("cat")
    private String category;

    public String getCategory() {
        return category;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }



    public String getLink() {
        return link;
    }
}
