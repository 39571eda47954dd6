/*
 * A Gson model that pairs the two ends of a break, each its own object holding a time. Either end
 * is null when its key is absent from the JSON, so readers check both before calling getTime.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One break of a time card: when it started (breakOut) and ended (breakIn).
 */
public class Break implements Serializable {
    @SerializedName("break_out")
    @Expose
    private BreakOut breakOut;

    @SerializedName("break_in")
    @Expose
    private BreakIn breakIn;

    public BreakIn getBreakIn() {
        return breakIn;
    }

    public BreakOut getBreakOut() {
        return breakOut;
    }

    public void setBreakIn(BreakIn breakIn) {
        this.breakIn = breakIn;
    }

    public void setBreakOut(BreakOut breakOut) {
        this.breakOut = breakOut;
    }
}
