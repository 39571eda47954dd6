/*
 * Shows a tappable list in one of two modes. If the arguments carry a company, it lists that
 * company's locations. Otherwise it lists the companies loaded for the current user. onViewCreated
 * reads the argument first, so initObservers can pick the mode. The view model's state then drives
 * the shimmer placeholder, an error toast or the list. A tapped row is sent back as a fragment
 * result under "company_location", and the screen pops off the back stack.
 */
package com.lanletia.ui.timekeeping_v2.timesheet.create_timesheet.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanletia.databinding.FragmentTkLocationSelectionBinding
import com.lanletia.helpers.BasicUtils
import com.lanletia.helpers.Extensions.Companion.getCustomSerializable
import com.lanletia.ui.timekeeping_v2.Injection
import com.lanletia.ui.timekeeping_v2.TimekeepingActivity
import com.lanletia.ui.timekeeping_v2.timesheet.create_timesheet.data.CompanySelectionRepository.CompanySelectionState
import com.lanletia.ui.timekeeping_v2.timesheet.create_timesheet.viewmodels.CompanySelectionViewModel
import com.lanletia.ui.timekeeping_v2.timesheet.models.TimeSheetCompany

class LocationSelectionFragment : Fragment() {

    private lateinit var binding: FragmentTkLocationSelectionBinding
    /**
     * Created lazily with the factory from Injection. It is first touched in initObservers, after
     * the view exists.
     */
    private val viewModel: CompanySelectionViewModel by viewModels {
        Injection.provideCompanySelectViewModelFactory()
    }
    lateinit var navController: NavController
    /**
     * Stays null unless the arguments hold a company. Null means company mode; non-null means
     * location mode.
     */
    var selectedCompany: TimeSheetCompany? = null

    companion object {
        private const val TAG = "LocationSelectionFragme"
        /**
         * Used both as the argument key and as the key for the company in the result bundle.
         */
        const val COMPANY_LOCATION = "company_location"
        const val SELECTED_LOCATION = "selected_location"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTkLocationSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before the back button or any row can be tapped, since both pop through it.
        navController = Navigation.findNavController(view)
        arguments?.let {
            selectedCompany =
                it.getCustomSerializable(
                    COMPANY_LOCATION,
                    TimeSheetCompany::class.java
                )
        }
        initThemeColor()
        binding.ivBack.setOnClickListener {
            navController.popBackStack()
        }
        initObservers()
    }


     private fun initObservers() {

        // With no company argument, the companies are fetched for the user held by the activity's
        // profile. Otherwise the locations are shown at once and no fetch is started.
        if (selectedCompany == null) {

            val userId = TimekeepingActivity.getInstance().userProfile.userId

            viewModel.getCompanyList(userId)
        } else {

            hideShimmer()
            initAdapter(null)
        }

        // Bound to the view lifecycle, so the observer is removed when the view is destroyed. It
        // is registered in both modes.
        viewModel.companySelectionState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is CompanySelectionState.Success -> {
                    hideShimmer()
                    val companies = state.companies
                    initAdapter(companies)
                }
                is CompanySelectionState.Error -> {
                    hideShimmer()
                    Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG)
                        .show()
                }
                CompanySelectionState.Loading -> {
                    showShimmer()
                }
            }
        }
    }

    private fun initThemeColor() {
        binding.llToolbar.setBackgroundColor(BasicUtils.getToolbarColor())
    }


    private fun initAdapter(companies: List<TimeSheetCompany>?) {
        // When getCompanies gives null, the list falls back to the locations of the selected
        // company.
        val list = viewModel.getCompanies(companies)
            ?: viewModel.getLocations(selectedCompany?.locations)

        // The callback gets the tapped row index. That index is looked up in companies or in the
        // selected company's locations, so the adapter's order must match those lists.
        val adapter = LocationAdapter(list) {
            if (companies != null) {
                Log.d(TAG, "Company name: ${companies[it].name}")
                val myBundle = Bundle()
                val company = companies[it]
                myBundle.putSerializable(COMPANY_LOCATION, company)
                // This literal matches the value of COMPANY_LOCATION. The receiving screen listens
                // under it.
                setFragmentResult("company_location", myBundle)
            } else {
                Log.d(TAG, "Location name: ${selectedCompany?.locations?.get(it)?.name}")
                val myBundle = Bundle()
                // In location mode the result carries both the parent company and the chosen
                // location. If no company is set, nothing is published, but the screen still pops.
                selectedCompany?.let {cmp->
                    myBundle.putSerializable(COMPANY_LOCATION, cmp)
                    myBundle.putSerializable(SELECTED_LOCATION, cmp.locations[it])
                    setFragmentResult("company_location", myBundle)
                }

            }
            navController.popBackStack()
        }
        // Setting the Adapter with the recyclerview
        binding.rvLocation.layoutManager = LinearLayoutManager(context)
        binding.rvLocation.adapter = adapter
    }

    private fun showShimmer() {
        // Shown only for the Loading state. It is hidden again on Success or Error, and in
        // location mode.
        binding.shimmerLayout.root.startShimmer()
        binding.shimmerLayout.root.visibility = View.VISIBLE
    }

    private fun hideShimmer() {
        binding.shimmerLayout.root.stopShimmer()
        binding.shimmerLayout.root.visibility = View.GONE
    }
}
