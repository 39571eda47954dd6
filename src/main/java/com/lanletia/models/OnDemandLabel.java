/*
 * Three strings parsed by Gson and only read back through getters, with null for any key the
 * server omits.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Label (singular and plural) and icon of the dashboard's on-demand tile.
 */
public class OnDemandLabel {
    @SerializedName("label")
    @Expose
    private String label;

    /**
     * Comes from its own "label_plural" key and is not derived from label, so it stays null when
     * that key is missing.
     */
    @SerializedName("label_plural")
    @Expose
    private String labelPlural;

    @SerializedName("icon")
    @Expose
    private String icon;

    public String getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

    public String getLabelPlural() {
        return labelPlural;
    }
}
