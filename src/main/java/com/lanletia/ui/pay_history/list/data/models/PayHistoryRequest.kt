/*
 * Describes one page request for a user's pay history. Pages start at 1 with 10 items each unless
 * other values are given.
 */
package com.lanletia.ui.pay_history.list.data.models

/**
 * Which user's pay history to load and which page; currentPage is var so one instance can be
 * reused as the list pages.
 */
data class PayHistoryRequest(
    val userId: String,
    var currentPage: Int = DEFAULT_PAGE,
    val itemsPerPage: Int = DEFAULT_ITEMS_PER_PAGE
) {
    companion object {
        private const val DEFAULT_PAGE = 1
        private const val DEFAULT_ITEMS_PER_PAGE = 10
    }
}
