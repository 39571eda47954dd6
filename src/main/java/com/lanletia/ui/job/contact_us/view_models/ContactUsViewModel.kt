/*
 * Exposes branch-location loading as observable state: loadBranchLocations sets Loading at once,
 * runs the repository fetch on the IO dispatcher inside viewModelScope, then posts the returned
 * ContactUsState, so observers see Loading before each result.
 */
package com.lanletia.ui.job.contact_us.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanletia.ui.job.contact_us.repository.ContactUsRepository
import com.lanletia.ui.job.contact_us.repository.ContactUsState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ContactUsViewModel(private val contactUsRepository: ContactUsRepository) : ViewModel() {

    private val _contactUsState = MutableLiveData<ContactUsState>()
    val contactUsState: LiveData<ContactUsState> = _contactUsState

    fun loadBranchLocations() = launchContactUsLoadingState {
        contactUsRepository.fetchBranchLocations()
    }

    private fun launchContactUsLoadingState(operation: suspend () -> ContactUsState) {
        // Assigning value directly requires the caller to be on the main thread.
        _contactUsState.value = ContactUsState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            val result = operation()
            // postValue is used because this runs on an IO thread, where setting value would
            // throw.
            _contactUsState.postValue(result)
        }
    }
}
