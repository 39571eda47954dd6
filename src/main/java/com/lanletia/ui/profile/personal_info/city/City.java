/*
 * Gson model of one city that holds only its name; it is Serializable so the city picker can
 * return it in a result intent.
 */
package com.lanletia.ui.profile.personal_info.city;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A city of a state.
 */
public class City implements Serializable {
    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
