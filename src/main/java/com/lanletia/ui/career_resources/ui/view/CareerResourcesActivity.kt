/*
 * Shows a paged list of career resources, or an offline panel if no network is found when the
 * activity is created. onCreate sets up the layout and the back arrow and clears a dashboard
 * notification. It then either builds the list or shows the offline panel, and it checks the
 * network only this once. With a network, the view model's paging flow is collected into the
 * adapter. The adapter's load states then drive the shimmer placeholder, the swipe spinner and the
 * error dialog. Tapping a row opens a viewer activity with the item's title, URL and type.
 */
package com.lanletia.ui.career_resources.ui.view

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

import com.lanletia.R
import com.lanletia.databinding.ActivityCareerResourcesBinding
import com.lanletia.firebase.DashboardNotificationController
import com.lanletia.helpers.AndroidUtils
import com.lanletia.helpers.BasicUtils
import com.lanletia.helpers.Injection
import com.lanletia.ui.career_resources.ui.adapter.CareerResourcesAdapter
import com.lanletia.ui.career_resources.view_models.CareerResourcesViewModel
import com.lanletia.ui.fragments.CareerResourceViewerActivity
import com.lanletia.ui.job.job_list.ui.adapter.LoadingStateAdapter

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CareerResourcesActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCareerResourcesBinding

    private val viewModel: CareerResourcesViewModel by viewModels {
        Injection.provideCareerResourcesViewModelFactory()
    }

    /**
     * Decides whether a refresh shows the full shimmer or only the swipe spinner. It becomes false
     * only when a refresh finishes with NotLoading, so after a failed first load the next attempt
     * shows the shimmer again.
     */
    private var isFirstLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCareerResourcesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupUI()

        clearNotifications()

        observeCareerResources()
    }

    private fun setupUI() {
        binding.topAppBar.setNavigationOnClickListener { finish() }
        BasicUtils.systemBarLollipop(this)
    }

    private fun clearNotifications() {
        DashboardNotificationController().initClearNotification("show_resources", null)
    }

    private fun observeCareerResources() {
        if (BasicUtils.isNetworkAvailable(this)) {
            setupRecyclerView()
        } else {
            showOfflineIndicator()
        }
    }

    private fun setupRecyclerView() {
        val adapter = CareerResourcesAdapter { openCareerResource(it.title, it.fileUrl, it.type) }
        // The footer's retry callback reruns the adapter's failed loads.
        val loadStateAdapter = LoadingStateAdapter { adapter.retry() }

        // The footer follows the append load state, so errors while loading later pages show in
        // the list footer.
        binding.rvCareerResources.adapter = adapter.withLoadStateFooter(loadStateAdapter)

        binding.swipeRefresh.setOnRefreshListener {
            adapter.refresh()
        }

        // Collection runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        viewModel.getCareerResourcesPager().onEach { empData ->
            adapter.submitData(empData)
        }.launchIn(lifecycleScope)

        adapter.addLoadStateListener { state ->
            handleLoadState(state)
        }
    }

    private fun handleLoadState(state: CombinedLoadStates) {
        // Only the refresh state is handled here, so append failures never open the dialog.
        when (val refreshState = state.refresh) {
            is LoadState.Loading -> {
                // For example, opening the screen shows the shimmer, and a later pull-to-refresh
                // shows only the swipe spinner.
                if (isFirstLoad) showShimmer(true) else binding.swipeRefresh.isRefreshing = true
            }

            is LoadState.Error -> {
                // The swipe spinner is stopped here as well, so a failed pull-to-refresh does not
                // leave it spinning.
                showShimmer(false)
                binding.swipeRefresh.isRefreshing = false
                showErrorDialog(refreshState.error.message)
            }

            is LoadState.NotLoading -> {
                // After the first refresh succeeds, later reloads use the swipe spinner.
                isFirstLoad = false
                showShimmer(false)
                binding.rvCareerResources.visibility = View.VISIBLE
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    private fun showOfflineIndicator() {
        showShimmer(false)
        binding.swipeRefresh.isVisible = false
        // When offline, no adapter, pager or refresh listener is set up, so the screen stays on
        // this panel until the activity is recreated.
        binding.viewOfflineIndicator.rlNoInternet.isVisible = true
    }

    private fun showErrorDialog(message: String?) {
        AndroidUtils.showMaterialAlertDialog(
            this,
            getString(R.string.error),
            message ?: getString(R.string.something_went_wrong),
            onPositiveClick = {}
        )
    }

    private fun showShimmer(show: Boolean) {
        with(binding.shimmerLayout.root) {
            if (show) startShimmer() else stopShimmer()
            // The shimmer is started or stopped before its visibility changes, so a hidden shimmer
            // does not keep animating.
            isVisible = show
        }
    }

    /**
     * Any of the three values may be null and is passed on as it is, under keys defined by
     * CareerResourceViewerActivity.
     */
    private fun openCareerResource(title: String?, url: String?, type: String?) {
        val intent =
            Intent(this@CareerResourcesActivity, CareerResourceViewerActivity::class.java).apply {
                putExtra(CareerResourceViewerActivity.KEY_DOCUMENT_NAME, title)
                putExtra(CareerResourceViewerActivity.KEY_DOCUMENT_URL, url)
                putExtra(CareerResourceViewerActivity.KEY_TYPE, type)
            }
        startActivity(intent)
    }
}
