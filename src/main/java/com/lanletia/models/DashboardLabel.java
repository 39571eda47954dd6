/*
 * Groups the per-tile title objects read from the "dashboard_labels" JSON object, which
 * AppSettingsResponse holds in its dashboardLabel field. Each of the seven fields maps one JSON
 * key to its own label type, from messages, refer us and onboarding to more jobs, time keeping, my
 * pay and on-demand. A key missing from the JSON leaves its field null, and each getter returns
 * the field unchanged. Callers therefore need to null-check each label before reading its text.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashboardLabel {

    // messages on dashboard tile
    @SerializedName("messages")
    @Expose
    private MessagesLabel messagesLabel;

    // refer us on dashboard tile
    @SerializedName("refer_us")
    @Expose
    private ReferUsLabel referUsLabel;

    // onBoarding on dashboard tile
    @SerializedName("onboarding")
    @Expose
    private OnBoardingLabel onBoardingLabel;

    // moreJobs on dashboard tile
    @SerializedName("more_jobs")
    @Expose
    private MoreJobs moreJobs;

    // timeKeeping on dashboard tile
    @SerializedName("time_keeping")
    @Expose
    private TimeKeepingLabel timeKeepingLabel;

    // myPay on dashboard tile
    @SerializedName("my_pay")
    @Expose
    private MyPayLabel myPayLabel;

    //onDemand on dashboard tile
    @SerializedName("ondemand")
    @Expose
    private OnDemandLabel onDemandLabel;

    public MessagesLabel getMessagesLabel() {
        return messagesLabel;
    }

    public MoreJobs getMoreJobs() {
        return moreJobs;
    }

    /**
     * The my-pay label has a getter but no setter, so it changes only through JSON parsing.
     */
    public MyPayLabel getMyPayLabel() {
        return myPayLabel;
    }

    public OnBoardingLabel getOnBoardingLabel() {
        return onBoardingLabel;
    }

    public OnDemandLabel getOnDemandLabel() {
        return onDemandLabel;
    }

    public ReferUsLabel getReferUsLabel() {
        return referUsLabel;
    }

    public TimeKeepingLabel getTimeKeepingLabel() {
        return timeKeepingLabel;
    }

    public void setMessagesLabel(MessagesLabel messagesLabel) {
        this.messagesLabel = messagesLabel;
    }

    public void setMoreJobs(MoreJobs moreJobs) {
        this.moreJobs = moreJobs;
    }

    public void setOnBoardingLabel(OnBoardingLabel onBoardingLabel) {
        this.onBoardingLabel = onBoardingLabel;
    }

    public void setOnDemandLabel(OnDemandLabel onDemandLabel) {
        this.onDemandLabel = onDemandLabel;
    }

    public void setReferUsLabel(ReferUsLabel referUsLabel) {
        this.referUsLabel = referUsLabel;
    }

    public void setTimeKeepingLabel(TimeKeepingLabel timeKeepingLabel) {
        this.timeKeepingLabel = timeKeepingLabel;
    }
}
