/*
 * Shows a job's contact details (name, email, phone) in a dialog, and lets the user call or email
 * that contact. The details come either from the job passed in the arguments or from branch
 * locations loaded by the view model. The branch path is used when preferences select the
 * "tempworks" ats with branch data enabled. onViewCreated reads the arguments, fills the views,
 * wires the clicks and starts observing state, in that order. Phone and email taps first log the
 * action against the job id, then start a call or an email from the displayed text.
 */
package com.lanletia.ui.job.contact_us.ui.dialogs

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.PermissionChecker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.lanletia.R
import com.lanletia.databinding.DialogContactUs2Binding
import com.lanletia.helpers.AndroidUtils
import com.lanletia.helpers.BasicUtils
import com.lanletia.helpers.Commons
import com.lanletia.helpers.PreferenceHelper
import com.lanletia.models.Contact
import com.lanletia.models.Job
import com.lanletia.ui.job.Injection
import com.lanletia.ui.job.contact_us.repository.ContactUsState
import com.lanletia.ui.job.contact_us.repository.RepositoryFunction
import com.lanletia.ui.job.contact_us.view_models.ContactUsViewModel
import com.lanletia.ui.jobdetails.presenter.JobDetailPresenter

class DialogContactUs2 : DialogFragment() {

    companion object {
        private const val TAG = "DialogContactUs2"
        private const val ARG_JOB = "ARG_JOB"

        /**
         * The job is stored as a Serializable under ARG_JOB. initializeData reads it back from
         * that key.
         */
        fun newInstance(job: Job): DialogContactUs2 {
            return DialogContactUs2().apply {
                arguments = Bundle().apply { putSerializable(ARG_JOB, job) }
            }
        }
    }

    //region Properties
    private lateinit var preferenceHelper: PreferenceHelper
    private var _binding: DialogContactUs2Binding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Any read outside that window throws.
     */
    private val binding get() = _binding!!

    // ViewModel created through the factory from Injection
    private val viewModel: ContactUsViewModel by viewModels {
        Injection.provideContactUsViewModelFactory()
    }

    /**
     * Assigned in initializeData. Reading it before onViewCreated runs throws.
     */
    private lateinit var job: Job
    //endregion

    //region Lifecycle callbacks
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DialogContactUs2Binding.inflate(inflater, container, false).also {
        _binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first, because populateJobDetails, logAction and the email builder all read
        // preferenceHelper and job.
        initializeData()
        populateJobDetails()
        setupUIInteractions()
        observeViewModel()
    }

    override fun getTheme(): Int = R.style.RoundedCornersDialogLarge
    //endregion

    //region Initialization
    private fun initializeData() {
        preferenceHelper = PreferenceHelper.getInstance(requireContext())
        // If there are no arguments or no job under the key, a default Job() is used. Its null
        // fields then fall through to the fallbacks further down.
        job = with(AndroidUtils) { arguments?.getSerializableCompat<Job>(ARG_JOB) } ?: Job()
    }
    //endregion

    //region UI Setup
    private fun populateJobDetails() {
        // On the branch path the text views keep their inflated content until a Success state for
        // GET_BRANCH_LOCATIONS fills them.
        if (isTempworksBranchDataEnabled()) {
            loadBranchLocations()
        } else {
            displayJobDetails()
        }
    }

    private fun isTempworksBranchDataEnabled(): Boolean {
        // Both must hold: the stored ats string equals "tempworks" and the branch flag is set.
        return preferenceHelper.getString("ats") == "tempworks" &&
                preferenceHelper.getBoolean("tempworks_branch_data_enabled")
    }

    private fun loadBranchLocations() {
        Log.d(TAG, "Branch ID: ${job.branchId}")
        viewModel.loadBranchLocations()
    }

    private fun displayJobDetails() {
        binding.run {
            // The name falls back to the stored office city when fullName is null. A null email or
            // phone becomes "", which hides that view below.
            tvName.text = job.fullName ?: preferenceHelper.getString("selected_office_city")
            tvEmail.text = job.email ?: ""
            tvPhone.text = job.contactNumber ?: ""
            setupVisibility(tvEmail)
            setupVisibility(tvPhone)
            underlineText(tvEmail)
            underlineText(tvPhone)
        }
    }
    //endregion

