package com.lanletia.models;

import java.io.Serializable;

/**
 * A job type the worker can select in the profile.
 */
public class JobType implements Serializable {
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
