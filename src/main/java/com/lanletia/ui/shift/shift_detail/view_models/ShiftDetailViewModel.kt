/*
 * Each request first sets its LiveData to Loading on the calling thread. It then fetches on a
 * viewModelScope coroutine and posts the state the repository returns. Both actions go through
 * send, which builds a new ShiftDetailRepository for each request and runs the given call on it.
 * answerOffer passes true as the first argument of handleShiftResponse and sendInterest passes
 * false. The jobs are cancelled along with the view model's scope.
 */
package com.lanletia.ui.shift.shift_detail.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanletia.models.InterestRequest
import com.lanletia.ui.fragments.rapid_deployment.model.Shift
import com.lanletia.ui.shift.shift_detail.repository.ProfileRepository
import com.lanletia.ui.shift.shift_detail.repository.ProfileState
import com.lanletia.ui.shift.shift_detail.repository.ShiftDetailRepository
import com.lanletia.ui.shift.shift_detail.repository.ShiftDetailState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * State of the shift details page: the worker's profile (whose verification decides whether
 * interest can be sent) and the answer to an offer or an interest request. The repositories call
 * the server synchronously, so they run on the IO dispatcher and their results are posted.
 */
class ShiftDetailViewModel : ViewModel() {

    private val _profileState = MutableLiveData<ProfileState>()
    val profileState: LiveData<ProfileState> get() = _profileState

    private val _shiftDetailState = MutableLiveData<ShiftDetailState>()
    val shiftDetailState: LiveData<ShiftDetailState> get() = _shiftDetailState

    fun loadProfile() {
        // Set with value, so callers must be on the main thread; the result arrives later through
        // postValue.
        _profileState.value = ProfileState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            _profileState.postValue(ProfileRepository().fetchProfile())
        }
    }

    /** Accepts (reason null) or declines the offered shift. */
    fun answerOffer(shift: Shift, reason: String?) {
        send { handleShiftResponse(true, reason, shift) }
    }

    /**
     * Interested (reason null) or not interested in the shift; offerType "byDates" sends the
     * days picked, the conditions go along when given.
     */
    fun sendInterest(shift: Shift, reason: String?, offerType: String?, dates: List<String>?, interestRequest: InterestRequest?) {
        send { handleShiftResponse(false, reason, shift, offerType, dates, interestRequest) }
    }

    /**
     * The lambda takes the repository as its receiver, so callers write the repository call
     * directly.
     */
    private fun send(request: ShiftDetailRepository.() -> ShiftDetailState) {
        _shiftDetailState.value = ShiftDetailState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            _shiftDetailState.postValue(ShiftDetailRepository().request())
        }
    }
}
