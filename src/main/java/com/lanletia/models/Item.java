/*
 * A mutable row of the keyword list whose getType always returns TYPE_ITEM.
 */
package com.lanletia.models;

/**
 * A job alert keyword in the grouped keyword list, with whether it has matches and whether it is
 * ticked in edit mode.
 */
public class Item extends ListItem {
    private String itemLabel;
    /**
     * A boxed Boolean with three states: null until setHasMatch runs, then true or false. Unboxing
     * it while it is null throws NullPointerException.
     */
    private Boolean hasMatch;
    /**
     * A primitive, so it starts false until setSelected is called.
     */
    private boolean isSelected;

    public String getItemLabel() {
        return itemLabel;
    }

    @Override
    public int getType() {
        return TYPE_ITEM;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setHasMatch(Boolean hasMatch) {
        this.hasMatch = hasMatch;
    }

    public void setItemLabel(String itemLabel) {
        this.itemLabel = itemLabel;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public Boolean getHasMatch() {
        return hasMatch;
    }
}