    //region Text Styling
    private fun setupVisibility(v: TextView) {
        v.visibility = if (v.text.toString().isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun underlineText(v: TextView) {
        // Empty text is left unstyled, so hidden views get no spans.
        if (v.text.isNotEmpty()) {
            val text = v.text.toString()
            val content = SpannableString(text)

            // Both spans cover the whole string. For "555-1234" that is index 0 to 8.
            content.setSpan(UnderlineSpan(), 0, text.length, 0)
            content.setSpan(ForegroundColorSpan(Color.BLUE), 0, text.length, 0)
            v.text = content
        }
    }
    //endregion

    //region User Interactions
    private fun setupUIInteractions() {
        binding.run {
            btnClose.setOnClickListener { dismiss() }
            tvPhone.setOnClickListener { handlePhoneAction() }
            tvEmail.setOnClickListener { handleEmailAction() }
        }
    }

    private fun handlePhoneAction() {
        logAction("phone")
        // The action is logged before the permission check, so it is recorded whether or not the
        // call goes ahead.
        if (isCallPermissionGranted()) {
            makePhoneCall()
        } else {
            requestCallPermission()
        }
    }

    private fun handleEmailAction() {
        logAction("email")
        sendEmailToOffice()
    }

    private fun isCallPermissionGranted(): Boolean {
        return PermissionChecker.checkSelfPermission(requireContext(), Manifest.permission.CALL_PHONE) ==
                PackageManager.PERMISSION_GRANTED
    }

    private fun requestCallPermission() {
        // The launcher is registered in a property initializer, during fragment construction. On
        // grant its callback calls makePhoneCall; on denial it shows the no_contact_number toast.
        callPermissionLauncher.launch(Manifest.permission.CALL_PHONE)
    }

    // Register for activity result
    private val callPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                makePhoneCall()
            } else {
                // Permission denied, show a toast
                showToast(resources.getString(R.string.no_contact_number))
            }
        }

    private fun showToast(message: String?) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    private fun makePhoneCall() {
        // The number is taken from the displayed text, so it is the branch contact's phone when
        // updateBranchDetails has run. toString drops the underline spans.
        val phoneNumber = binding.tvPhone.text.toString()
        BasicUtils.callOfficeIntent(requireActivity(), phoneNumber)
    }

    private fun sendEmailToOffice() {
        val emailBody = buildEmailBody()
        val emailAddress = binding.tvEmail.text.toString()
        // A null job title gives an empty subject.
        val emailSubject = job.jobTitle ?: ""
        BasicUtils.emailIntent(requireActivity(), emailBody, emailAddress, emailSubject)
    }

    /**
     * Example: title "Nurse", location "Austin" and id 42 produce the body "...position:\n\nNurse,
     * Austin, 42". An empty location is skipped, and a null id adds nothing.
     */
    private fun buildEmailBody(): String {
        val message = buildString {
            append("Please contact me, I'm interested in this position:\n\n")
            append(job.jobTitle)
            job.jobLocation?.let { location ->
                if (location.isNotEmpty()) append(", $location")
            }
            job.id?.let { id ->
                append(", $id")
            }
        }
        return message
    }
    //endregion

    //region Analytics
    private fun logAction(action: String) {
        val jobId = job.id
        // Nothing is logged when the job has no id. The result is only written to the log and
        // never changes the UI.
        if (jobId != null) {
            Log.d(TAG, "Logging action: $action")
            JobDetailPresenter().callLogActionPresenter(action, jobId, object : JobDetailPresenter.LogActionListener {
                override fun onSuccessLogAction() {
                    Log.d(TAG, "Successfully logged: $action")
                }

                override fun onFailedLogAction(message: String?) {
                    Log.e(TAG, "Failed to log action: $message")
                }
            })
        }
    }
    //endregion

    //region ViewModel Observations
    private fun observeViewModel() {
        // The observer is bound to viewLifecycleOwner, so state updates stop once the view is
        // destroyed and binding is never read after it is nulled.
        viewModel.contactUsState.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is ContactUsState.Success -> handleContactUsSuccess(state)
                is ContactUsState.Error -> {
                    // An error closes any progress dialog opened by Loading and shows the error
                    // message.
                    Commons.hideProgressDialog()
                    showToast(state.message)
                }
                is ContactUsState.Loading -> {
                    // Each Loading state opens the progress dialog, and the Success and Error
                    // handlers close it.
                    Commons.showProgressDialog(context, getString(R.string.please_wait))
                }
                else -> {}
            }
        })
    }

    private fun handleContactUsSuccess(state: ContactUsState.Success) {
        Commons.hideProgressDialog()
        // Only GET_BRANCH_LOCATIONS results change the views. Any other function just closes the
        // progress dialog.
        when (state.repositoryFunction) {
            RepositoryFunction.GET_BRANCH_LOCATIONS -> {
                state.contacts?.let { contacts ->
                    updateBranchDetails(contacts)
                }
            }
            else -> {}
        }
    }

    private fun updateBranchDetails(contacts: List<Contact>) {
        // The first contact whose atsBranchId equals the job's branchId is chosen. With no match,
        // or an empty list, the views stay as they were.
        val contact = contacts.find { it.atsBranchId == job.branchId }
        contact?.let {
            binding.run {
                tvName.text = it.name ?: ""
                tvEmail.text = it.email ?: ""
                tvPhone.text = it.phone ?: ""
                setupVisibility(tvEmail)
                setupVisibility(tvPhone)
                underlineText(tvEmail)
                underlineText(tvPhone)
            }
        }
    }
    //endregion

    //region Cleanup
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops the fragment from holding the destroyed view hierarchy. The
        // binding getter throws from here on.
        _binding = null
    }
    //endregion
}
