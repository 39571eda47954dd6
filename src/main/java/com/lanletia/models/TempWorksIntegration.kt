/*
 * Single non-null flag telling whether this integration is enabled.
 */
package com.lanletia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TempWorksIntegration(
    @SerializedName("enabled")
    @Expose
    val enabled: Boolean
)
