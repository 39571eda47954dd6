/*
 * A read-only Gson holder of two nested settings objects under the keys crisp and tempworks. Each
 * getter returns null when its key is missing, so callers check before reading any flag.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Third-party integrations switched on for the company in the app settings.
 */
public class Integrations {
    @SerializedName("crisp")
    @Expose
    private CrispIntegration crispIntegration;

    @SerializedName("tempworks")
    @Expose
    private TempWorksIntegration tempWorksIntegration;

    public CrispIntegration getCrispIntegration() {
        return crispIntegration;
    }

    public TempWorksIntegration getTempWorksIntegration() {
        return tempWorksIntegration;
    }
}
