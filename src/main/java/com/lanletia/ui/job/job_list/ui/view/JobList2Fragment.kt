/*
 * One mutable JobSearchRequest is kept, and the paged list reloads whenever search text, sort
 * order or filters change it, each time cancelling the previous collection. Custom filters and app
 * settings arrive through jobState, the saved location through profileState. The location chip
 * runs a two-step dialog chain, location then radius, whose result is saved through the view model
 * and, once saved, forces a fresh load.
 */
package com.lanletia.ui.job.job_list.ui.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lanletia.AppController
import com.lanletia.databinding.FragmentJoblist2Binding
import com.lanletia.helpers.PreferenceHelper
import com.lanletia.models.JobFilterPreference
import com.lanletia.ui.fragments.job.custom_filter.CustomFilter
import com.lanletia.ui.job.job_detail.apply_now.repository.ProfileRepository
import com.lanletia.ui.job.job_detail.apply_now.repository.ProfileState
import com.lanletia.ui.job.job_detail.ui.view.JobDetailActivity
import com.lanletia.ui.job.job_list.data.models.JobSearchRequest
import com.lanletia.ui.job.job_list.data.models.MobileAppSettings
import com.lanletia.ui.job.job_list.data.repository.JobRepository
import com.lanletia.ui.job.job_list.data.repository.JobState
import com.lanletia.ui.job.job_list.data.repository.RepositoryFunction
import com.lanletia.ui.job.job_list.dialogs.EnterLocationDialog
import com.lanletia.ui.job.job_list.dialogs.EnterRadiusDialog
import com.lanletia.ui.job.job_list.listener.EnterLocationDialogListener
import com.lanletia.ui.job.job_list.listener.EnterRadiusDialogListener
import com.lanletia.ui.job.job_list.ui.adapter.JobDisplayConfig
import com.lanletia.ui.job.job_list.ui.adapter.JobList2Adapter
import com.lanletia.ui.job.job_list.ui.adapter.LoadingStateAdapter
import com.lanletia.ui.job.job_list.ui.dialogs.SortByDialogFragment
import com.lanletia.ui.job.job_list.view_models.JobViewModel
import com.lanletia.ui.job.job_list.view_models.JobViewModelFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The job board: a paged search of the company's jobs by keywords, sorted and narrowed by the
 * company's custom filters, with the location and radius saved to the profile; a job opens its
 * detail screen.
 */
class JobList2Fragment : Fragment(), EnterLocationDialogListener, EnterRadiusDialogListener {

    private var _binding: FragmentJoblist2Binding? = null
    private val binding get() = _binding!!

    private val viewModel: JobViewModel by viewModels { JobViewModelFactory(JobRepository(), ProfileRepository()) }

    /**
     * Set in onViewCreated; the listeners and the filter result read and edit it, so none of them
     * may run earlier.
     */
    private lateinit var request: JobSearchRequest
    private lateinit var adapter: JobList2Adapter
    /**
     * Defaults until GET_APP_SETTINGS arrives; whatever it holds when a job is tapped goes to the
     * detail screen.
     */
    private var mobileAppSettings = MobileAppSettings()
    private var customFilters: List<CustomFilter> = emptyList()
    private var jobFilterPreference = JobFilterPreference()
    /**
     * The coroutine collecting the current paging stream, kept so loadJobs can cancel it.
     */
    private var loadJob: Job? = null

