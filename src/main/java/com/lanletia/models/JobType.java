/*
 * An abstract base: subclasses supply getName, while the selection flag lives here and starts
 * false. Because the class is Serializable, the flag is carried along when the object is
 * serialized.
 */
package com.lanletia.models;

import java.io.Serializable;

/**
 * A job type the worker can select in the profile; the picker shows its name and keeps whether it
 * is selected. PlacementJobType is the job type the server lists.
 */
public abstract class JobType implements Serializable {
    private boolean isSelected;

    public abstract String getName();

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
