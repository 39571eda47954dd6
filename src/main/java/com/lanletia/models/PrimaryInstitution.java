/*
 * Check isSuccess before using the name: a missing "success" key reads as false and a missing
 * "institution_name" as null.
 */
package com.lanletia.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Bank institution found for a routing number.
 */
public class PrimaryInstitution {
    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("institution_name")
    @Expose
    private String institutionName;

    public boolean isSuccess() {
        return success;
    }

    public String getInstitutionName() {
        return institutionName;
    }
}
