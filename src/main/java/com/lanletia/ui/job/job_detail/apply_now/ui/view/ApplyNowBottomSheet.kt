/*
 * The sheet reads a Job and the company's MobileAppSettings from its arguments and turns the
 * settings into requirement flags on ApplyNowViewModel. It then starts two requests: the profile
 * load and, for a stored user, the profile-completion check. Two LiveData streams drive the
 * results. profileState fills the header and the profile-picture and resume checks. applyNowState
 * carries a RepositoryFunction that chooses which check icon or screen a success or failure
 * updates. The pickers and the avatar upload run through flows that are collected only while the
 * view is STARTED. Whether a resume is stored in PreferenceHelper under the view model's
 * tempResumeKey decides both the resume check and which apply call is made.
 */
package com.lanletia.ui.job.job_detail.apply_now.ui.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanletia.AppController
import com.lanletia.R
import com.lanletia.databinding.FragmentApplyNowBottomSheetBinding
import com.lanletia.helpers.AndroidUtils
import com.lanletia.helpers.Commons
import com.lanletia.helpers.FirebaseImageUploadUtil
import com.lanletia.helpers.PreferenceHelper
import com.lanletia.models.Job
import com.lanletia.models.UserProfile
import com.lanletia.ui.fragments.rapid_deployment.model.Profile
import com.lanletia.ui.job.job_detail.apply_now.repository.ApplyNowRepository
import com.lanletia.ui.job.job_detail.apply_now.repository.ApplyNowState
import com.lanletia.ui.job.job_detail.apply_now.repository.ProfileRepository
import com.lanletia.ui.job.job_detail.apply_now.repository.ProfileState
import com.lanletia.ui.job.job_detail.apply_now.repository.RepositoryFunction
import com.lanletia.ui.job.job_detail.apply_now.view_models.ApplyNowSharedViewModel
import com.lanletia.ui.job.job_detail.apply_now.view_models.ApplyNowViewModel
import com.lanletia.ui.job.job_detail.view_models.JobDetailSharedViewModel
import com.lanletia.ui.jobdetails.presenter.JobDetailPresenter
import com.lanletia.ui.job.job_list.data.models.MobileAppSettings
import com.lanletia.ui.profile.ProfileBaseActivity
import com.squareup.picasso.Picasso
import kotlinx.coroutines.launch

/**
 * The apply-now sheet of a job: shows the user's profile and the requirements the company sets
 * (a complete profile, a resume, a profile picture), lets the user upload or replace the resume
 * and the picture, then sends the application; on success it shows the sent view and marks the
 * job applied for the activity.
 */
class ApplyNowBottomSheet : BottomSheetDialogFragment() {

    /**
     * The job and settings travel as Serializable arguments, so a sheet re-created by the system
     * still finds them in onViewCreated.
     */
    companion object {
        private const val ARG_JOB = "ARG_JOB"
        private const val ARG_MOBILE_APP_SETTINGS = "ARG_MOBILE_APP_SETTINGS"

        fun newInstance(job: Job, mobileAppSettings: MobileAppSettings): ApplyNowBottomSheet {
            return ApplyNowBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_JOB, job)
                    putSerializable(ARG_MOBILE_APP_SETTINGS, mobileAppSettings)
                }
            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws through the !! in the getter.
     */
    private var _binding: FragmentApplyNowBottomSheetBinding? = null
    private val binding get() = _binding!!

