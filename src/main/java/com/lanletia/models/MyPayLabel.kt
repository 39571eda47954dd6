/*
 * Gson maps label, plural form and icon from JSON; only the singular label is declared non-null.
 */
package com.lanletia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MyPayLabel(
    @SerializedName("label")
    @Expose
    val label: String,
    @SerializedName("label_plural")
    @Expose
    val labelPlural: String?,
    @SerializedName("icon")
    @Expose
    val icon: String?
)
