/*
 * Closed set of token outcomes: Success, or Error carrying a message.
 */
package com.lanletia.models

sealed class TokenStatus {
    data object Success : TokenStatus()
    data class Error(val message: String) : TokenStatus()
}
