/*
 * Holds the job-list screen state. Job search results come back as a paging flow from the
 * repository, which is cached in viewModelScope and reused until the search inputs change. The
 * settings, custom-filter and filter-preference calls each set Loading and then pass every state
 * the repository emits into the one shared jobState, so these calls overwrite each other's
 * results. Profile loading runs separately on the IO dispatcher and reports through its own
 * profileState.
 */
package com.lanletia.ui.job.job_list.view_models

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.lanletia.models.Job
import com.lanletia.models.JobFilterPreference
import com.lanletia.ui.job.job_detail.apply_now.repository.ProfileRepository
import com.lanletia.ui.job.job_detail.apply_now.repository.ProfileState
import com.lanletia.ui.job.job_list.data.models.JobSearchRequest
import com.lanletia.ui.job.job_list.data.repository.JobRepository
import com.lanletia.ui.job.job_list.data.repository.JobState
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class JobViewModel(
    private val jobRepository: JobRepository,
    private val profileRepository: ProfileRepository
) : ViewModel() {

    /**
     * These three values are the criteria from the last rebuilt search, and getJobs compares
     * against them to decide whether the cached flow can be reused.
     */
    private var currentSortKey: String? = null
    private var currentKeywords: String? = null
    private var currentFilter: Map<String, List<String>>? = null
    /**
     * A null value makes the next getJobs call build and store a new flow.
     */
    private var currentPagingData: Flow<PagingData<Job>>? = null
    private val _jobState: MutableLiveData<JobState> = MutableLiveData<JobState>()
    val jobState: LiveData<JobState>
        get() = _jobState

    val keywords = MutableLiveData<String>()
    private val _hasKeywords = MutableLiveData<Boolean>()
    val hasKeywords: LiveData<Boolean>
        get() = _hasKeywords

    private val _hasFilter = MutableLiveData<Boolean>()
    val hasFilter: LiveData<Boolean>
        get() = _hasFilter


    private val _matchingStrings = MutableStateFlow<List<String>>(emptyList())
    val matchingStrings: StateFlow<List<String>> = _matchingStrings

    private val _profileState: MutableLiveData<ProfileState> = MutableLiveData()
    val profileState: LiveData<ProfileState>
        get() = _profileState

    companion object {
        private const val TAG = "JobViewModel"
    }

    // Reuses the cached paging flow unless a refresh is forced or the sort, keywords or filters changed.
    fun getJobs(body: JobSearchRequest, forceRefresh: Boolean = false): Flow<PagingData<Job>> {
        Log.d(TAG, "getItems called with body: $body")
        val sortingOrder = body.sortingOrder
        val searchKeywords = body.searchKeywords
        val filterCriteria = body.filterCriteria

        // A forced refresh only drops the cached flow, so the stored criteria and the hasKeywords
        // and hasFilter flags stay as they were.
        if (forceRefresh) {
            currentPagingData = null
        } else if (
            currentSortKey != sortingOrder ||
            currentKeywords != searchKeywords ||
            !areFiltersEqualStrict(currentFilter ?: mapOf(), filterCriteria)
        ) {
            currentSortKey = sortingOrder
            // Each flag is re-emitted only when its own part changed, so a change of sort alone
            // emits neither flag.
            if (currentKeywords != searchKeywords) {
                _hasKeywords.value = searchKeywords.isNotEmpty()
            }
            // This check has to run before currentFilter is replaced below, so that it still
            // compares against the previous filters.
            if (!areFiltersEqualStrict(currentFilter ?: mapOf(), filterCriteria)) {
                _hasFilter.value = filterCriteria.isNotEmpty()
            }
            currentKeywords = searchKeywords
            // The copy gives each stored value list its own instance, separate from the request's
            // lists.
            currentFilter = filterCriteria.deepCopy()
            currentPagingData = null
        }

        // The paging flow is cached before catch is applied, and an error is reported only when
        // the exception carries a message.
        return currentPagingData ?: jobRepository
            .getJobs(body)
            .cachedIn(viewModelScope)
            .catch { e ->
                e.message?.let { _jobState.value = JobState.Error(it) }

            }
            .also { currentPagingData = it }
    }

    fun getAppSettings() {
        // Loading is set on the calling thread before the collection starts, so observers see it
        // first.
        _jobState.value = JobState.Loading
        viewModelScope.launch {
            jobRepository.getAppSettings().collect { jobState ->
                _jobState.value = jobState
            }
        }
    }

    private fun areFiltersEqualStrict(
        map1: Map<String, List<String>>,
        map2: Map<String, List<String>>
    ): Boolean {
        // Keys must match and each key's lists must have equal size and equal element sets, so
        // order is ignored. For example, ["a","b"] equals ["b","a"], and ["a","a","b"] also equals
        // ["a","b","b"] (size 3, set {a,b}).
        if (map1.size != map2.size) return false
        return map1.all { (key, values) ->
            val otherValues = map2[key]
            otherValues != null && values.size == otherValues.size && values.toSet() == otherValues.toSet()
        }
    }

    private fun Map<String, List<String>>.deepCopy(): Map<String, List<String>> {
        return this.mapValues { it.value.toList() }
    }


    fun getJobCustomFilters() {
        _jobState.value = JobState.Loading
        viewModelScope.launch {
            jobRepository.getCustomFilters().collect { jobState ->
                _jobState.value = jobState
            }
        }
    }

    fun updateJobFilterPreference(jobFilterPreference: JobFilterPreference) {
        _jobState.value = JobState.Loading
        // The request is a map of Serializable values that pairs a fixed company id with the
        // chosen preference.
        val request = hashMapOf<String, Serializable>(
            "company_id" to "example_agency",
            "job_filter_preference" to jobFilterPreference
        )
        viewModelScope.launch {
            jobRepository.updateJobFilterPreference(request).collect { jobState ->
                _jobState.value = jobState
            }
        }
    }

    fun loadUserProfile() = launchProfileLoadingState { profileRepository.fetchProfile() }

    private fun launchProfileLoadingState(
        operation: suspend () -> ProfileState
    ) {
        _profileState.value = ProfileState.Loading
        // The operation runs on the IO dispatcher, so its result is delivered with postValue
        // instead of setting value directly.
        viewModelScope.launch(Dispatchers.IO) {
            _profileState.postValue(operation())
        }
    }

    fun updateMatchingStrings(newStrings: List<String>) {
        _matchingStrings.value = newStrings
    }


    /**
     * This returns null when the key is absent.
     */
    fun findValues(map: Map<String, @JvmSuppressWildcards List<String>>, key: String): List<String>? {
        return map[key]
    }


    /**
     * This takes the first list in the map's iteration order, and returns null if the map or that
     * first list is empty.
     */
    fun getFirstValue(map: Map<String, List<String>>): String? {
        return map.values.firstOrNull()?.firstOrNull()
    }

    /**
     * For example, {a=[x,y], b=[z]} gives 3.
     */
    fun getTotalSize(map: Map<String, List<String>>): Int = map.values.sumOf { it.size }
}
