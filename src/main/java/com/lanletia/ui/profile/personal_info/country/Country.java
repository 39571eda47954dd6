/*
 * Gson model of one country. Its name is shown and matched in name lookups, and its isoCode is
 * sent with the state and city requests; it is Serializable so it can travel in intent extras.
 */
package com.lanletia.ui.profile.personal_info.country;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A country the worker can live in.
 */
public class Country implements Serializable {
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
