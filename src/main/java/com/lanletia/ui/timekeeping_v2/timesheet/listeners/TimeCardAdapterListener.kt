/*
 * Single no-argument callback signalling that a time card was selected.
 */
package com.lanletia.ui.timekeeping_v2.timesheet.listeners

interface TimeCardAdapterListener {
    fun onSelectTimeCard()
}
