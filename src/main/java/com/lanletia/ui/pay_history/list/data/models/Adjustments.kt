package com.lanletia.ui.pay_history.list.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Adjustments withheld from a paycheck and how many there are.
 */
data class Adjustments(
    @Expose
    @SerializedName("data")
    val data: List<Adjustment>,

    @Expose
    @SerializedName("totalCount")
    val totalCount: Int
) : Serializable {

    /**
     * The no-argument constructor gives an empty list with a count of zero.
     */
    constructor() : this(emptyList(), 0)
}
