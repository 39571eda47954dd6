package com.lanletia.ui.pay_history.list.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Details of one paycheck: amounts, hours, and the taxes and adjustments withheld. The defaults
 * give the no-argument constructor an empty paycheck.
 */
data class PayHistoryDetail(
    @Expose
    @SerializedName("checkNumber")
    val checkNumber: Long = 0,

    @Expose
    @SerializedName("checkDate")
    val checkDate: String = "",

    @Expose
    @SerializedName("takeHome")
    val takeHome: Double = 0.0,

    @Expose
    @SerializedName("grossPay")
    val grossPay: Double = 0.0,

    @Expose
    @SerializedName("totalHours")
    val totalHours: String = "",

    @Expose
    @SerializedName("totalEmployeeTaxAmountWithheld")
    val totalEmployeeTaxAmountWithheld: Double = 0.0,

    @Expose
    @SerializedName("totalAdjustmentAmountWithheld")
    val totalAdjustmentAmountWithheld: Double = 0.0,

    @Expose
    @SerializedName("taxes")
    val taxes: Taxes = Taxes(),

    @Expose
    @SerializedName("adjustments")
    val adjustments: Adjustments = Adjustments()
) : Serializable
