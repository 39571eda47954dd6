/*
 * Holds one company location read by Gson, mapping the JSON key "_id" onto id; name and timezone
 * may be null.
 */
package com.lanletia.ui.timekeeping_v2.timesheet.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CompanyLocation(
    @SerializedName("_id") @Expose var id: String,
    @SerializedName("name") @Expose var name: String? = null,
    @SerializedName("timezone") @Expose var timezone: String? = null
): Serializable
