/*
 * Describes a company for timesheet data as Gson reads it: required id, name and timezone, an
 * optional logo, and its CompanyLocation entries nested under "locations".
 */
package com.lanletia.ui.timekeeping_v2.timesheet.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TimeSheetCompany(
    @SerializedName("_id") @Expose val id: String,
    @SerializedName("logo") @Expose val logo: String?,
    @SerializedName("name") @Expose val name: String,
    @SerializedName("timezone") @Expose val timezone: String,
    @SerializedName("locations") @Expose var locations: ArrayList<CompanyLocation> = ArrayList()
): Serializable
