/*
 * Shows a referral screen whose header image, title and description come from stored preferences,
 * then turns on one of two flows based on a stored flag. In the share flow, the share button reads
 * the user profile, fills any missing fields from the locally stored user, and asks the view model
 * for a share message; the state observer then passes that message to the system share chooser. In
 * the contact flow, a two-tab pager is built from the profile once it arrives, followed by a
 * first-visit hint or a profile prompt. In both flows, a missing profile leads to the same dialog,
 * which sends the user to the profile screen.
 */
package com.lanletia.ui.referral.ui.view.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayoutMediator
import com.squareup.picasso.Picasso
import com.lanletia.AppController
import com.lanletia.R
import com.lanletia.databinding.ActivityReferFriendBinding
import com.lanletia.helpers.Commons
import com.lanletia.helpers.Injection
import com.lanletia.helpers.LiveDataUtil
import com.lanletia.helpers.PreferenceHelper
import com.lanletia.models.ReferAFriend
import com.lanletia.models.UserProfile
import com.lanletia.ui.fragments.rapid_deployment.profile.dao.ProfileViewModel
import com.lanletia.ui.profile.ProfileBaseActivity
import com.lanletia.ui.referral.data.repository.ReferAFriendState
import com.lanletia.ui.referral.data.repository.RepositoryFunction
import com.lanletia.ui.referral.ui.adapter.ContactMethodPagerAdapter
import com.lanletia.ui.referral.view_models.ReferAFriendViewModel

