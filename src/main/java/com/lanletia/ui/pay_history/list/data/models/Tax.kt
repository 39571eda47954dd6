/*
 * Holds one jurisdiction's withheld tax amount, mapped from the named JSON keys, and is
 * Java-serializable.
 */
package com.lanletia.ui.pay_history.list.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Tax(
    @Expose
    @SerializedName("taxJurisdiction")
    val taxJurisdiction: String,

    @Expose
    @SerializedName("taxAmountWithheld")
    val taxAmountWithheld: Double
) : Serializable
