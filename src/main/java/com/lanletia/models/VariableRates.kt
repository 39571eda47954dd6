/*
 * Holds one named rate as Gson reads it, pairing a pay amount and a bill amount, each with its own
 * frequency text.
 */
package com.lanletia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable, so instances can go through Java serialization.
 */
data class VariableRates (
    @Expose
    @SerializedName("rateName")
    val rateName: String,

    @Expose
    @SerializedName("payRate")
    val payRate: Int,

    @Expose
    @SerializedName("payRateFrequency")
    val payRateFrequency: String,

    @Expose
    @SerializedName("billRate")
    val billRate: Int,

    @Expose
    @SerializedName("billRateFrequency")
    val billRateFrequency: String

) : Serializable
