/*
 * Immutable pair of a success flag and a message string.
 */
package com.lanletia.models

data class ErrorResponse(val success: Boolean, val message: String)
