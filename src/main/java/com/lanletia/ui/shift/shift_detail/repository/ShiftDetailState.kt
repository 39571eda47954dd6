/*
 * Result of a shift answer: Success carries jobOfferStatus (-1, 1 or 2), and Error carries an
 * optional server code.
 */
package com.lanletia.ui.shift.shift_detail.repository

// State definitions
sealed class ShiftDetailState {
    data class Success(val message: String, val status: Int = -1) : ShiftDetailState()
    data class Error(val message: String, val errorCode: String? = null) : ShiftDetailState()
    data object Loading : ShiftDetailState()
}
