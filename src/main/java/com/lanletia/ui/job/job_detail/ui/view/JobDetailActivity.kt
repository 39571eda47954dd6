/*
 * Shows one job's details, taken from a Job in the intent extras or fetched through
 * JobDetailViewModel, whose state flow is collected while the screen is started. Once a job is in
 * place, setupJobScreen binds its text, sets up the apply button and picks one of three layouts by
 * video type: a native player, an iframe web view, or the description web view alone. The apply,
 * contact and referral buttons open a bottom sheet, a browser, a dialog, a referral screen or a
 * web view. The shared view model's applied flag toggles the buttons, and leaving returns the
 * job's applied value as the result.
 */
package com.lanletia.ui.job.job_detail.ui.view

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.MediaController
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.lanletia.AppController
import com.lanletia.R
import com.lanletia.databinding.ActivityJobDetail2Binding
import com.lanletia.helpers.AndroidUtils
import com.lanletia.helpers.Commons
import com.lanletia.helpers.Injection
import com.lanletia.helpers.PreferenceHelper
import com.lanletia.helpers.TextUtils
import com.lanletia.models.Job
import com.lanletia.models.User
import com.lanletia.ui.job.contact_us.ui.dialogs.DialogContactUs2
import com.lanletia.ui.job.job_detail.apply_now.ui.view.ApplyNowBottomSheet
import com.lanletia.ui.job.job_detail.data.repository.JobDetailState
import com.lanletia.ui.job.job_detail.view_models.JobDetailSharedViewModel
import com.lanletia.ui.job.job_detail.view_models.JobDetailViewModel
import com.lanletia.ui.job.job_list.data.models.MobileAppSettings
import com.lanletia.ui.referral.ui.view.activity.ReferAFriendActivity
import com.lanletia.ui.web_view.WebViewActivity

