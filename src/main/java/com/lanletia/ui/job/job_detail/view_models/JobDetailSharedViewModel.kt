/*
 * Stores one shared applied flag as LiveData; observers see no value until setIsApplied is first
 * called.
 */
package com.lanletia.ui.job.job_detail.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class JobDetailSharedViewModel : ViewModel() {

    private val _isApplied = MutableLiveData<Boolean>()
    val isApplied: LiveData<Boolean> = _isApplied

    fun setIsApplied(isApplied: Boolean) {
        _isApplied.value = isApplied
    }
}
