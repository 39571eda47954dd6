/*
 * Wraps a list of punch entries under the "timecards" key; the list is only set, never read back
 * here, and is serialized as it stands when the request goes out.
 */
package com.lanletia.ui.timesheet.presenter.request_bodies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body that resets (deletes) punches of time cards in one call: each entry names the card, the
 * punch type and the break's index; its time is left out.
 */
public class SyncDeletedTimeCardsBody {
    @SerializedName("timecards")
    @Expose
    private List<BodyUpdateTimeCard> body;

    public void setBody(List<BodyUpdateTimeCard> body) {
        this.body = body;
    }
}
