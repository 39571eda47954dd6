/*
 * Describes one dashboard tile built in code, not parsed. It holds an int id, a local Drawable
 * icon, an icon URL, a badge-style count and a label. The ids are meant to be the constants
 * MESSAGE through MY_PAY, numbered 0 to 6. Neither the constructor nor setId checks an id against
 * them.
 */
package com.lanletia.models;

import android.graphics.drawable.Drawable;

public class DashboardButtonTile {

    /**
     * Each constant is a distinct int from 0 to 6. A tile with any other id is still accepted.
     */
    public static final int MESSAGE = 0;
    public static final int REFER_A_FRIEND = 1;
    public static final int ON_DEMAND = 2;
    public static final int TIMEKEEPING = 3;
    public static final int CAREER_RESOURCES = 4;
    public static final int JOB_LIST = 5;
    public static final int MY_PAY = 6;
    private int id;
    private int count;
    private String label;
    private Drawable icon;
    private String iconUrl;
    /**
     * The argument order (id, icon, iconUrl, count, label) differs from the field order above.
     * Passing count and id in swapped positions still compiles, since both are int.
     */
    public DashboardButtonTile(int id, Drawable icon, String iconUrl, int count, String label) {
        this.id = id;
        this.icon = icon;
        this.iconUrl = iconUrl;
        this.count = count;
        this.label = label;
    }

    public int getCount() {
        return count;
    }


    public Drawable getIcon() {
        return icon;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public void setCount(int count) {
        this.count = count;
    }


    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }


}
