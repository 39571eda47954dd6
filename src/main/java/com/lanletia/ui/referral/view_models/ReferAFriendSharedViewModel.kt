/*
 * Holds a referred person's first name, last name, phone and email, plus a clear-on-update flag.
 * Each is kept private as mutable LiveData and exposed read-only, so only these setters change
 * them.
 */
package com.lanletia.ui.referral.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ReferAFriendSharedViewModel : ViewModel() {
    private val _isClearOnDataUpdate = MutableLiveData<Boolean>()
    val isClearOnDataUpdate: LiveData<Boolean> get() = _isClearOnDataUpdate

    private val _firstName = MutableLiveData<String>()
    val firstName: LiveData<String> get() = _firstName

    private val _lastName = MutableLiveData<String>()
    val lastName: LiveData<String> get() = _lastName

    private val _phoneNumber = MutableLiveData<String>()
    val phoneNumber: LiveData<String> get() = _phoneNumber

    private val _emailAddress = MutableLiveData<String>()
    val emailAddress: LiveData<String> get() = _emailAddress

    /**
     * Each setter uses setValue, so all of them must be called on the main thread; observers that
     * attach later still get the last value.
     */
    fun setClearOnDataUpdate(value: Boolean) {
        _isClearOnDataUpdate.value = value
    }

    fun setFirstName(value: String) {
        _firstName.value = value
    }

    fun setLastName(value: String) {
        _lastName.value = value
    }

    fun setPhoneNumber(value: String) {
        _phoneNumber.value = value
    }

    fun setEmailAddress(value: String) {
        _emailAddress.value = value
    }
}