class ReferAFriendActivity : AppCompatActivity() {
    private lateinit var binding: ActivityReferFriendBinding
    private lateinit var pref: PreferenceHelper
    private lateinit var profileViewModel: ProfileViewModel
    /**
     * Created lazily through the factory from Injection, so the view model is not built until a
     * flow first touches it.
     */
    private val referAFriendViewModel: ReferAFriendViewModel by viewModels {
        Injection.provideReferAFriendViewModelFactory()
    }
    /**
     * Stays null when the activity was opened without a "job_id" extra. It sets the share message
     * type and the referral job id, and it is passed to the pager adapter.
     */
    private var jobId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReferFriendBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupActivity()
    }

    private fun setupActivity() {
        // Must run first, because every later step reads pref or jobId, and reading an unset
        // lateinit field throws.
        initDependencies()
        setupStatusBarColor()
        setupHeaderImage()
        setupTitle()
        setupReferDescription()
        setupListeners()
        setupView()
    }

    private fun initDependencies() {
        pref = PreferenceHelper.getInstance(this)
        profileViewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        jobId = intent.getStringExtra("job_id")
    }

    private fun setupStatusBarColor() {
        this.window?.statusBarColor = ContextCompat.getColor(this, R.color.page_bg_refer_a_friend_color)
    }

    private fun setupHeaderImage() {
        // When the stored value is null, the load is skipped and the image view keeps whatever the
        // layout gives it.
        pref.getString("referral_header_image")?.let {
            Picasso.get().load(it).into(binding.ivReferAFriend)
        }
    }

    private fun setupTitle() {
        pref.getString("referral_title")?.let {
            binding.tvTitle.text = it
        }
    }

    private fun setupReferDescription() {
        pref.getString("referral_description")?.let {
            binding.tvReferAFriendDescription.text = it
        }
    }

    private fun setupListeners() {
        binding.ivClose.setOnClickListener {
            finish()
        }
    }

    private fun setupView() {
        // Only one flow is set up, and only that flow's views are made visible here.
        if (pref.getBoolean("enable_simple_referals")) {
            setupNewUI()
        } else {
            setupOldUI()
        }
    }

    // New UI - Share feature

    private fun setupNewUI() {
        showNewUI()
        setupListenersNewUI()
        setupQrCode()
        initObserversNewUI()
    }

    private fun showNewUI() {
        binding.btnShare.visibility = View.VISIBLE
        binding.ivQrCode.visibility = View.VISIBLE
        binding.tvQrCodeScanPrompt.visibility = View.VISIBLE
    }

    private fun setupQrCode() {
        pref.getString("qr_code_label")?.let {
            binding.tvQrCodeScanPrompt.text = it
        }
        pref.getString("qr_logo")?.let {
            Picasso.get().load(it).fit().centerCrop().into(binding.ivQrCode)
        }
    }

    private fun initObserversNewUI() {
        // Loading shows the progress dialog, while Success and Error both hide it. Only a
        // successful GET_SHARE_MESSAGE result opens the chooser; other successful functions are
        // ignored.
        referAFriendViewModel.referAFriendState.observe(this) { state ->
            when (state) {
                is ReferAFriendState.Loading -> {
                    Commons.showProgressDialog(this, getString(R.string.please_wait))
                }
                is ReferAFriendState.Success -> {
                    Commons.hideProgressDialog()
                    when (state.repositoryFunction) {
                        RepositoryFunction.GET_SHARE_MESSAGE -> {
                            // A null response or message becomes an empty string, so the chooser
                            // still opens, with no text.
                            val shareText = state.referAFriendData?.message.orEmpty()
                            openShareOptions(shareText)
                        }
                        else -> {
                            // Do nothing
                        }
                    }
                }
                is ReferAFriendState.Error -> {
                    Commons.hideProgressDialog()
                    Toast.makeText(this, state.message, Toast.LENGTH_LONG).show()
                }
            }
        }

        // The share button stays disabled while a profile read is pending, so repeated taps cannot
        // start overlapping requests.
        referAFriendViewModel.isFetchingUserProfile().observe(this) { isFetchingUserProfile ->
            binding.btnShare.isEnabled = !isFetchingUserProfile
        }
    }

    private fun setupListenersNewUI() {
        binding.btnShare.setOnClickListener {
            onShareButtonClicked()
        }
    }

    private fun onShareButtonClicked() {
        // Set before the profile is read, so the button turns off right away; the callback below
        // turns it back on.
        referAFriendViewModel.isFetchingUserProfile().value = true
        val user = AppController.getInstance().dbAccess.user
        // The callback clears the fetching flag before checking the profile, so the button comes
        // back whether or not a profile exists.
        LiveDataUtil.observeOnce(profileViewModel.userProfile) { userProfile ->
            referAFriendViewModel.isFetchingUserProfile().value = false
            if (userProfile == null) {
                showProfileDialog()
            } else {
                // Each field falls back to the stored user on its own. For example, a profile with
                // a first name but a null email yields that first name plus the stored user's
                // email.
                val userId = userProfile.userId ?: user.userID
                val firstName = userProfile.firstName ?: user.firstName
                val lastName = userProfile.lastName ?: user.lastName
                val email = userProfile.email ?: user.email
                val referral = createReferral(userId, firstName, lastName, email)
                val isFromJobDetail = jobId != null
                // Type 1 means the screen was opened with a job id; 0 means a general referral.
                referAFriendViewModel.getShareMessage(if (isFromJobDetail) 1 else 0, referral)
            }
        }
    }

    private fun createReferral(
        userId: String, firstName: String,
        lastName: String, email: String
    ): ReferAFriend {
        // The app name goes in firstName, and the referring user's name goes in the referal
        // fields. lastName, email and phone are blank, and jobId is an empty string when the
        // screen has no job.
        return ReferAFriend().apply {
            this.firstName = getString(R.string.app_name)
            this.lastName = ""
            referalFirstName = firstName
            referalLastName = lastName
            this.email = ""
            this.jobId = this@ReferAFriendActivity.jobId ?: ""
            companyId = "alumni_staffing"
            phone = ""
            this.userId = userId
            userEmail = email
        }
    }

    // Old UI - Contact feature
    private fun setupOldUI() {
        showOldUI()
        setupTabLayoutColors()
        initObserversOldUI()
    }

    private fun showOldUI() {
        binding.tabLayout.visibility = View.VISIBLE
        binding.viewPager.visibility = View.VISIBLE
    }

    private fun setupTabLayoutColors() {
        val activeColor = ContextCompat.getColor(this, R.color.colorPrimary)
        // For example, an opaque colorPrimary has alpha 255, and 255 × 0.45 = 114.75, which
        // truncates to 114 for unselected tab text.
        val inactiveColor = activeColor.withAlpha(0.45f)

        binding.tabLayout.setTabTextColors(inactiveColor, activeColor)
    }

    /**
     * Keeps the RGB channels and scales only the alpha. toInt truncates, so the result never
     * rounds up.
     */
    private fun Int.withAlpha(alpha: Float): Int = Color.argb(
        (Color.alpha(this) * alpha).toInt(),
        Color.red(this),
        Color.green(this),
        Color.blue(this)
    )

    private fun initObserversOldUI() {
        // One profile value drives both the pager and the dialog choice. A null profile still
        // builds the pager, passing null to the adapter.
        LiveDataUtil.observeOnce(profileViewModel.userProfile) { userProfile ->
            setupViewPager(userProfile)
            handleProfileAvailability(userProfile)
        }
    }

    private fun setupViewPager(userProfile: UserProfile?) {
        val pagerAdapter = ContactMethodPagerAdapter(this, jobId, userProfile)
        binding.viewPager.adapter = pagerAdapter

        val tabTitles = intArrayOf(R.string.text_message, R.string.email)
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(tabTitles.getOrNull(position) ?: R.string.default_tab)
        }.attach()
    }

    private fun handleProfileAvailability(userProfile: UserProfile?) {
        if (userProfile != null) {
            // The flag is saved before the dialog is shown, so the hint appears only on the first
            // visit that has a profile, even if the dialog is then dismissed.
            if (pref.getBoolean("is_phone_number_msg_shown").not()) {
                pref.save("is_phone_number_msg_shown", true)
                showAlertDialog(getString(R.string.refer_us_request_phone_email_msg))
            }
        } else {
            showProfileDialog()
        }
    }

    /**
     * When shouldFinish is true, OK also closes the activity; otherwise OK only dismisses the
     * dialog.
     */
    private fun showAlertDialog(msg: String, shouldFinish: Boolean = false) {
        MaterialAlertDialogBuilder(this)
            .setMessage(msg)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                if (shouldFinish) finish()
            }
            .show()
    }

    /**
     * Used by both flows when no profile is available. OK opens the profile screen and leaves this
     * activity open underneath.
     */
    private fun showProfileDialog() {
        MaterialAlertDialogBuilder(this)
            .setTitle(getString(R.string.dialog_refer_a_friend))
            .setMessage(getString(R.string.dialog_apply_job_message_no_details))
            .setPositiveButton(android.R.string.ok) { _, _ -> openProfilePage() }
            .show()
    }

    private fun openProfilePage() {
        val intent = Intent(this@ReferAFriendActivity, ProfileBaseActivity::class.java)
        // The extra is read by ProfileBaseActivity.
        intent.putExtra("is_profile_page", true)
        startActivity(intent)
    }

    // Common code
    private fun openShareOptions(shareText: String) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareText)
        }
        // Wrapping the intent in a chooser makes the user pick the target app each time, instead
        // of using a saved default.
        startActivity(Intent.createChooser(shareIntent, "Share via"))
    }
}
