package com.lanletia.ui.career_resources.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One page of the career resources call.
 */
data class CareerResourcesResponse(
    @SerializedName("items")
    @Expose
    val items: List<CareerResources>?
)
