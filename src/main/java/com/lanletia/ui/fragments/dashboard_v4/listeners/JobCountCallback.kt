/*
 * Reports a job count, which may be null, or a failure whose cause may be absent.
 */
package com.lanletia.ui.fragments.dashboard_v4.listeners

interface JobCountCallback {
    fun onJobCountSuccess(count: Int?)
    fun onJobCountFailure(error: Throwable? = null)
}
