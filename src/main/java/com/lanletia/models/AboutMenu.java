/*
 * Gson model of an About menu entry. It has no getters, so its fields are reached only through
 * Gson or the constructor.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An entry of the About menu: its name and the text or link it opens.
 */
public class AboutMenu {
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("value")
    @Expose
    private String value;

    public AboutMenu(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