import java.io.Serializable
import java.util.Random
import java.util.regex.Pattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class JobDetailActivity : AppCompatActivity() {

    /**
     * Fallback date mode from the intent, used by formatJobDate only when the job carries no
     * dateConfig of its own.
     */
    private var dateConfig: String? = null
    private lateinit var pref: PreferenceHelper
    /**
     * Highlight term; when both are set, keywords wins over filteredKeyword.
     */
    private var keywords: String? = null
    private var filteredKeyword: String? = null
    private lateinit var binding: ActivityJobDetail2Binding
    private val sharedViewModel: JobDetailSharedViewModel by viewModels()
    /**
     * Set by configureApplyButton and read by handleApplyClick; it stays false until
     * setupJobScreen has run.
     */
    private var isUseApplyLink = false
    private lateinit var mobileAppSettings: MobileAppSettings

    companion object {
        private const val TAG = "JobDetailActivity"

        private const val KEY_JOB = "Job"
        private const val KEY_JOB_ID = "JOBID"
        private const val KEY_MOBILE_APP_SETTINGS = "MobileAppSettings"
        private const val KEY_DATE_CONFIG = "DateConfig"
        private const val KEY_KEYWORDS = "Keywords"
        private const val KEY_FILTERED_KEYWORD = "FilteredKeyword"
        /**
         * Matches any tag-like span: '<', then quoted strings or characters other than quotes and
         * '>', then '>'; in "a <b>bold</b>" it finds "<b>".
         */
        private const val HTML_PATTERN = "<(\"[^\"]*\"|'[^']*'|[^'\">])*>"
    }

    /**
     * Assigned in initializeData before any other use, and replaced by the fetched job on a
     * successful load.
     */
    lateinit var job: Job

    val viewModel by viewModels<JobDetailViewModel> {
        Injection.provideJobDetailViewModelFactory()
    }

    /**
     * The binding must exist before initializeData, because setupJobScreen may bind views right
     * away when no fetch is needed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJobDetail2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeData()
        setupToolbar()
        observeViewModels()
        setupUIListeners()
    }

    private fun initializeData() {
        // API 33 and up uses the typed getSerializable overload, and older versions use a cast; a
        // missing or wrong-typed extra gives an empty Job.
        job = intent.extras?.let {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> it.getSerializable(KEY_JOB, Job::class.java)
                else -> it.getSerializable(KEY_JOB) as? Job
            }
        } ?: Job()

        mobileAppSettings = intent.extras?.let {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> it.getSerializable(KEY_MOBILE_APP_SETTINGS, MobileAppSettings::class.java)
                else -> it.getSerializable(KEY_MOBILE_APP_SETTINGS) as? MobileAppSettings
            }
        } ?: MobileAppSettings()

        dateConfig = intent.extras?.getString(KEY_DATE_CONFIG)
        pref = PreferenceHelper.getInstance(this)
        keywords = intent.getStringExtra(KEY_KEYWORDS)
        filteredKeyword = intent.getStringExtra(KEY_FILTERED_KEYWORD)

        val jobId = intent.getStringExtra(KEY_JOB_ID)
        val requiresStaticIp = pref.getBoolean("requires_static_ip")

        // A JOBID extra takes priority and is fetched by id; otherwise the static-IP preference
        // forces a refetch of the passed job's id; only when neither applies is the passed job
        // shown as it is.
        when {
            jobId != null -> viewModel.loadJobDetail(jobId)
            requiresStaticIp -> viewModel.loadJobDetail(job.id)
            else -> setupJobScreen()
        }


        // Collection restarts each time the activity reaches STARTED; a Success whose job is null
        // is ignored, and Loading shows the progress dialog that Success or showError hides.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                viewModel.jobDetailState.collect { state ->
                    when (state) {
                        is JobDetailState.Success -> {
                            val fetchedJob = state.job
                            if (fetchedJob != null) {
                                Commons.hideProgressDialog()
                                job = fetchedJob
                                setupJobScreen()
                            }
                        }
                        is JobDetailState.Error -> showError(state.message)
                        is JobDetailState.Loading ->
                            Commons.showProgressDialog(this@JobDetailActivity, getString(R.string.please_wait))

                        is JobDetailState.Idle -> Unit
                    }
                }
            }
        }

    }

    /**
     * Order matters: the apply button and video setup read job fields, and showJobDescription
     * rewrites job.jobDesc before loading it.
     */
    fun setupJobScreen() {
        setCrashlyticsKeys()
        bindJobDetails()
        configureApplyButton()
        configureVideoPlayer()

    }

    private fun setCrashlyticsKeys() {
        val appController = AppController.getInstance()
        appController.setCrashlyticsCustomKey("_id", job._id)
        appController.setCrashlyticsCustomKey("Id", job.id)
    }

    private fun bindJobDetails() {
        binding.job = job
        binding.tvDate.text = formatJobDate()
        updateTextColors()
        updateJobLocation()
    }

    private fun observeViewModels() {
        sharedViewModel.isApplied.observe(this) { isApplied ->
            updateApplyButtonVisibility(isApplied)
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener { finishWithResult() }
        // The title depends only on whether a Keywords extra is present, not on its value.
        binding.toolbar.setTitle(
            if (intent.hasExtra(KEY_KEYWORDS)) R.string.screen_jobmatches else R.string.job_details
        )

        // System back and the toolbar arrow both go through finishWithResult, so the applied state
        // is returned either way.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishWithResult()
            }
        })
    }

    private fun setupUIListeners() {
        binding.btnApplyNow.setOnClickListener { handleApplyClick() }
        binding.btnContactUs.setOnClickListener {
            DialogContactUs2.newInstance(job).show(supportFragmentManager, "DialogContactUs2")
        }
        binding.btnReferAFriend.setOnClickListener { handleReferralClick() }
    }

    private fun configureApplyButton() {
        // A blank job link falls back to the general job link from the settings.
        val applyLink = job.applyLink.takeUnless { it.isNullOrBlank() } ?: mobileAppSettings.generalJobLink
        isUseApplyLink = mobileAppSettings.useApplyLink == true

        // In apply-link mode the button is enabled only when some link exists; otherwise it is
        // always enabled, and the text colour follows that state.
        binding.btnApplyNow.isEnabled = if (isUseApplyLink) !applyLink.isNullOrBlank() else true
        binding.btnApplyNow.setTextColor(
            ContextCompat.getColor(
                this,
                if (binding.btnApplyNow.isEnabled) R.color.general_white else R.color.grey_light
            )
        )

        binding.btnApplyNow.isVisible = !job.isApplied()
        binding.btnYouApplied.isVisible = job.isApplied()
    }

    private fun handleReferralClick() = when {
        // The web referral page is used only when the allow flag is true and a URL is stored;
        // otherwise the native referral screen opens with the job id.
        !pref.getBoolean("allow_staffing_referral_url") ||
                !pref.contains("staffing_referral_url") -> openReferAFriendActivity()

        else -> openReferralWebUrl()
    }

    private fun openReferralWebUrl() {
        val referralUrl = buildReferralWebUrl()
        // The URL may carry a secure token and personal data, so it is not logged
        Log.d(TAG, "opening staffing url")
        val intent = Intent(this, WebViewActivity::class.java).putExtra("web_url", referralUrl)
        startActivity(intent)
    }

    /**
     * Needs a stored user, since the !! throws when there is none.
     */
    private fun buildReferralWebUrl(): String {
        val baseUrl = pref.getString("staffing_referral_url") ?: ""
        val user = AppController.getInstance().dbAccess.user!!
        val params = createReferralParams(user)
        // A base URL that already contains "secure_token" is taken to have a query string, so
        // parameters are appended with "&"; for example "<base>?secure_token=t" becomes
        // "<base>?secure_token=t&ambassador[email]=...".
        val token = if (baseUrl.contains("secure_token")) "&" else "?"
        return "$baseUrl$token$params"
    }

    /**
     * Parameters keep this fixed order; null or empty values are skipped and the rest are joined
     * with "&", so with every value empty the result is "" and the URL ends in the bare separator.
     */
    private fun createReferralParams(user: User): String = sequenceOf(
        job.atsId?.takeIf(String::isNotEmpty)?.let { "ambassador[ats_id]=$it" },
        user.email?.takeIf(String::isNotEmpty)?.let { "ambassador[email]=$it" },
        user.firstName?.takeIf(String::isNotEmpty)?.let { "ambassador[first_name]=$it" },
        job.recruiterEmail?.takeIf(String::isNotEmpty)?.let { "ambassador[recruiter_email]=$it" },
        user.lastName?.takeIf(String::isNotEmpty)?.let { "ambassador[last_name]=$it" },
        user.phone?.takeIf(String::isNotEmpty)?.let { "ambassador[phone]=$it" }
    ).filterNotNull().joinToString("&")

    private fun openReferAFriendActivity() {
        val intent = Intent(this, ReferAFriendActivity::class.java)
            .putExtra("job_id", job.id)
        startActivity(intent)
    }

    private fun configureVideoPlayer() {
        // A null videoUrlV2 or any other type leaves only the description web view.
        when (job.videoUrlV2?.type) {
            "video" -> showVideoPlayer()
            "iframe" -> showIframeContent()
            else -> showJobDescription()
        }
    }

    /**
     * The thumbnail is fetched in the background, while the controls and description are set up at
     * once.
     */
    private fun showVideoPlayer() {
        binding.videoContainer.visibility = View.VISIBLE
        lifecycleScope.launch {
            val videoThumbnail = fetchVideoThumbnail(job.videoUrl)
            updateVideoThumbnail(videoThumbnail)
        }
        setupVideoControls()
        showJobDescription()
    }

    private fun showIframeContent() {
        binding.scrollView.visibility = View.GONE
        // The web view stays hidden while it is configured and loaded, and showIframe reveals it
        // afterwards; the scroll view is hidden in this mode.
        binding.wvIframe.apply {
            visibility = View.GONE
            setupWebView(this)
            loadIframeHtml(this)
        }
        showIframe()
        showJobDescription()
    }

    /**
     * JavaScript and DOM storage are on, file and content access are off, and playback waits for a
     * user gesture; returning false keeps every navigation inside this WebView.
     */
    private fun setupWebView(webView: WebView) = webView.apply {
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            builtInZoomControls = false
            allowFileAccess = false
            allowContentAccess = false
            mediaPlaybackRequiresUserGesture = true
        }
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) = false
        }
        webChromeClient = WebChromeClient()
    }

    /**
     * Each placeholder comment in the asset template is replaced once; a missing video URL becomes
     * an empty string, and jobDesc is read here before showJobDescription adds the highlighting.
     */
    private fun loadIframeHtml(webView: WebView) {
        val html = getHtmlFromAssets("job_details_template.html")
            .replace("<!--job-description-label-color-->",
                AndroidUtils.getHexColor(this, R.color.colorAccent))
            .replace("<!--video-url-placeholder-->", job.videoUrlV2?.url ?: "")
            .replace("<!--job-description-placeholder-->", getString(R.string.job_description))
            .replace("<!--job-details-placeholder-->", job.jobDesc)

        webView.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "UTF-8", null)
    }

    private fun showIframe() {
        binding.wvIframe.visibility = View.VISIBLE
    }

    /**
     * Text without tags is replaced by the result of job.jobDesc() before highlighting; both steps
     * write back into job.jobDesc.
     */
    private fun showJobDescription() {
        if (!containsHtmlTags(job.jobDesc)) job.jobDesc = job.jobDesc()
        highlightKeyword(keywords ?: filteredKeyword)

        binding.wvJobDescription.apply {
            settings.javaScriptEnabled = true
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            setBackgroundColor(getColor(R.color.page_bg_job_details_color))
            loadDataWithBaseURL(null, job.jobDesc, "text/html; charset=utf-8", "UTF-8", null)
        }
        binding.wvJobDescription.visibility = View.VISIBLE
    }

    private fun highlightKeyword(keyword: String?) = keyword?.let {
        // Case-insensitive literal match; the replacement inserts the keyword as passed rather
        // than the matched text, so keyword "java" turns "Java" into a highlighted "java".
        val regex = Regex("(?i)(${Regex.escape(it)})")
        job.jobDesc = regex.replace(
            job.jobDesc,
            Regex.escapeReplacement("<font style=background-color:#FDE4C7;>$it</font>")
        )
    }

    /**
     * Runs on the IO dispatcher and returns null on any exception; the retriever is released in
     * every case.
     */
    private suspend fun fetchVideoThumbnail(videoUrl: String): Bitmap? =
        withContext(Dispatchers.IO) {
            val retriever = MediaMetadataRetriever()
            try {
                with(retriever) {
                    setDataSource(videoUrl)
                    // Duration is in milliseconds, and a missing value becomes 0, which makes the
                    // remainder below throw ArithmeticException; the catch turns that into null.
                    val duration = extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        ?.toLongOrNull() ?: 0L
                    // Picks a random offset within the duration and multiplies by 1000, because
                    // getFrameAtTime takes microseconds; for a 60000 ms video, a remainder of
                    // 12345 gives 12,345,000.
                    getFrameAtTime(minOf(Random().nextLong() % duration, duration) * 1000)
                }
            } catch (e: Exception) {
                Log.e("VideoThumbnail", "Error fetching video thumbnail: ${e.message}")
                null
            } finally {
                retriever.release()
            }
        }

    /**
     * A frame shows the thumbnail in place of the player; null hides the thumbnail and leaves the
     * player visible.
     */
    private fun updateVideoThumbnail(frame: Bitmap?) = binding.videoThumbnail.apply {
        setImageBitmap(frame)
        isVisible = frame != null
        binding.player.isInvisible = frame != null
    }

    private fun setupVideoControls() {
        binding.btnPlay.setOnClickListener { playVideo(job.videoUrl) }
        val mediaController = MediaController(this).apply {
            setAnchorView(binding.videoContainer)
        }
        binding.player.setMediaController(mediaController)
        // Any scroll hides the media controller, so it does not float over content that has moved.
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            mediaController.hide()
        }
    }

    /**
     * Hides the play button and thumbnail first, so the player is shown on its own once started.
     */
    private fun playVideo(videoUrl: String?) = binding.player.apply {
        binding.btnPlay.visibility = View.GONE
        binding.videoThumbnail.visibility = View.GONE
        setVideoURI(videoUrl?.let { Uri.parse(it) })
        start()
        visibility = View.VISIBLE
    }

    /**
     * Apply-link mode takes priority; the apply sheet opens only when jobApplied is null and the
     * job does not report itself as applied, and every other case gets the already-applied dialog.
     */
    private fun handleApplyClick() = when {
        isUseApplyLink -> openApplyLink()
        job.jobApplied == null && !job.isApplied() -> showApplyDialog()
        else -> showAlreadyAppliedDialog()
    }

    private fun openApplyLink() {
        val applyUrl = job.applyLink.takeUnless { it.isNullOrBlank() } ?: mobileAppSettings.generalJobLink
        when {
            // Only absolute http or https links are opened; blank or other links show a toast
            // instead.
            applyUrl.isNullOrBlank() || !applyUrl.run { startsWith("http://") || startsWith("https://") } -> {
                Toast.makeText(this, resources.getString(R.string.invalid_url), Toast.LENGTH_LONG).show()
            }
            else -> {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(applyUrl)))
            }
        }
    }

    private fun showApplyDialog() {
        ApplyNowBottomSheet.newInstance(job, mobileAppSettings)
            .show(supportFragmentManager, "ApplyNowBottomSheet")
    }

    private fun showAlreadyAppliedDialog() {
        // The applied date is formatted into the message when present; otherwise the generic text
        // is used.
        val message = when {
            !job.dateApplied.isNullOrEmpty() -> getString(R.string.dialog_job_already_applied)
                .format(job.dateApplied)
            else -> getString(R.string.already_applied)
        }

        AndroidUtils.showMaterialAlertDialog(
            this@JobDetailActivity,
            getString(R.string.dialog_apply_job_title), message
        ) {

        }
    }

    /**
     * Stores "true" or "false" in jobApplied, which finishWithResult later returns to the caller.
     */
    fun updateApplyButtonVisibility(isApplied: Boolean) {
        job.jobApplied = isApplied.toString()
        binding.btnApplyNow.isVisible = !isApplied
        binding.btnYouApplied.isVisible = isApplied
    }

    private fun formatJobDate(): String? {
        // The job's own mode wins over the intent's; input is an ISO UTC timestamp with
        // milliseconds, output is day, full month name and year, and any other mode gives null.
        val config = job.dateConfig ?: dateConfig
        return when (config) {
            "created_date" -> TextUtils.convertDate(job.dateEnter, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd MMMM yyyy")
            "modify_date" -> job.lastModified?.let { TextUtils.convertDate(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd MMMM yyyy") }
            else -> null
        }
    }

    private fun updateJobLocation() {
        // Only a case-insensitive "Yes" counts as work from home, which swaps the location text
        // for the work-from-home label.
        val isWorkFromHome = job.isWorkFromHome.equals("Yes", ignoreCase = true)
        binding.apply {
            tvLocation.text = this@JobDetailActivity.job.jobLocation().orEmpty()
            tvLocation.isVisible = !isWorkFromHome
            tvWorkFromHome.isVisible = isWorkFromHome
        }
    }

    private fun containsHtmlTags(html: String?): Boolean {
        // The pattern is compiled on each call; null text counts as having no tags.
        return html != null && Pattern.compile(HTML_PATTERN).matcher(html).find()
    }

    /**
     * Reads the whole asset as text and closes the reader afterwards.
     */
    private fun getHtmlFromAssets(fileName: String): String = assets.open(fileName).bufferedReader().use { it.readText() }
    private fun updateTextColors() {
    }
    /**
     * Hides any progress dialog before showing the alert; a null message falls back to the generic
     * error text.
     */
    fun showError(message: String?) {
        Commons.hideProgressDialog()
        AndroidUtils.showMaterialAlertDialog(
            this,
            getString(R.string.error),
            message ?: getString(R.string.something_went_wrong),
        ) { }
    }

    /**
     * Always reports RESULT_OK; the extra holds jobApplied as a string, which may be null.
     */
    private fun finishWithResult() {
        val intent = Intent().apply {
            putExtra("is_apply_success", job.jobApplied)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
