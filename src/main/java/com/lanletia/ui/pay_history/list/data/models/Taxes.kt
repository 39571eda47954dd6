/*
 * Wraps a list of Tax entries together with a total count, both read from JSON.
 */
package com.lanletia.ui.pay_history.list.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Taxes(
    @Expose
    @SerializedName("data")
    val data: List<Tax>,

    @Expose
    @SerializedName("totalCount")
    val totalCount: Int
) : Serializable {
    
    /**
     * The no-argument form gives an empty list and a count of zero.
     */
    constructor() : this(emptyList(), 0)
}
