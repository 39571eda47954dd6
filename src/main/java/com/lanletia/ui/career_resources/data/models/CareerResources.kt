package com.lanletia.ui.career_resources.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A career resource (document, link or video) published by the company; type picks the icon and
 * fileUrl is what opens.
 */
data class CareerResources(
    @SerializedName("_id")
    @Expose
    val id: String,

    @SerializedName("title")
    @Expose
    val title: String?,

    @SerializedName("description")
    @Expose
    val description: String?,

    @SerializedName("type")
    @Expose
    val type: String,

    @SerializedName("file_url")
    @Expose
    val fileUrl: String?,

    @SerializedName("created_at")
    @Expose
    val createdAt: String?,

    @SerializedName("updated_at")
    @Expose
    val updatedAt: String?
)
