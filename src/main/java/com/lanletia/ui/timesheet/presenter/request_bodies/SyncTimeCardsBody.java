/*
 * Gson request body for syncing time cards: a list of time-card updates sent under the JSON key
 * timecards, plus a comment and a shift type.
 */
package com.lanletia.ui.timesheet.presenter.request_bodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SyncTimeCardsBody {
    /**
     * The Java field name differs from the wire name, so renaming the field is harmless, but
     * changing the SerializedName value changes the JSON the server receives.
     */
    @SerializedName("timecards")
    @Expose
    private List<BodyUpdateTimeCard> body;

    // Comment field for the request
    @SerializedName("comment")
    @Expose
    private String comment;

    @SerializedName("shift_type")
    @Expose
    private String shiftType;

    public List<BodyUpdateTimeCard> getBody() {
        return body;
    }

    public void setBody(List<BodyUpdateTimeCard> body) {
        this.body = body;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getShiftType() {
        return shiftType;
    }

    public void setShiftType(String shiftType) {
        this.shiftType = shiftType;
    }
}
