/*
 * A mutable pair of flags that both start false, so a new instance selects neither field until
 * setTitle or setDescription is called. Gson reads the fields directly, so the get-style getter
 * names do not affect the JSON.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Which job fields a job alert keyword is matched against: the title, the description or both.
 */
public class JobSearchIn implements Serializable {
    @SerializedName("title")
    @Expose
    private boolean title;

    @SerializedName("description")
    @Expose
    private boolean description;

    public boolean getDescription() {
        return description;
    }

    public boolean getTitle() {
        return title;
    }

    public void setDescription(boolean description) {
        this.description = description;
    }

    public void setTitle(boolean title) {
        this.title = title;
    }
}
