package com.lanletia.ui.pay_history.list.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.picasso.Picasso
import com.lanletia.AppController
import com.lanletia.R
import com.lanletia.databinding.FragmentPayHistoryListBinding
import com.lanletia.helpers.CircleTransform
import com.lanletia.helpers.Injection
import com.lanletia.helpers.LiveDataUtil
import com.lanletia.helpers.PreferenceHelper
import com.lanletia.helpers.TextUtils
import com.lanletia.models.UserProfile
import com.lanletia.ui.fragments.rapid_deployment.profile.dao.ProfileViewModel
import com.lanletia.ui.job.job_list.ui.adapter.LoadingStateAdapter
import com.lanletia.ui.pay_history.list.data.models.PayHistoryData
import com.lanletia.ui.pay_history.list.data.models.PayHistoryDetail
import com.lanletia.ui.pay_history.list.ui.adapter.PayHistoryListAdapter
import com.lanletia.ui.pay_history.list.view_models.PayHistoryListViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PayHistoryListFragment : Fragment() {

    private var _binding: FragmentPayHistoryListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; touching it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private val viewModel : PayHistoryListViewModel by viewModels {
        Injection.providePayHistoryListViewModelFactory()
    }

    private val profileViewModel : ProfileViewModel by viewModels()

    /**
     * Picks which indicator reflects a refresh: the centre progress bar before the first completed
     * load, the swipe spinner after it.
     */
    private var isFirstLoad = true

    private lateinit var navController : NavController

    private lateinit var pref : PreferenceHelper

    private val gson = Gson()

    private var payHistoryDetail : PayHistoryDetail? = null

    private var imageUrl : String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPayHistoryListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initDependencies() // Initialize navController & pref
        setupToolbar() // Setup the toolbar
        setupButtonClickListener() // Button click listener
        setupObservers() // Observers for ViewModels
    }

    private fun initDependencies() {
        // requireView only works once onCreateView has returned, which is why this runs from
        // onViewCreated rather than earlier.
        navController = Navigation.findNavController(requireView())
        pref = PreferenceHelper.getInstance(context)
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            navController.popBackStack()
        }
    }

    private fun setupButtonClickListener() {
        binding.btnViewDetails.setOnClickListener {
            // Until the header item has been read from preferences, payHistoryDetail is null and
            // the tap does nothing.
            payHistoryDetail?.let { navigateToPayHistoryDetail(it) }
        }
    }

    private fun setupObservers() {
        observeUserProfile()  // Observe the user profile
        observeErrorMessage() // Observe error
    }

    private fun observeUserProfile() {
        // observeOnce makes setupList run a single time per view, so the adapter, swipe listener
        // and paging collection are not attached twice when the profile emits again.
        LiveDataUtil.observeOnce(profileViewModel.userProfile) { userProfile ->
            handleUserProfile(userProfile)
        }
    }

    private fun observeErrorMessage() {
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            Toast.makeText(context, it, Toast.LENGTH_LONG).show()
        }
    }

    private fun handleUserProfile(userProfile: UserProfile?) {
        val userId = if (userProfile != null) {
            // Populate the profile image if available
            populateProfileImage(userProfile.profileImageUrl)
            // Return the user ID from the user profile
            userProfile.userId
        } else {
            // Fallback to local stored user data if user profile is null
            val user = AppController.getInstance().dbAccess.user
            // Populate the profile image with fallback
            populateProfileImage(user?.profileImg)
            // Return the user ID from the local user data
            user!!.userID
        }

        // Proceed with the list setup using the userId
        setupList(userId)
    }

    private fun populateProfileImage(imageUrl: String?) {
        // The URL is kept even when null or empty, so the detail screen receives the same value
        // used here and can apply its own fallback.
        this.imageUrl = imageUrl
        val picasso = Picasso.get()
        if (!imageUrl.isNullOrEmpty()) {
            picasso.load(imageUrl)
                .placeholder(R.drawable.temp_profil_pic)
                .transform(CircleTransform())
                .into(binding.ivProfile)
        } else {
            // The placeholder still goes through Picasso so it gets the same circular crop as a
            // downloaded image.
            picasso.load(R.drawable.temp_profil_pic)  // Default image if no URL is found
                .transform(CircleTransform())
                .into(binding.ivProfile)
        }
    }

    private fun setupList(userId : String) {

        // Initialize adapter with a click handler for a single pay history item
        val payHistoryListAdapter = createPayHistoryAdapter()

        // Set up RecyclerView with the provided adapter
        setupRecyclerView(payHistoryListAdapter)

        setupSwipeRefresh(payHistoryListAdapter)

        observePayHistories(userId, payHistoryListAdapter)

        handleLoadStates(payHistoryListAdapter)
    }

    private fun createPayHistoryAdapter() : PayHistoryListAdapter {
        return PayHistoryListAdapter { itemData ->
            // Navigate to PayHistoryDetailFragment with the pay history detail
            navigateToPayHistoryDetail(itemData.details)
        }
    }

    private fun setupRecyclerView(adapter : PayHistoryListAdapter) {
        // Set up the footer adapter for loading states (retry on failure)
        val footerAdapter = LoadingStateAdapter { adapter.retry() }

        // Attach the footer adapter to the main adapter
        binding.rvPayHistoryList.adapter = adapter.withLoadStateFooter(footer = footerAdapter)
    }

    private fun setupSwipeRefresh(adapter : PayHistoryListAdapter) {
        binding.swipeRefresh.setOnRefreshListener {
            // refresh() makes the adapter request a fresh load from its source; the resulting
            // Loading and NotLoading states drive the spinner and header updates.
            adapter.refresh()
        }
    }

    private fun observePayHistories(userId : String, adapter : PayHistoryListAdapter) {
        // Collection is tied to the view lifecycle, so it stops with the view. submitData suspends
        // while each PagingData generation is active.
        viewModel.getPayHistories(userId).onEach {
            adapter.submitData(pagingData = it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleLoadStates(adapter : PayHistoryListAdapter) {
        // Set up the load state listener on the adapter
        adapter.addLoadStateListener { loadState ->
            updateLoadingIndicators(loadState = loadState) // Update loading indicators based on the load state

            // Handle different load states
            when (loadState.refresh) {
                is LoadState.Error -> { // Handle error state
                    // The refresh error is matched by its exact message text, so any change in
                    // wording, punctuation or case falls through to the toast instead of the empty
                    // state.
                    val errorMessage = (loadState.refresh as LoadState.Error).error.message

                    // If 'Employee ID not found', this shows the 'No Pay History' UI, hide others
                    if (errorMessage.equals("Employee ID not found.")) {
                        // Hiding the swipe container as well removes pull-to-refresh, so the empty
                        // state stays until the view is recreated.
                        binding.llPayHistory.visibility = View.GONE
                        binding.swipeRefresh.visibility = View.GONE
                        binding.tvNoPayHistory.visibility = View.VISIBLE // Show 'No Pay History' UI
                        return@addLoadStateListener
                    }

                    showError(
                        (loadState.refresh as LoadState.Error).error
                    )
                }

                is LoadState.NotLoading -> { // Handle the loaded state here
                    // Every NotLoading refresh state lands here, not just the first one, so the
                    // header is re-read from preferences after each completed refresh.
                    handleFirstLoad()
                }

                else -> {} // Do nothing for other states
            }
        }
    }

    // Function to handle the loading state and stop refreshing when data is loaded
    private fun updateLoadingIndicators(loadState : CombinedLoadStates) {
        // While isFirstLoad is true the swipe spinner is never touched. This keeps the initial
        // load from showing both indicators at once.
        if (isFirstLoad) {
            // Show/hide the loading progress bar based on the load state
            binding.pbPayHistoryList.visibility =
                if (loadState.refresh is LoadState.Loading) View.VISIBLE else View.GONE
        } else {
            // Setting it false on NotLoading or Error is what stops the spinner started by a pull;
            // without it the spinner would keep turning.
            binding.swipeRefresh.isRefreshing = loadState.refresh is LoadState.Loading // Show/hide swipe-to-refresh
        }
    }

    // Function to show error messages to the user
    private fun showError(error : Throwable) {
        Toast.makeText(context, error.message, Toast.LENGTH_LONG).show()
    }

    private fun handleFirstLoad() {
        isFirstLoad = false // Mark that the first load has occurred
        loadFirstItemFromPrefs() // Load data from preferences
    }

    private fun loadFirstItemFromPrefs() {
        // Retrieve the first pay history item from preferences
        val json = getFirstPayHistoryJson()

        // No stored first item means there is nothing to show in the header, so the whole list
        // area is swapped for the 'No Pay History' view.
        json ?: run {
            // Hide main UI components and show "No Pay History" UI
            binding.llPayHistory.visibility = View.GONE
            binding.swipeRefresh.visibility = View.GONE
            binding.tvNoPayHistory.visibility = View.VISIBLE // Show 'No Pay History' UI
            return
        }

        // Deserialize the pay history data
        val payHistoryData = deserializePayHistory(json = json) ?: return

        // Update the pay history detail with the retrieved data
        updatePayHistoryDetail(payHistoryData.details)
    }

    private fun getFirstPayHistoryJson() : String? {
        // Fetch the stored JSON string from preferences
        return pref.getString("first_pay_history")
    }

    /**
     * Malformed JSON yields null and the header keeps its previous values; payHistoryDetail then
     * stays unset, so the details button stays inert.
     */
    private fun deserializePayHistory(json : String) : PayHistoryData? {
        return try {
            // Define the type using a TypeToken for the pay history data
            val type = object : TypeToken<PayHistoryData>() {}.type

            // Use Gson to convert the JSON string to a PayHistoryData object
            gson.fromJson<PayHistoryData>(json, type)
        } catch (e : Exception) {
            // Handle any exceptions that occur during deserialization
            null
        }
    }

    private fun updatePayHistoryDetail(payHistoryDetail : PayHistoryDetail) {
        // Store the pay history detail and populate the UI with its data
        this.payHistoryDetail = payHistoryDetail
        populatePayHistoryDetails(payHistoryDetail)
    }

    private fun populatePayHistoryDetails(details : PayHistoryDetail) {
        // Set values to the respective views in a concise manner
        binding.tvCheckNumber.text =
            formatString(resourceId = R.string.check_number_placeholder, details.checkNumber) // Format check number
        // The input must match the ISO-like pattern with seconds and no zone; the output uses an
        // unpadded day with a two-digit month.
        binding.tvCheckDate.text =
            TextUtils.convertDate(
                details.checkDate,
                "yyyy-MM-dd'T'HH:mm:ss",
                "MM/d/yyyy"
            ) // Format check date
        binding.tvTakeHomeValue.text =
            formatCurrency(details.takeHome) // Format Take Home value
        binding.tvGrossValue.text = formatCurrency(details.grossPay) // Format Gross value
        binding.tvTaxesValue.text = formatCurrency(details.totalEmployeeTaxAmountWithheld) // Format Taxes value
        // Hours are shown as the raw string from the detail, without currency or number
        // formatting.
        binding.tvHoursValue.text = details.totalHours // Set Hours value
        binding.tvAdjValue.text =
            formatCurrency(details.totalAdjustmentAmountWithheld) // Format Adjustments value
    }

    private fun formatString(
        @StringRes resourceId : Int,
        value : Any
    ) : String { // Format the value using the string formatting resource
        // The resource must contain a format placeholder that accepts the value's type, or
        // getString throws at runtime.
        return getString(resourceId, value)
    }

    private fun formatCurrency(amount : Double) : String { // Format the amount as currency with '$' sign
        // The Double is passed as is, so the number of decimal places depends on the placeholder
        // in dollar_sign_placeholder.
        return formatString(resourceId = R.string.dollar_sign_placeholder, amount)
    }

    private fun navigateToPayHistoryDetail(detail : PayHistoryDetail) {
        Bundle().run {
            // These key strings are what the destination must read back, so they have to stay
            // identical on both sides.
            putString(
                "profile_image_url",
                imageUrl
            ) // Optional profile image URL
            // PayHistoryDetail must be Serializable for this to compile.
            putSerializable(
                "pay_history_detail",
                detail
            ) // Pass the selected pay history detail
            navController.navigate(
                resId = R.id.action_pay_history_list_to_pay_history_detail,
                args = this
            ) // Navigate to the pay history detail screen

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view tree be released while the fragment instance stays on
        // the back stack.
        _binding = null
    }
}
