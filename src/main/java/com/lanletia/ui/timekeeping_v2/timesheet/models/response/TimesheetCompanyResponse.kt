/*
 * Wraps the reply listing timesheet companies, with a success flag and TimeSheetCompany entries
 * under "data".
 */
package com.lanletia.ui.timekeeping_v2.timesheet.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lanletia.ui.timekeeping_v2.timesheet.models.TimeSheetCompany

/**
 * Constructed in code, it defaults to false and an empty list.
 */
data class TimesheetCompanyResponse(
    @SerializedName("success") @Expose var success: Boolean = false,
    @SerializedName("data") @Expose var data: List<TimeSheetCompany> = ArrayList()
)
