package com.lanletia.ui.pay_history.list.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * One paycheck in the pay history list, with its full details. checkDate is
 * "yyyy-MM-dd'T'HH:mm:ss".
 */
data class PayHistoryData(
    @Expose
    @SerializedName("payCheckId")
    val payCheckId: String,

    @Expose
    @SerializedName("checkNumber")
    val checkNumber: Long,

    @Expose
    @SerializedName("checkDate")
    val checkDate: String,

    @Expose
    @SerializedName("totalHours")
    val totalHours: String,

    @Expose
    @SerializedName("takeHome")
    val takeHome: Double,

    @Expose
    @SerializedName("details")
    val details: PayHistoryDetail
) : Serializable
