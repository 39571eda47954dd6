/*
 * A list row whose getType always returns TYPE_HEADER; this is how code that switches on
 * ListItem.getType tells it apart from an Item.
 */
package com.lanletia.models;

/**
 * Letter header above the keywords that start with it.
 */
public class HeaderItem extends ListItem {
    /**
     * A boxed Character, so it stays null until setHeader is called.
     */
    private Character header;

    public Character getHeader() {
        return header;
    }

    @Override
    public int getType() {
        return TYPE_HEADER;
    }

    public void setHeader(Character header) {
        this.header = header;
    }
}
