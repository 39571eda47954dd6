/*
 * Shows the current user's approved timesheets in a paged list, with a shimmer placeholder while
 * the list refreshes. Once the view is inflated, onViewCreated builds the adapter, starts
 * collecting paged data from the view model, and then wires the load-state and error observers.
 * Item taps and outside refresh requests both go through the TimekeepingActivity singleton, which
 * this fragment hooks into when it builds the adapter.
 */
package com.lanletia.ui.timekeeping_v2.timesheet.timesheets.approved

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanletia.databinding.FragmentTkApprovedBinding
import com.lanletia.ui.timekeeping_v2.Injection
import com.lanletia.ui.timekeeping_v2.TimekeepingActivity
import com.lanletia.ui.timekeeping_v2.timesheet.timesheets.data.repository.TimesheetState
import com.lanletia.ui.timekeeping_v2.timesheet.timesheets.pending.TimesheetAdapter
import com.lanletia.ui.timekeeping_v2.timesheet.timesheets.viewmodel.TimesheetViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class ApprovedTimesheetFragment : Fragment() {
    private lateinit var binding: FragmentTkApprovedBinding
    lateinit var adapter: TimesheetAdapter
    private val viewModel: TimesheetViewModel by viewModels { Injection.provideTimesheetViewModelFactory() }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTkApprovedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This order matters: initData and initObservers both use the lateinit adapter, so
        // initAdapter must run first.
        initAdapter()
        initData()
        initObservers()
    }
    private fun initAdapter(){
        TimekeepingActivity.instance.onRefreshApprovedTimesheet={
            adapter.refresh()
        }
        adapter = TimesheetAdapter { TimekeepingActivity.instance.onSelectTimesheet.invoke(it) }
        binding.rvTimesheet.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTimesheet.adapter=adapter
    }
    private fun initData(){
        // The view's lifecycleScope is used, so this collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // The "approved" status string selects which timesheets are fetched. collectLatest
            // drops an unfinished submitData when a newer PagingData arrives.
            viewModel.getTimeSheet(
                TimekeepingActivity.instance.userProfile.userId, "approved"
            ).collectLatest {
                adapter.submitData(it)
            }
        }
    }

    private fun initObservers(){
        // Only the refresh state drives the shimmer, so loading more items at the end of the list
        // never hides the list.
        adapter.addLoadStateListener { loadState ->
            if (loadState.refresh is LoadState.Loading) {
                showShimmer()
            } else {
                hideShimmer()
            }
        }

        // An error hides the shimmer and shows its message in a toast. Success needs no action
        // because rows arrive through the paging flow.
        viewModel.timesheetState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is TimesheetState.Error -> {
                    hideShimmer()
                    Toast.makeText(requireContext(), state.message, Toast.LENGTH_SHORT).show()
                }
                TimesheetState.Loading -> {
                    // Loading is shown through the adapter's load state listener.
                }
                is TimesheetState.Success -> {
                }
            }
        }
    }

    /**
     * showShimmer and hideShimmer set opposite visibilities, so only one of the placeholder and
     * the list is visible at a time.
     */
    private fun showShimmer() {
        binding.shimmerLayout.root.startShimmer()
        binding.shimmerLayout.root.visibility = View.VISIBLE
        binding.rvTimesheet.visibility = View.GONE
    }

    private fun hideShimmer() {
        binding.shimmerLayout.root.stopShimmer()
        binding.shimmerLayout.root.visibility = View.GONE
        binding.rvTimesheet.visibility = View.VISIBLE
    }
}
