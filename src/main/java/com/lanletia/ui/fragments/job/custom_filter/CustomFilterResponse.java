/*
 * Gson model whose data array maps onto customFilterList; when the response omits them, success
 * reads false and the list null.
 */
package com.lanletia.ui.fragments.job.custom_filter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the custom filters call.
 */
public class CustomFilterResponse {
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("data")
    @Expose
    private List<CustomFilter> customFilterList;

    public List<CustomFilter> getCustomFilterList() {
        return customFilterList;
    }

    public boolean isSuccess() {
        return success;
    }
}
