/*
 * Holds a job filter's address, string coordinates, radius and radius format, which Gson maps from
 * snake_case JSON keys.
 */
package com.lanletia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field has a default, so a no-argument constructor also exists.
 */
data class JobFilterPreference(
    @SerializedName("address")
    @Expose
    var address: String? = null,

    @SerializedName("longitude")
    @Expose
    var longitude: String? = null,

    @SerializedName("latitude")
    @Expose
    var latitude: String? = null,

    @SerializedName("radius")
    @Expose
    var radius: Int = 0,

    @SerializedName("radius_format")
    @Expose
    var radiusFormat: String? = null
): Serializable
