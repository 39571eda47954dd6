/*
 * Loads one job's detail through the repository and exposes the progress as a StateFlow. The flow
 * starts Idle, switches to Loading, then holds whatever state the repository returns.
 */
package com.lanletia.ui.job.job_detail.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanletia.ui.job.job_detail.data.repository.JobDetailRepository
import com.lanletia.ui.job.job_detail.data.repository.JobDetailState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class JobDetailViewModel(
    private val repository: JobDetailRepository
) : ViewModel() {

    private val _jobDetailState = MutableStateFlow<JobDetailState>(JobDetailState.Idle)
    val jobDetailState: StateFlow<JobDetailState> = _jobDetailState.asStateFlow()

    fun loadJobDetail(jobId: String) {
        // Loading is set before the coroutine starts, so collectors see it even if the fetch ends
        // quickly.
        setLoadingState()

        viewModelScope.launch {
            // Only the repository call runs on the IO dispatcher; the state is written back in
            // viewModelScope's own context.
            val result = withContext(Dispatchers.IO) {
                repository.fetchJobDetail(jobId)
            }

            _jobDetailState.value = result
        }
    }

    private fun setLoadingState() {
        _jobDetailState.value = JobDetailState.Loading
    }
}
