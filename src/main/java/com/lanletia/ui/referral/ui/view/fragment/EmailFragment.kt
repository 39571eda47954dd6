/*
 * Collects a referred friend's first name, last name, email and optional phone, either typed in or
 * picked from device contacts, checks them and sends a referral request through a fragment-scoped
 * view model. Picked contact values never go into the text fields directly: they are pushed into
 * an activity-scoped shared view model, and observers on its LiveData write them into the fields.
 * When a contact has more than one email or phone, the candidates are stored in fields and a flag,
 * and onResume later opens a selection dialog. The request state drives a progress dialog. On
 * success, the app either opens an SMS composer or shows a confirmation that closes the activity,
 * then clears the form and logs analytics. The view binding only exists between onCreateView and
 * onDestroyView.
 */
package com.lanletia.ui.referral.ui.view.fragment

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.Telephony
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lanletia.AppController
import com.lanletia.R
import com.lanletia.databinding.FragmentEmailBinding
import com.lanletia.helpers.BasicUtils
import com.lanletia.helpers.Commons
import com.lanletia.helpers.Injection
import com.lanletia.helpers.LiveDataUtil
import com.lanletia.helpers.PreferenceHelper
import com.lanletia.helpers.TextUtils
import com.lanletia.models.MobileContacts
import com.lanletia.models.ReferAFriend
import com.lanletia.models.User
import com.lanletia.models.UserProfile
import com.lanletia.presenter.ReferAFriendAnalyticsPresenter
import com.lanletia.presenter.ReferAFriendData
import com.lanletia.ui.fragments.rapid_deployment.profile.dao.ProfileViewModel
import com.lanletia.ui.profile.ProfileBaseActivity
import com.lanletia.ui.referral.data.repository.ReferAFriendState
import com.lanletia.ui.referral.data.repository.RepositoryFunction
import com.lanletia.ui.referral.ui.view.dialog.DialogContacts
import com.lanletia.ui.referral.view_models.ReferAFriendSharedViewModel
import com.lanletia.ui.referral.view_models.ReferAFriendViewModel
import java.io.Serializable

class EmailFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Any read through binding outside that
     * window throws, so callbacks that outlive the view must not touch it.
     */
    private var _binding: FragmentEmailBinding? = null
    private val binding get() = _binding!!

    /**
     * Assigned from the binding's root in initializeFragment. Inside this class it shadows
     * Fragment's own context accessor, so nothing may use it before onViewCreated runs.
     */
    private lateinit var context: Context
    private lateinit var user: User
    private lateinit var pref: PreferenceHelper
    private lateinit var profileViewModel: ProfileViewModel

    /**
     * A null value means a general referral and a non-null value means a referral for a position.
     * It selects the success text, the request type and the analytics label. An empty, non-null
     * value is rejected during validation.
     */
    private var jobId: String? = null
    private var userProfile: UserProfile? = null

    private val referAFriendViewModel: ReferAFriendViewModel by viewModels {
        Injection.provideReferAFriendViewModelFactory()
    }

    // State for deferred dialog display
    private var showContactSelectionDialog = false
    /**
     * These flags and lists are filled by processMultipleEmails and processMultiplePhones and
     * consumed by showContactDialog. Each lateinit list is only read when its flag is true, and
     * the list is assigned in the same step that sets the flag.
     */
    private var hasMultipleEmails = false
    private var hasMultiplePhones = false
    private lateinit var emailAddresses: List<String>
    private lateinit var phoneNumbers: List<String>
    private lateinit var mobileContacts: MobileContacts

    /**
     * Scoped to the host activity, so it outlives this view. Its four text LiveData fields are the
     * only source the contact picker uses to fill the form.
     */
    private val referAFriendSharedViewModel: ReferAFriendSharedViewModel by activityViewModels()

    companion object {
        private const val TAG = "EmailFragment"
        private const val ARG_JOB_ID = "arg_job_id"
        private const val ARG_USER_PROFILE = "arg_user_profile"

        // A null argument is simply left out of the bundle, so the matching read in
        // initializeFragment returns null.
        fun newInstance(jobId: String?, userProfile: UserProfile?) = EmailFragment().apply {
            arguments = Bundle().apply {
                jobId?.let { putString(ARG_JOB_ID, it) }
                userProfile?.let { putSerializable(ARG_USER_PROFILE, it) }
            }
        }
    }

    /**
     * Registered as a property initializer so it exists before the fragment is created, as
     * registerForActivityResult requires. A denial only shows a toast, and the picker is not
     * opened.
     */
    private val requestContactPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            openContactPicker()
        } else
            showToast("Please grant contacts permission to proceed")
    }

    /**
     * Only RESULT_OK is handled. If the user backs out of the picker, the form and the shared view
     * model stay untouched.
     */
    private val contactPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            handleContactResult(result.data?.data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeFragment()
        setupViews()
        setupObservers()
    }

    /**
     * handleContactResult only records that a choice is pending. The dialog is opened here, and
     * the flag is cleared first so that later resumes do not reopen it.
     */
    override fun onResume() {
        super.onResume()
        if (showContactSelectionDialog) {
            showContactSelectionDialog = false
            showContactDialog()
        }
    }

    /**
     * If both lists hold several entries, two separate dialogs open, one per tag. The flags reset
     * as soon as the dialogs are shown, not when a choice is made. Each choice pushes the names
     * plus only its own field.
     */
    private fun showContactDialog() {
        if (hasMultipleEmails) {
            showSelectionDialog(emailAddresses, "email") { selectedEmail ->
                setContactFields(
                    mobileContacts.firstName,
                    mobileContacts.lastName,
                    selectedEmail
                )
            }
            hasMultipleEmails = false // Reset the flag
        }

        if (hasMultiplePhones) {
            showSelectionDialog(phoneNumbers, "phone") { selectedPhone ->
                setContactFields(
                    mobileContacts.firstName,
                    mobileContacts.lastName,
                    phone = selectedPhone
                )
            }
            hasMultiplePhones = false // Reset the flag
        }
    }

    /**
     * type only forms the fragment-manager tag, so the email and phone dialogs can coexist.
     */
    private fun showSelectionDialog(options: List<String>, type: String, onSelect: (String) -> Unit) {
        DialogContacts().apply {
            configureDialogForSelection(this, options, onSelect)
            show(childFragmentManager, "dialog_contacts_$type")
        }
    }

    /**
     * The dialog is dismissed before the callback runs, so the choice is applied after the dialog
     * has closed.
     */
    private fun configureDialogForSelection(dialog: DialogContacts, options: List<String>, onSelect: (String) -> Unit) {
        dialog.configureDialog(options) { selection ->
            dialog.dismiss()
            onSelect(selection)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Must run after onCreateView, because context is taken from the inflated binding.
     */
    private fun initializeFragment() {
        context = binding.root.context
        user = AppController.getInstance().dbAccess.user
        pref = PreferenceHelper.getInstance(context)
        profileViewModel = ViewModelProvider(this)[ProfileViewModel::class.java]

        // Retrieve arguments
        arguments?.let { bundle ->
            jobId = bundle.getString(ARG_JOB_ID)
        }

        // Safely retrieve the serializable user profile
        userProfile = arguments?.serializable<UserProfile>(ARG_USER_PROFILE)
    }

    // Extension function for safely retrieving serializable
    inline fun <reified T : Serializable> Bundle.serializable(key: String): T? {
        // On API 33 and above the typed overload is used. Older versions use the untyped call with
        // a safe cast, which yields null instead of throwing when the stored value is another
        // type.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSerializable(key, T::class.java)
        } else {
            @Suppress("DEPRECATION")
            getSerializable(key) as? T
        }
    }


    /**
     * Any validation failure, including ones isProfileValid already reported with a field error or
     * a dialog, also starts checkUserProfile.
     */
    private fun setupViews() {
        binding.apply {
            btnSend.setOnClickListener {
                if (isProfileValid(
                        etFriendEmail.text.toString(),
                        etFriendPhone.text.toString()
                    )
                ) {
                    sendReferAFriend()
                } else {
                    checkUserProfile()
                }
            }

            btnSelectContacts.setOnClickListener {
                // With the permission already granted, the picker opens at once. Otherwise the
                // request launcher opens it only after the user grants access.
                if (PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PermissionChecker.PERMISSION_GRANTED) {
                    openContactPicker()
                } else {
                    requestContactPermission.launch(Manifest.permission.READ_CONTACTS)
                }
            }
        }
    }

    private fun setupObservers() {
        // Observers are tied to viewLifecycleOwner, so they stop with the view and never run
        // against a cleared binding.
        referAFriendViewModel.referAFriendState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ReferAFriendState.Loading -> {
                    // Loading shows the progress dialog, and Success and Error both hide it.
                    // Success from any other repository function only hides the dialog. Error
                    // shows the message and then finishes the host activity.
                    Commons.showProgressDialog(context, getString(R.string.please_wait))
                }
                is ReferAFriendState.Success -> {
                    Commons.hideProgressDialog()
                    if (state.repositoryFunction == RepositoryFunction.REFER_A_FRIEND_BY_EMAIL) {
                        handleSuccessResponse(state.referAFriendData)
                    }
                }
                is ReferAFriendState.Error -> {
                    Commons.hideProgressDialog()
                    showToast(state.message, true)
                }
                else -> {}
            }
        }


        // Observe the LiveData from the shared ViewModel
        referAFriendSharedViewModel.isClearOnDataUpdate.observe(viewLifecycleOwner) { isClear ->
            if (isClear) {
                // handleContactResult raises this flag before pushing the picked contact's values,
                // so fields from an earlier entry are wiped.
                clearInputFields()
            }
        }

        // Each observer copies the shared value into its field. A newly attached observer also
        // receives the latest stored value, so the form is refilled when the view is recreated.
        referAFriendSharedViewModel.firstName.observe(viewLifecycleOwner) {
            binding.etFriendFirstName.setText(it)
        }
        referAFriendSharedViewModel.lastName.observe(viewLifecycleOwner) {
            binding.etFriendLastName.setText(it)
        }
        referAFriendSharedViewModel.emailAddress.observe(viewLifecycleOwner) {
            binding.etFriendEmail.setText(it)
        }
        referAFriendSharedViewModel.phoneNumber.observe(viewLifecycleOwner) {
            binding.etFriendPhone.setText(it)
        }
    }

    private fun handleSuccessResponse(data: ReferAFriendData?) {
        // The friend's names are read from the fields here, before clearInputFields runs further
        // down. Clearing first would put empty names into the message.
        val msgTemplate = getString(
            if (jobId != null) R.string.you_just_referred_for_this_position
            else R.string.you_just_refer
        )
        val msg = String.format(
            msgTemplate,
            binding.etFriendFirstName.text.toString(),
            binding.etFriendLastName.text.toString()
        )

        // The non-null assertion below cannot fail: a null data makes the first check true, which
        // sends control to the dialog branch. Without both a phone and a message from the
        // response, the confirmation dialog is shown, and pressing OK closes the activity.
        if (data?.phone.isNullOrEmpty() || data?.message.isNullOrEmpty() || isInvalidFlavor()) {
            showAlertDialog(msg, true)
        } else {
            launchSmsIntent(data!!.phone, data.message)
        }

        clearInputFields()
        logReferAFriendAnalytics()
    }

    private fun isInvalidFlavor(): Boolean {
        return false
    }

    /**
     * The phone is URI-encoded inside the smsto address and also passed raw as the address extra,
     * with the text in sms_body. The intent is pinned to the default SMS app when one is reported,
     * and otherwise the system resolves it.
     */
    private fun launchSmsIntent(phone: String, message: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("smsto:${Uri.encode(phone)}")
            putExtra("address", phone)
            putExtra("sms_body", message)
            Telephony.Sms.getDefaultSmsPackage(context)?.let { setPackage(it) }
        }
        startActivity(intent)
    }

    /**
     * The activity only finishes when OK is pressed and finishActivity is true. Dismissing the
     * dialog any other way leaves it open.
     */
    private fun showAlertDialog(msg: String, finishActivity: Boolean = false) {
        MaterialAlertDialogBuilder(context).apply {
            setMessage(msg)
            setPositiveButton(android.R.string.ok) { _, _ ->
                if (finishActivity) activity?.finish()
            }
            show()
        }
    }

    /**
     * Reads the profile once. If one exists, the phone and email hint is shown only the first time
     * ever, because the preference is saved before the dialog opens. Without a profile, the user
     * is asked to complete it.
     */
    private fun checkUserProfile() {
        LiveDataUtil.observeOnce(profileViewModel.userProfile) { profile ->
            if (profile != null) {
                if (!pref.getBoolean("is_phone_number_msg_shown")) {
                    pref.save("is_phone_number_msg_shown", true)
                    val msg = getString(R.string.refer_us_request_phone_email_msg)
                    showAlertDialog(msg)
                }
            } else {
                promptProfileCompletion()
            }
        }
    }

    private fun promptProfileCompletion() {
        MaterialAlertDialogBuilder(context).apply {
            setTitle(context.getString(R.string.dialog_refer_a_friend))
            setMessage(context.getString(R.string.dialog_apply_job_message_no_details))
            setPositiveButton(android.R.string.ok) { _, _ -> navigateToProfile() }
            show()
        }
    }

    /**
     * The extra tells ProfileBaseActivity to open its profile page.
     */
    private fun navigateToProfile() {
        val intent = Intent(context, ProfileBaseActivity::class.java).apply {
            putExtra("is_profile_page", true)
        }
        startActivity(intent)
    }

    /**
     * Picking from the phone content URI returns a URI for one phone data row.
     * queryContactLookupKey reads that row's lookup key.
     */
    private fun openContactPicker() {
        Log.d(TAG, "Opening contact picker")
        val intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
        contactPickerLauncher.launch(intent)
    }

    /**
     * The clear flag is raised even when the URI is null or no details can be read. In that case
     * the form is emptied and nothing new is written.
     */
    private fun handleContactResult(uri: Uri?) {
        referAFriendSharedViewModel.setClearOnDataUpdate(true)

        showContactSelectionDialog = false // Reset the flag
        uri?.let {
            fetchContactDetails(it)?.let { contact ->
                mobileContacts = contact
                processMultipleEmails(contact)
                processMultiplePhones(contact)
            }
        }
    }

    /**
     * A null list sets nothing, not even the names. A list of zero or one entries uses
     * contact.email directly. With two or more, for example two addresses, the list is kept and
     * the choice waits for onResume.
     */
    private fun processMultipleEmails(contact: MobileContacts) {
        contact.multipleEmails?.let { emails ->
            if (emails.size > 1) {
                emailAddresses = emails
                hasMultipleEmails = true
                showContactSelectionDialog = true
            } else {
                setContactFields(contact.firstName, contact.lastName, contact.email)
            }
        }
    }

    /**
     * Mirrors processMultipleEmails, using mobileNumber for a single phone. Either method alone
     * can set the names.
     */
    private fun processMultiplePhones(contact: MobileContacts) {
        contact.multiplePhones?.let { phones ->
            if (phones.size > 1) {
                phoneNumbers = phones
                hasMultiplePhones = true
                showContactSelectionDialog = true
            } else {
                setContactFields(contact.firstName, contact.lastName, phone = contact.mobileNumber)
            }
        }
    }

    /**
     * The defaults let each caller name only the field it supplies. Omitted fields stay null and
     * are skipped downstream.
     */
    private fun setContactFields(
        firstName: String?,
        lastName: String?,
        email: String? = null,
        phone: String? = null
    ) {
        updateViewModelData(
            firstName = firstName,
            lastName = lastName,
            email = email,
            phone = phone
        )
    }

    /**
     * Pairs each value with its shared-view-model setter and calls the setter only for non-null
     * values. A phone-only choice therefore leaves the stored email as it was.
     */
    private fun updateViewModelData(firstName: String?, lastName: String?, email: String?, phone: String?) {
        val updates = listOf(
            firstName to { value: String -> referAFriendSharedViewModel.setFirstName(value) },
            lastName to { value: String -> referAFriendSharedViewModel.setLastName(value) },
            email to { value: String -> referAFriendSharedViewModel.setEmailAddress(value) },
            phone to { value: String -> referAFriendSharedViewModel.setPhoneNumber(value) }
        )
        updates.forEach { (value, setter) ->
            value?.let { setter(it) }
        }
    }


    /**
     * Resolves the picked row to a lookup key first. When that fails, it returns null and the
     * caller does nothing further.
     */
    private fun fetchContactDetails(contactUri: Uri): MobileContacts? {
        val lookupKey = queryContactLookupKey(contactUri) ?: return null
        return retrieveContactDetails(lookupKey)
    }

    /**
     * Returns null if the query returns no cursor, the cursor is empty or the lookup key column is
     * missing. The use block closes the cursor in every case.
     */
    private fun queryContactLookupKey(contactUri: Uri): String? {
        return context.contentResolver.query(
            contactUri, arrayOf(ContactsContract.Contacts.LOOKUP_KEY), null, null, null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY)
                if (index != -1) cursor.getString(index) else null
            } else null
        }
    }

    /**
     * Only the first phone row and the first email row are read. The phone row's contact id is
     * used to load all phones and the structured name. The email row's contact id is used to load
     * all emails. A contact without email rows keeps MobileContacts' initial email values.
     */
    private fun retrieveContactDetails(lookupKey: String): MobileContacts {
        val mContactsDetails = MobileContacts()
        queryContactInfo(lookupKey, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE) { cursor ->
            val phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            if (phoneIndex != -1) {
                mContactsDetails.mobileNumber = cursor.getString(phoneIndex)
            }
            val contactIdIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
            if (contactIdIndex != -1) {
                val contactId = cursor.getLong(contactIdIndex)
                mContactsDetails.multiplePhones = getContactPhoneNumbers(contactId)
                queryFirstAndLastName(contactId)?.let { (firstName, lastName) ->
                    mContactsDetails.firstName = firstName
                    mContactsDetails.lastName = lastName
                }
            }
        }
        queryContactInfo(lookupKey, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE) { cursor ->
            val emailIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS)
            if (emailIndex != -1) {
                mContactsDetails.email = cursor.getString(emailIndex)
            }
            val emailIdIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.CONTACT_ID)
            if (emailIdIndex != -1) {
                val emailId = cursor.getLong(emailIdIndex)
                mContactsDetails.multipleEmails = getContactEmails(emailId)
            }
        }
        return mContactsDetails
    }

    /**
     * Queries the Data table for rows matching both the lookup key and the MIME type. The handler
     * gets only the first match, and it is not called when no row matches.
     */
    private fun queryContactInfo(
        lookupKey: String,
        mimeType: String,
        handleCursor: (Cursor) -> Unit
    ) {
        context.contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            null,
            "${ContactsContract.Data.LOOKUP_KEY} = ? AND ${ContactsContract.Data.MIMETYPE} = ?",
            arrayOf(lookupKey, mimeType),
            null
        )?.use { cursor ->
            if (cursor.moveToNext()) {
                handleCursor(cursor)
            }
        }
    }

    /**
     * Walks the contact's data directory and collects every phone row's number in cursor order. A
     * null cursor yields an empty list.
     */
    fun getContactPhoneNumbers(contactId: Long): List<String> {
        val contactUri: Uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId)
        val dataUri: Uri = Uri.withAppendedPath(contactUri, ContactsContract.Contacts.Data.CONTENT_DIRECTORY)

        val cursor = context.contentResolver.query(
            dataUri,
            null,
            "${ContactsContract.Data.MIMETYPE} = ?",
            arrayOf(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE),
            null
        )

        return cursor?.use {
            val numbers = mutableListOf<String>()
            while (it.moveToNext()) {
                val nameIndex = it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                if (nameIndex != -1) {
                    val number = it.getString(nameIndex)
                    numbers.add(number)
                }
            }
            numbers
        } ?: emptyList()
    }

    /**
     * Same traversal as getContactPhoneNumbers, but for email rows and their ADDRESS column.
     */
    fun getContactEmails(contactId: Long): List<String> {
        val contactUri: Uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId)
        val dataUri: Uri = Uri.withAppendedPath(contactUri, ContactsContract.Contacts.Data.CONTENT_DIRECTORY)

        val cursor = context.contentResolver.query(
            dataUri,
            null,
            "${ContactsContract.Data.MIMETYPE} = ?",
            arrayOf(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE),
            null
        )

        return cursor?.use {
            val emails = mutableListOf<String>()
            while (it.moveToNext()) {
                val emailIndex = it.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS)
                if (emailIndex != -1) {
                    val email = it.getString(emailIndex)
                    emails.add(email)
                }
            }
            emails
        } ?: emptyList()
    }

    /**
     * Uses the first structured-name row. A missing column becomes an empty string. There is no
     * pair when no name row exists or the query returns no cursor.
     */
    fun queryFirstAndLastName(contactId: Long): Pair<String, String>? {
        val contactUri: Uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId)
        val dataUri: Uri = Uri.withAppendedPath(contactUri, ContactsContract.Contacts.Data.CONTENT_DIRECTORY)

        val cursor = context.contentResolver.query(
            dataUri,
            null,
            "${ContactsContract.Data.MIMETYPE} = ?",
            arrayOf(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE),
            null
        )

        return cursor?.use {
            if (it.moveToNext()) {
                val firstNameIndex = it.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME)
                val lastNameIndex = it.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME)

                val firstName = if (firstNameIndex != -1) it.getString(firstNameIndex) else ""
                val lastName = if (lastNameIndex != -1) it.getString(lastNameIndex) else ""

                Pair(firstName, lastName)
            } else {
                null
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure: first name, last name, phone (only if
     * typed), email present, email format after trimming, non-empty job id, then network. The job
     * id and network failures show a toast and finish the activity.
     */
    private fun isProfileValid(email: String?, phone: String): Boolean {
        return when {
            TextUtils.isEmpty(binding.etFriendFirstName.text) -> {
                binding.etFriendFirstName.error = getString(R.string.cannot_be_blank)
                binding.etFriendFirstName.requestFocus()
                false
            }
            TextUtils.isEmpty(binding.etFriendLastName.text) -> {
                binding.etFriendLastName.error = getString(R.string.cannot_be_blank)
                binding.etFriendLastName.requestFocus()
                false
            }
            phone.isNotEmpty() && !isValidPhone(phone) -> {
                binding.etFriendPhone.error = "Invalid Phone Number."
                binding.etFriendPhone.requestFocus()
                false
            }
            email.isNullOrEmpty() -> {
                showAlertDialog(getString(R.string.email_required))
                false
            }
            !TextUtils.isValidEmail(email.trim()) -> {
                binding.etFriendEmail.error = "Invalid Email."
                binding.etFriendEmail.requestFocus()
                false
            }
            jobId?.isEmpty() == true -> {
                showToast("Job ID is empty.", true)
                false
            }
            !BasicUtils.isNetworkAvailable(context) -> {
                showToast(getString(R.string.no_internet_connection), true)
                false
            }
            else -> true
        }
    }

    /**
     * Strips every non-digit and accepts 10 to 12 digits. For example, "+1 (555) 123-4567" becomes
     * "15551234567", 11 digits, and passes. "555-1234" keeps 7 digits and fails.
     */
    private fun isValidPhone(phone: String): Boolean {
        val repr = phone.replace("\\D".toRegex(), "")
        return repr.length in 10..12
    }

    /**
     * Each sender field falls back to the stored user on its own. A profile with a null email
     * still takes its name from the profile but its email from user.
     */
    private fun sendReferAFriend() {
        val senderId = userProfile?.userId ?: user.userID
        val senderFirstName = userProfile?.firstName ?: user.firstName
        val senderLastName = userProfile?.lastName ?: user.lastName
        val senderEmail = userProfile?.email ?: user.email

        // Create the ReferAFriend object
        val referAFriend = ReferAFriend().apply {
            firstName = binding.etFriendFirstName.text.toString()
            lastName = binding.etFriendLastName.text.toString()
            referalFirstName = senderFirstName
            referalLastName = senderLastName
            email = binding.etFriendEmail.text.toString()
            // A general referral is sent with an empty job id.
            this.jobId = this@EmailFragment.jobId ?: ""
            companyId = "alumni_staffing"
            phone = binding.etFriendPhone.text.toString()
            userId = senderId
            userEmail = senderEmail
        }

        // Type 1 marks a position referral and 0 a general one, matching the jobId checks used for
        // the message and the analytics label.
        val type = if (jobId != null) 1 else 0
        referAFriendViewModel.referAFriend(type, referAFriend, false)
    }

    /**
     * With isFinish set, the host activity finishes right after the toast is queued.
     */
    private fun showToast(msg: String, isFinish: Boolean = false) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
        if (isFinish) activity?.finish()
    }

    /**
     * Only the views are cleared. Values held by the shared view model stay as they were.
     */
    private fun clearInputFields() {
        binding.apply {
            etFriendFirstName.text.clear()
            etFriendLastName.text.clear()
            etFriendPhone.text.clear()
            etFriendEmail.text.clear()
        }
    }

    /**
     * The label follows the same jobId rule as the success message. Both callbacks only write a
     * debug log.
     */
    private fun logReferAFriendAnalytics() {
        val label = if (jobId != null) "Refer-a-Friend" else "Refer us"
        val analyticsPresenter = ReferAFriendAnalyticsPresenter()
        analyticsPresenter.callAnalytics(context, label, object : ReferAFriendAnalyticsPresenter.OnReferAFriendAnalyticListener {
            override fun onSuccessCallReferAFriendAnalytic() {
                Log.d("REFER_A_FRIEND", "Success! = $label")
            }

            override fun onFailedCallReferAFriendAnalytic(msg: String?) {
                Log.d("REFER_A_FRIEND", "msg = $label")
            }
        })
    }
}
