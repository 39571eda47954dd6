package com.lanletia.ui.pay_history.list.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One page of the pay history call.
 */
data class PayHistoryResponse(
    @Expose
    @SerializedName("data")
    val data: List<PayHistoryData>
)
