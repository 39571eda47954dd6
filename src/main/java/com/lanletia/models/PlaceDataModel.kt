/*
 * Serializable holder of a nullable location string and place ID.
 */
package com.lanletia.models

import java.io.Serializable

data class PlaceDataModel(
    var location: String? = null,
    var placeId: String? = null
): Serializable