    private val filterPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val selected = result.data?.getBundleExtra(JobFilterActivity.SELECTED_FILTERS)
        // A cancelled pick, or one with no bundle, leaves the request untouched.
        if (result.resultCode != Activity.RESULT_OK || selected == null) return@registerForActivityResult
        // The bundle carries the field name under first and its values under second.
        val field = selected.getString("first") ?: return@registerForActivityResult
        val values = selected.getStringArray("second")?.toList().orEmpty()
        // A new map replaces the old one, so the copy a running query holds is untouched. Example:
        // {Shift=[Day]} with field Shift and no values becomes {}, which hides the chip.
        request.filterCriteria = request.filterCriteria.toMutableMap().apply {
            if (values.isEmpty()) remove(field) else put(field, values)
        }
        showSelectedFilter()
        loadJobs()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentJoblist2Binding.inflate(inflater, container, false).also { _binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val user = AppController.getInstance().dbAccess.user
        // Without a stored user, email and id go in as empty strings.
        request = JobSearchRequest.create("alumni_staffing", false, user?.email ?: "", user?.userID ?: "")

        val prefs = PreferenceHelper.getInstance(requireContext())
        val dateFormat = prefs.getString("job_list_date_config")
        val displayConfig = JobDisplayConfig(dateFormat, prefs.getBoolean("is_show_job_description"))
        // The same date format setting feeds the list rows and the detail screen.
        adapter = JobList2Adapter(displayConfig, viewModel.matchingStrings) { job ->
            startActivity(Intent(requireContext(), JobDetailActivity::class.java)
                .putExtra("Job", job)
                .putExtra("MobileAppSettings", mobileAppSettings)
                .putExtra("DateConfig", dateFormat))
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The footer shows append progress or errors; its retry asks the adapter to repeat the
        // failed page.
        binding.recyclerView.adapter = adapter.withLoadStateFooter(LoadingStateAdapter { adapter.retry() })
        adapter.addLoadStateListener { states ->
            val refreshing = states.refresh is LoadState.Loading
            binding.swipeRefresh.isRefreshing = refreshing
            // The empty message needs the refresh finished and no rows, so a first load that ends
            // with nothing shown also displays it.
            binding.tvNoResults.isVisible = !refreshing && adapter.itemCount == 0
        }
        // Pull-to-refresh forces a refresh, unlike search, sort and filter changes.
        binding.swipeRefresh.setOnRefreshListener { loadJobs(forceRefresh = true) }

        setupSearchAndFilters()
        observeViewModel()

        viewModel.getAppSettings()
        viewModel.getJobCustomFilters()
        viewModel.loadUserProfile()
        loadJobs()
    }

    private fun setupSearchAndFilters() {
        // Only search and done actions are handled; returning false lets other actions keep their
        // default behaviour.
        binding.etSearchActive.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE) return@setOnEditorActionListener false
            request.searchKeywords = textView.text.toString().trim()
            // The keywords are also split on commas for matchingStrings: "a, ,b " becomes [a, b],
            // while the request keeps the whole trimmed text.
            viewModel.updateMatchingStrings(request.searchKeywords.split(",").map { it.trim() }.filter { it.isNotEmpty() })
            loadJobs()
            true
        }
        binding.llSortBy.setOnClickListener {
            SortByDialogFragment { option ->
                binding.tvSortBy.text = option
                // The label is shown as given but stored lowercase in sortingOrder.
                request.sortingOrder = option.lowercase()
                loadJobs()
            }.show(childFragmentManager, "SortByDialogFragment")
        }
        binding.ivFilterActive.setOnClickListener { chooseCustomFilter() }
        binding.cpLocationFilter.setOnClickListener {
            EnterLocationDialog(this).show(childFragmentManager, "EnterLocationDialog")
        }
        binding.cpSelectedFilter.setOnCloseIconClickListener {
            // The close icon clears every field's criteria at once, not just the value shown.
            request.filterCriteria = emptyMap()
            showSelectedFilter()
            loadJobs()
        }
    }

    private fun chooseCustomFilter() {
        // Returns silently until GET_CUSTOM_FILTERS has delivered at least one filter.
        if (customFilters.isEmpty()) return
        MaterialAlertDialogBuilder(requireContext())
            .setItems(customFilters.map { it.fieldLabel }.toTypedArray()) { _, which ->
                val filter = customFilters[which]
                // which indexes customFilters because the dialog lists labels in that same order;
                // the field's current values, or null, pre-select the picker.
                filterPicker.launch(Intent(requireContext(), JobFilterActivity::class.java)
                    .putExtra(JobFilterActivity.CUSTOM_FILTER, filter)
                    .putExtra(JobFilterActivity.PREVIOUS_SELECTED_FILTERS,
                        viewModel.findValues(request.filterCriteria, filter.fieldName)?.toTypedArray()))
            }
            .show()
    }

    private fun showSelectedFilter() {
        val total = viewModel.getTotalSize(request.filterCriteria)
        binding.cpSelectedFilter.isVisible = total > 0
        // The chip shows the first value plus a count of the rest: total 3 gives "Day +2", total 1
        // just "Day", and total 0 hides it.
        binding.cpSelectedFilter.text = viewModel.getFirstValue(request.filterCriteria)
            ?.let { if (total > 1) "$it +${total - 1}" else it }
    }

    private fun observeViewModel() {
        viewModel.jobState.observe(viewLifecycleOwner) { state ->
            binding.progressBar.isVisible = state is JobState.Loading
            // Loading and Error stop here; errors from these calls are not shown.
            if (state !is JobState.Success) return@observe
            when (state.repositoryFunction) {
                // A null filter list becomes empty, null settings keep the previous ones, and a
                // saved preference forces a fresh load only when isSuccess is true.
                RepositoryFunction.GET_CUSTOM_FILTERS -> customFilters = state.customFilters.orEmpty()
                RepositoryFunction.GET_APP_SETTINGS -> state.mobileAppSettings?.let { mobileAppSettings = it }
                RepositoryFunction.UPDATE_JOB_FILTER_PREFERENCE -> if (state.isSuccess == true) loadJobs(forceRefresh = true)
            }
        }
        viewModel.profileState.observe(viewLifecycleOwner) { state ->
            // the location and radius saved to the profile, shown as a new choice is
            val saved = (state as? ProfileState.Success)?.data?.jobFilterPreference ?: return@observe
            // Any other profile state, or a profile without a preference, leaves the current one
            // in place.
            jobFilterPreference = saved
            showLocationFilter()
        }
    }

    private fun loadJobs(forceRefresh: Boolean = false) {
        // Only one collection may feed the adapter, so the previous stream is cancelled first.
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            // copy() freezes the request for this load, so later edits wait for the next loadJobs;
            // collectLatest drops an unfinished submitData when a newer page stream arrives.
            viewModel.getJobs(request.copy(), forceRefresh).collectLatest { adapter.submitData(it) }
        }
    }

    override fun onConfirm(jobFilterPreference: JobFilterPreference) {
        // The dialog's preference replaces the stored one, and onSelectRadius then fills radius
        // and unit on this same object.
        this.jobFilterPreference = jobFilterPreference
        EnterRadiusDialog(this).show(childFragmentManager, "EnterRadiusDialog")
    }

    override fun onSelectRadius(radius: Int, unit: String) {
        jobFilterPreference.radius = radius
        jobFilterPreference.radiusFormat = unit
        // The chip updates before the save, so it shows the choice even if the save fails.
        showLocationFilter()
        viewModel.updateJobFilterPreference(jobFilterPreference)
    }

    private fun showLocationFilter() {
        // Null parts print empty and the result is trimmed: no address, radius 10 and "mi" give
        // "10 mi".
        binding.cpLocationFilter.text = with(jobFilterPreference) { "${address ?: ""} $radius ${radiusFormat ?: ""}".trim() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment, which can outlive its view, holds no destroyed views.
        _binding = null
    }
}
