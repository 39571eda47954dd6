/*
 * Gson fills label and icon from the keys of the same name; the class only reads them back, and a
 * missing key leaves null.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Label and icon of the dashboard's more jobs tile.
 */
public class MoreJobs {
    @SerializedName("label")
    @Expose
    private String label;

    @SerializedName("icon")
    @Expose
    private String icon;

    public String getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }
}
