/*
 * Gson fills these private fields from the JSON keys named in @SerializedName. There are no
 * setters, so the objects are read-only once parsed. The outer object holds the success flag and a
 * nested Data. A key missing from the JSON leaves success false and every other field null.
 */
package com.lanletia.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.models.AboutMenu;

import java.util.List;

/**
 * Answer of the About menu call: the menu's own name and value, and its entries.
 */
public class AboutMenuResponse {
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * The About menu: its name and value and the entries under it.
     */
    public static class Data {
        @SerializedName("about_menu_name")
        @Expose
        private String aboutMenuName;

        @SerializedName("about_menu_value")
        @Expose
        private String aboutMenuValue;

        @SerializedName("menus")
        @Expose
        private List<AboutMenu> menus;

        public String getAboutMenuName() {
            return aboutMenuName;
        }

        public String getAboutMenuValue() {
            return aboutMenuValue;
        }

        /**
         * Null, not an empty list, when the JSON has no menus key.
         */
        public List<AboutMenu> getMenus() {
            return menus;
        }
    }
}
