/*
 * Two LiveData flags that start false and change only through the mark methods; an observer
 * receives the latest value when it starts observing, so a screen that returns later still sees a
 * pending true.
 */
package com.lanletia.ui.job.job_detail.apply_now.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Tells the screens of one activity that the apply-now sheet changed the resume or the avatar,
 * so they reload the profile; they mark it back once they have.
 */
class ApplyNowSharedViewModel : ViewModel() {

    private val _isResumeChanged = MutableLiveData(false)
    val isResumeChanged: LiveData<Boolean> = _isResumeChanged

    private val _isAvatarChanged = MutableLiveData(false)
    val isAvatarChanged: LiveData<Boolean> = _isAvatarChanged

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun markResumeAsChanged(changed: Boolean) {
        _isResumeChanged.value = changed
    }

    fun markAvatarAsChanged(changed: Boolean) {
        _isAvatarChanged.value = changed
    }
}
