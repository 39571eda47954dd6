/*
 * Shows a paged list of the current user's pending timesheets, with a shimmer placeholder while
 * the list loads. The adapter is built first, then paging data from the view model is fed into it,
 * and then the listeners are attached. Row taps and the add button are forwarded to callbacks on
 * the shared instance from getInstance(). That instance calls back through
 * setOnRefreshPendingTimesheet to patch one row or reload the whole list.
 */
package com.lanletia.ui.timekeeping_v2.timesheet.timesheets.pending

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
import com.lanletia.databinding.FragmentTkPendingBinding
import com.lanletia.ui.timekeeping_v2.Injection
import com.lanletia.ui.timekeeping_v2.TimekeepingActivity.Companion.getInstance
import com.lanletia.ui.timekeeping_v2.timesheet.timesheets.data.repository.TimesheetState
import com.lanletia.ui.timekeeping_v2.timesheet.timesheets.viewmodel.TimesheetViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PendingTimesheetFragment : Fragment() {
    private lateinit var binding : FragmentTkPendingBinding
    private val viewModel: TimesheetViewModel by viewModels { Injection.provideTimesheetViewModelFactory() }
    /**
     * Set in initAdapter; it must run before initData and initObservers, because both use the
     * adapter.
     */
    lateinit var adapter: TimesheetAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        binding = FragmentTkPendingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
        initData()
        initObservers()
        binding.fabAdd.setOnClickListener {
            getInstance().onCreateTimesheet.invoke()
        }
    }

    private fun initObservers() {
        // A non-null timesheet updates its row in place; null reloads the whole list
        getInstance().setOnRefreshPendingTimesheet {
            if (it != null) {
                // The row is found by id in the currently loaded snapshot, so only items already
                // paged in can match; a list re-made on return has none yet, and the rows it then
                // shows are the timesheets the detail screen already updated.
                val position = adapter.snapshot().items.indexOfFirst { timeSheet ->
                    timeSheet.id == it.id
                }
                // indexOfFirst gives -1 when no loaded item has that id, and then the list is left
                // unchanged.
                if (position != -1) adapter.updateTimeCards(position, it)
            } else {
                // The list is hidden before the reload starts, and the load-state listener shows
                // it again once the refresh is no longer loading.
                showShimmer()
                adapter.refresh()
            }
        }

        // Only the refresh state counts here: Loading shows the shimmer, while NotLoading or Error
        // hides it, so append loads never bring the placeholder back.
        adapter.addLoadStateListener { loadState ->
            if (loadState.refresh is LoadState.Loading) {
                showShimmer()
            } else {
               hideShimmer()
            }
        }

        // Only the Error state acts: it hides the shimmer and shows the message as a toast.
        viewModel.timesheetState.observe(viewLifecycleOwner) {
            when  (it){
                is TimesheetState.Success -> {

                }
                is TimesheetState.Error -> {
                    hideShimmer()
                    Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                }
                else -> {

                }
            }
        }
    }

    private fun initAdapter() {
        adapter = TimesheetAdapter {
            getInstance().onSelectTimesheet.invoke(it)
        }
        binding.rvTimesheet.layoutManager = LinearLayoutManager(requireContext())
        binding.rvTimesheet.adapter = adapter
    }

    private fun initData() {
        // Collecting in the view's lifecycle scope stops when the view is destroyed, and
        // collectLatest drops an unfinished submitData when new paging data arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            val tkProfile = getInstance().userProfile
            viewModel.getTimeSheet(tkProfile.userId, "pending").collectLatest {
                adapter.submitData(it)
            }

        }
    }

    /**
     * The shimmer and the list always have opposite visibility, so only one shows at a time.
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
