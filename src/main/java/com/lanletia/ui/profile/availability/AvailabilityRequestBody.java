/*
 * Carries both availability lists in one Serializable body. Gson writes them under
 * "availability_list" and "unavailability_list", and the same object can go in an Intent extra to
 * pass the lists between screens. Both lists stay null until they are set.
 */
package com.lanletia.ui.profile.availability;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.models.Availability;

import java.io.Serializable;
import java.util.List;

/**
 * Body that saves the worker's availability and unavailability; also handed back from the
 * availability editor.
 */
public class AvailabilityRequestBody implements Serializable {
    @SerializedName("availability_list")
    @Expose
    private List<Availability> availability;

    @SerializedName("unavailability_list")
    @Expose
    private List<Availability> unavailability;

    public List<Availability> getAvailability() {
        return availability;
    }

    public List<Availability> getUnavailability() {
        return unavailability;
    }

    /**
     * The list is stored as passed, so later changes to it show up in the body.
     */
    public void setAvailability(List<Availability> availability) {
        this.availability = availability;
    }

    public void setUnavailability(List<Availability> unavailability) {
        this.unavailability = unavailability;
    }
}
