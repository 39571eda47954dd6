/*
 * Gson model of one state. Its name is shown, filtered and matched in name lookups, and its
 * isoCode is sent with the cities request; it is Serializable so pickers can return it.
 */
package com.lanletia.ui.profile.personal_info.state;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A state or province of a country.
 */
public class State implements Serializable {
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("iso_code")
    @Expose
    private String isoCode;

    public String getIsoCode() {
        return isoCode;
    }

    public String getName() {
        return name;
    }
}
