/*
 * Runs referral requests through the repository and publishes their outcome as a single state
 * stream: each request first shows Loading, then the repository's result. Sending by phone,
 * sending by email and fetching a share message all share this path.
 */
package com.lanletia.ui.referral.view_models

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lanletia.models.ReferAFriend
import com.lanletia.ui.referral.data.repository.ReferAFriendRepository
import com.lanletia.ui.referral.data.repository.ReferAFriendState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReferAFriendViewModel(
    private val repository: ReferAFriendRepository
) : ViewModel() {

    private val _referAFriendState = MutableLiveData<ReferAFriendState>()
    val referAFriendState: LiveData<ReferAFriendState>
        get() = _referAFriendState

    private val isFetchingUserProfile = MutableLiveData<Boolean>()

    fun referAFriend(isJob: Int, referral: ReferAFriend, isByPhone: Boolean) {
        launchReferAFriendLoadingState {
            Log.d(TAG, "referAFriend(isJob: $isJob, referral: ${referral}, isByPhone: $isByPhone)")
            if (isByPhone) {
                repository.referAFriendByPhone(isJob, referral)
            } else {
                repository.referAFriendByEmail(isJob, referral)
            }
        }
    }

    fun getShareMessage(isJob: Int, referral: ReferAFriend) {
        launchReferAFriendLoadingState {
            repository.getShareMessage(isJob, referral)
        }
    }

    private fun launchReferAFriendLoadingState(
        operation: suspend () -> ReferAFriendState?
    ) {
        // Set synchronously, so callers must be on the main thread; observers see Loading before
        // any work starts.
        _referAFriendState.value = ReferAFriendState.Loading

        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed off the main thread; a null result is posted as it is, and
            // overlapping calls end with whichever result finishes last.
            _referAFriendState.postValue(operation())
        }
    }


    /**
     * Hands out the mutable holder itself, so callers can both set and observe it; nothing in this
     * class writes it.
     */
    fun isFetchingUserProfile(): MutableLiveData<Boolean> {
        return this@ReferAFriendViewModel.isFetchingUserProfile
    }

    companion object {
        private const val TAG = "ReferAFriendViewModel"
    }
}
