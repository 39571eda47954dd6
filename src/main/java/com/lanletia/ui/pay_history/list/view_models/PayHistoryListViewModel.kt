/*
 * Supplies one user's pay-history paging flow and reports load errors as text through the
 * errorMessage LiveData.
 */
package com.lanletia.ui.pay_history.list.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.lanletia.ui.pay_history.list.data.models.PayHistoryData
import com.lanletia.ui.pay_history.list.data.models.PayHistoryRequest
import com.lanletia.ui.pay_history.list.data.repository.PayHistoryListRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class PayHistoryListViewModel(
    private val payHistoryListRepository: PayHistoryListRepository
) : ViewModel() {

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage

    /**
     * Set on the first call and returned by every later call, so the userId of the first call
     * fixes the data for the lifetime of this ViewModel.
     */
    private var currentPagingData: Flow<PagingData<PayHistoryData>>? = null

    fun getPayHistories(userId: String): Flow<PagingData<PayHistoryData>> {
        return currentPagingData ?: payHistoryListRepository.getPayHistories(
            PayHistoryRequest(
                userId = userId
            )
        )
            .cachedIn(viewModelScope)
            .catch { e ->
                e.message?.let { message ->
                    _errorMessage.value = message
                }
            }
            .also { currentPagingData = it }
    }
}
