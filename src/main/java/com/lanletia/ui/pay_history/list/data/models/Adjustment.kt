package com.lanletia.ui.pay_history.list.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson fills this class from the fields "adjustmentName" and "adjustmentAmountWithheld".
 */
data class Adjustment(
    @Expose
    @SerializedName("adjustmentName")
    val adjustmentName: String,

    @Expose
    @SerializedName("adjustmentAmountWithheld")
    val adjustmentAmountWithheld: Double
) : Serializable