    /**
     * The factory gives the view model fresh repositories and the application. Because it is
     * scoped to this fragment with viewModels, the instance outlives view re-creation but not the
     * sheet itself.
     */
    private val viewModel: ApplyNowViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ApplyNowViewModel(ApplyNowRepository(), ProfileRepository(), requireActivity().application) as T
        }
    }
    /**
     * Both of these are scoped to the activity, so setIsApplied and the mark*AsChanged calls are
     * seen by the other screens of the same activity.
     */
    private val jobDetailSharedViewModel: JobDetailSharedViewModel by activityViewModels()
    private val applyNowSharedViewModel: ApplyNowSharedViewModel by activityViewModels()

    private lateinit var job: Job
    private lateinit var mobileAppSettings: MobileAppSettings
    /**
     * Stays null until showProfile runs; applyForJob passes whatever it holds at the time of the
     * tap.
     */
    private var userProfile: UserProfile? = null

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts,
     * which registerForActivityResult requires. A null uri, as on cancel, is ignored.
     */
    private val resumePicker = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let { viewModel.processSelectedFile(it) }
    }

    private val imagePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { viewModel.processImageFile(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentApplyNowBottomSheetBinding.inflate(inflater, container, false).also { _binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to empty objects, so the lateinit fields are always set
        // before any listener can read them.
        job = with(AndroidUtils) { arguments?.getSerializableCompat<Job>(ARG_JOB) } ?: Job()
        mobileAppSettings = with(AndroidUtils) {
            arguments?.getSerializableCompat<MobileAppSettings>(ARG_MOBILE_APP_SETTINGS)
        } ?: MobileAppSettings()

        // Comparing with true turns a null setting into false, so a requirement is off unless the
        // settings say true.
        val requiredResume = mobileAppSettings.requiredResume == true
        val requiredProfilePicture = mobileAppSettings.requiredProfilePicture == true
        viewModel.setRequiredResume(requiredResume)
        viewModel.setRequiredProfilePicture(requiredProfilePicture)
        // The resume row shows when the resume is required or when only the reminder is on; in the
        // second case the view model was told above that a resume is not required.
        binding.llUploadResume.isVisible = requiredResume || mobileAppSettings.displayResumeReminder == true
        binding.llAddProfilePicture.isVisible = requiredProfilePicture
        binding.tvJobStatus.text = job.jobTitle
        binding.viewApplySuccess.root.isVisible = false
        binding.viewApplySuccess.applySuccessTvJobTitle.text = job.jobTitle
        // Starts disabled; only requirementsVisible turns it on.
        binding.btnApplyNow.isEnabled = false

        // Observers and listeners are in place before loadUserProfile and checkProfileCompletion
        // are called below.
        setupListeners()
        observeViewModel()

        viewModel.loadUserProfile()
        // The completion check runs only when the local database has a user with an ID; otherwise
        // the complete-profile icon is not updated by this screen.
        AppController.getInstance().dbAccess.user?.userID?.let { viewModel.checkProfileCompletion(it) }
    }

    private fun setupListeners() {
        binding.btnClose.setOnClickListener { dismiss() }
        binding.viewApplySuccess.applySuccessBtnClose.setOnClickListener { dismiss() }
        // Besides closing the sheet, this finishes the host activity.
        binding.viewApplySuccess.applySuccessBtnBackToJobList.setOnClickListener {
            dismiss()
            requireActivity().finish()
        }
        // The resume goes through the view model, which emits filePickerEvent; the collector below
        // turns that event into a resumePicker launch. The picture opens its picker directly.
        binding.llUploadResume.setOnClickListener { viewModel.triggerFilePicker() }
        binding.llAddProfilePicture.setOnClickListener { imagePicker.launch("image/*") }
        binding.btnEdit.setOnClickListener {
            startActivity(Intent(requireContext(), ProfileBaseActivity::class.java)
                .putExtra(ProfileBaseActivity.IS_FROM_APPLY_REFER, true))
        }
        binding.btnApplyNow.setOnClickListener { applyForJob() }
    }

    /**
     * A resume already stored in preferences selects the with-resume call. For example, after a
     * FILE_DOWNLOAD success saved one, the next tap sends it with the application.
     */
    private fun applyForJob() {
        val user = AppController.getInstance().dbAccess.user
        if (hasStoredResume()) {
            viewModel.applyForJobWithResume(userProfile, job, user)
        } else {
            viewModel.applyForJobWithoutResume(userProfile, job, user)
        }
    }

    private fun observeViewModel() {
        // The apply button follows the view model's verdict on whether all requirements are met.
        viewModel.requirementsVisible.observe(viewLifecycleOwner) { binding.btnApplyNow.isEnabled = it }
        viewModel.profileState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ProfileState.Success -> showProfile(state.data)
                is ProfileState.Error -> showToast(state.message)
                is ProfileState.Loading -> Unit
            }
        }
        // The progress dialog opens on Loading and is closed on both Success and Error.
        viewModel.applyNowState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ApplyNowState.Loading -> Commons.showProgressDialog(requireContext(), getString(R.string.please_wait))
                is ApplyNowState.Success -> {
                    Commons.hideProgressDialog()
                    handleSuccess(state)
                }
                is ApplyNowState.Error -> {
                    Commons.hideProgressDialog()
                    // Only a failed completion check turns the complete-profile icon red; other
                    // failures show just the message.
                    if (state.repositoryFunction == RepositoryFunction.PROFILE_COMPLETION) {
                        viewModel.setCompleteProfileChecked(false)
                        setChecked(binding.ivCompleteProfile, false)
                    }
                    showToast(state.message)
                }
            }
        }
        // repeatOnLifecycle cancels these collectors when the view stops and restarts them on
        // start. Being in the view's scope, they end with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The emitted list of MIME types becomes the array that OpenDocument expects.
                launch { viewModel.filePickerEvent.collect { resumePicker.launch(it.toTypedArray()) } }
                launch {
                    // An empty message means there is nothing to report.
                    viewModel.filePickerState.collect { if (it.message.isNotEmpty()) showToast(it.message) }
                }
                launch {
                    // A file and a message are handled independently, so one state can both start
                    // an upload and show a toast.
                    viewModel.imagePickerState.collect { state ->
                        state.file?.let { uploadAvatar(it.absolutePath) }
                        if (state.message.isNotEmpty()) showToast(state.message)
                    }
                }
            }
        }
    }

    private fun handleSuccess(state: ApplyNowState.Success) {
        when (state.repositoryFunction) {
            RepositoryFunction.PROFILE_COMPLETION -> {
                viewModel.setCompleteProfileChecked(true)
                setChecked(binding.ivCompleteProfile, true)
            }
            RepositoryFunction.APPLY_JOB -> showApplySuccess()
            RepositoryFunction.FILE_DOWNLOAD -> {
                // The resume is saved only when both the stream and its name came back, but the
                // resume check turns green either way.
                if (state.byteStream != null && state.fileName != null) {
                    viewModel.saveResumeToDevice(state.byteStream, state.fileName)
                }
                viewModel.setResumeChecked(true)
                setChecked(binding.ivUploadResume, true)
            }
            RepositoryFunction.UPDATE_RESUME -> {
                // The action the view model reports for the last resume update decides the
                // outcome. For example, "remove" makes isDeletion true, so the resume check is
                // cleared and its icon turns red.
                val isDeletion = viewModel.getResumeActionFromUploadResume() == "remove"
                viewModel.updateResumePreferences(isDeletion)
                viewModel.setResumeChecked(!isDeletion)
                setChecked(binding.ivUploadResume, !isDeletion)
                // Tells the rest of the activity that the resume changed, in both the replace and
                // the remove case.
                applyNowSharedViewModel.markResumeAsChanged(true)
            }
            RepositoryFunction.UPLOAD_IMAGE -> {
                viewModel.setAddProfilePictureChecked(true)
                setChecked(binding.ivAddProfilePicture, true)
                applyNowSharedViewModel.markAvatarAsChanged(true)
            }
        }
    }

    private fun showProfile(profile: Profile) {
        binding.tvName.text = profile.fullName
        binding.tvEmail.text = profile.email
        binding.tvPhone.text = profile.phone
        if (profile.avatar.isNotEmpty()) Picasso.get().load(profile.avatar).into(binding.ivProfileImg)
        // UserProfile gets the fields Profile supplies; the two nulls and the trailing 0 are
        // passed as they stand.
        userProfile = UserProfile(profile.userId, profile.firstname, profile.lastname, profile.email,
            profile.phone, null, null, profile.avatar, profile.resume, 0)

        val hasAvatar = profile.avatar.isNotEmpty()
        viewModel.setAddProfilePictureChecked(hasAvatar)
        setChecked(binding.ivAddProfilePicture, hasAvatar)
        // A resume on the profile is fetched once, so it can go with the application
        if (!profile.resume.isNullOrEmpty() && !hasStoredResume()) {
            // The download's result comes back as a FILE_DOWNLOAD success, which stores the resume
            // and sets the check.
            viewModel.downloadResume(profile.resume)
        } else {
            // Reached both when the profile has no resume and when one is already stored. For
            // example, if the profile has a resume and a stored copy exists, nothing is downloaded
            // and the icon turns green.
            viewModel.setResumeChecked(hasStoredResume())
            setChecked(binding.ivUploadResume, hasStoredResume())
        }
    }

    private fun uploadAvatar(path: String) {
        // The view model shrinks the picked image first; the upload helper's download URL is then
        // handed to submitAvatarImage.
        val optimized = viewModel.optimizeImage(path)
        FirebaseImageUploadUtil.uploadImageToFirebase(requireContext(), false, optimized,
            object : FirebaseImageUploadUtil.UploadListener {
                override fun onSuccessUpload(downloadUrl: String) {
                    viewModel.submitAvatarImage(downloadUrl)
                }

                // The isAdded check avoids requireContext throwing once the sheet is gone.
                override fun onFailedUpload(message: String?) {
                    // the sheet may have closed while the upload ran
                    if (isAdded) showToast(message)
                }
            })
    }

    private fun showApplySuccess() {
        // The form is hidden and the sent view shown in its place within the same sheet.
        binding.viewApplyNow.isVisible = false
        binding.viewApplySuccess.root.isVisible = true
        jobDetailSharedViewModel.setIsApplied(true)
        // The apply action is logged only for a job with an id; both outcomes of the log call are
        // ignored.
        job.id?.let {
            JobDetailPresenter().callLogActionPresenter("apply_now", it, object : JobDetailPresenter.LogActionListener {
                override fun onSuccessLogAction() = Unit
                override fun onFailedLogAction(message: String?) = Unit
            })
        }
    }

    /**
     * Both null and an empty string count as no stored resume.
     */
    private fun hasStoredResume(): Boolean =
        !PreferenceHelper.getInstance(requireContext()).getString(viewModel.tempResumeKey).isNullOrEmpty()

    private fun setChecked(icon: ImageView, checked: Boolean) {
        // Checked shows the green tick; unchecked shows the red circle.
        icon.setImageResource(if (checked) R.drawable.ic_check_green else R.drawable.circle_red)
    }

    private fun showToast(message: String?) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy that the sheet instance would
        // otherwise keep.
        _binding = null
    }
}
