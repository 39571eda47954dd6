/*
 * Builds PayHistoryListViewModel with the given repository for ViewModelProvider; a request for
 * any other class throws IllegalArgumentException naming that class.
 */
package com.lanletia.ui.pay_history.list.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanletia.ui.pay_history.list.data.repository.PayHistoryListRepository

class PayHistoryListViewModelFactory(
    private val payHistoryListRepository: PayHistoryListRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel itself, which
        // still returns this class.
        if (modelClass.isAssignableFrom(PayHistoryListViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PayHistoryListViewModel(payHistoryListRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
