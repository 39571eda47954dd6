/*
 * Builds a referral form in which the user enters a friend's name, phone and email, or fills them
 * from a picked device contact, then sends the referral through ReferAFriendViewModel. A contact
 * pick goes through the permission and picker launchers, then handleContactResult, then
 * ContactsContract queries, and the values land in the activity-scoped
 * ReferAFriendSharedViewModel. Its LiveData observers then write them into the EditTexts. When a
 * contact has several phones or emails, flags record the pending choice and onResume shows
 * selection dialogs. Send validates the form, builds a ReferAFriend and reacts to the view model's
 * state, either opening the SMS app with the returned message or showing an alert that ends the
 * activity.
 */
package com.lanletia.ui.referral.ui.view.fragment

import android.Manifest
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

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lanletia.AppController
import com.lanletia.R
import com.lanletia.databinding.FragmentTextMessageBinding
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

/**
 * A fragment representing text messaging for a referral.
 * This fragment allows users to refer a friend by entering their contact details and sending a text message.
 */
class TextMessageFragment : Fragment() {

    /**
     * Backing field for binding, non-null only between onCreateView and onDestroyView; the binding
     * getter's !! depends on that window.
     */
    private var _binding: FragmentTextMessageBinding? = null
    /**
     * Taken from the inflated root in initializeFragment; every content-resolver query, dialog and
     * toast reads it, so none of them may run before onViewCreated.
     */
    private lateinit var viewContext: Context
    private lateinit var user: User
    private lateinit var pref: PreferenceHelper
    /**
     * Null when newInstance got no job ID; null picks the general alert text, referral type 0 and
     * the "Refer us" analytics key, while non-null picks the job-related ones.
     */
    private var jobId: String? = null
    /**
     * When present, its user ID, names and email replace the stored user's in sendReferAFriend,
     * each field falling back separately.
     */
    private var userProfile: UserProfile? = null
    /**
     * Only ever assigned false in this class; it chooses the email hint and gates the two email
     * checks in isProfileValid.
     */
    private var isEmailRequired = false

    /**
     * Scoped to this fragment; its state LiveData drives the progress dialog, success handling and
     * the error toast in setupObservers.
     */
    private val referAFriendViewModel: ReferAFriendViewModel
            by viewModels { Injection.provideReferAFriendViewModelFactory() }

    /**
     * Shared with the hosting activity; values set through its setters reach the form only through
     * the observers in setupObservers.
     */
    private val referAFriendSharedViewModel: ReferAFriendSharedViewModel by activityViewModels()

    private lateinit var profileViewModel: ProfileViewModel

    /**
     * Both launchers are property initializers because the activity-result API requires
     * registration before the fragment is started; registering later, for example in a click
     * handler, throws.
     */
    private val requestContactPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            openContactPicker()
        } else {
            showToast("Please grant contacts permission to proceed")
        }
    }

    /**
     * Only RESULT_OK is handled, so a cancelled pick leaves the form and the selection flags
     * unchanged.
     */
    private val contactPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == AppCompatActivity.RESULT_OK) {
            handleContactResult(result.data?.data)
        }
    }

    private fun openContactPicker() {
        Log.d(TAG, "Opening contact picker")
        // Picking from phone rows means the returned URI points at one Phone data row, which
        // queryContactLookupKey then reads.
        val intent = Intent(
            Intent.ACTION_PICK,
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        )
        contactPickerLauncher.launch(intent)
    }

    /**
     * Last contact read by handleContactResult; showContactDialog reuses its names after a
     * selection, so it is always set before either multiple-value flag becomes true.
     */
    private lateinit var mobileContacts: MobileContacts
    private lateinit var emailAddresses: List<String>
    private lateinit var phoneNumbers: List<String>
    /**
     * Each flag is set with its list when a contact has more than one value and cleared once its
     * selection dialog is shown.
     */
    private var hasMultipleEmails = false
    private var hasMultiplePhones = false
    /**
     * Raised by processMultipleEmails or processMultiplePhones when a choice is pending; onResume
     * consumes it.
     */
    private var showContactSelectionDialog = false

    override fun onResume() {
        super.onResume()
        // Reset before showing, so a later resume without a new pick does not bring the dialogs
        // back.
        if (showContactSelectionDialog) {
            showContactSelectionDialog = false
            showContactDialog()
        }
    }

    private fun showContactDialog() {
        // With several emails and several phones both checks pass and two dialogs open, told apart
        // by the tags dialog_contacts_email and dialog_contacts_phone.
        if (hasMultipleEmails) {
            showSelectionDialog(emailAddresses, "email") { email ->
                setContactFields(mobileContacts.firstName, mobileContacts.lastName, email = email)
            }
            hasMultipleEmails = false
        }

        if (hasMultiplePhones) {
            showSelectionDialog(phoneNumbers, "phone") { phone ->
                setContactFields(mobileContacts.firstName, mobileContacts.lastName, phone = phone)
            }
            hasMultiplePhones = false
        }
    }

    /**
     * The type string is used only to build the fragment tag.
     */
    private fun showSelectionDialog(
        options: List<String>,
        type: String,
        onSelect: (String) -> Unit
    ) {
        val dialog = DialogContacts()
        configureDialogForSelection(dialog, options, onSelect)
        dialog.show(childFragmentManager, "dialog_contacts_$type")
    }

    private fun configureDialogForSelection(
        dialog: DialogContacts,
        options: List<String>,
        onSelect: (String) -> Unit
    ) {
        // The dialog is dismissed before the callback runs, so the chosen value is pushed to the
        // shared view model after the dialog closes.
        dialog.configureDialog(options) { selected ->
            dialog.dismiss()
            onSelect(selected)
        }
    }

    private val binding: FragmentTextMessageBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentTextMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initializeFragment sets viewContext, jobId and isEmailRequired, which
        // setupViews and the observers read.
        initializeFragment()
        setupViews()
        setupObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree; any binding access after this throws.
        _binding = null
    }

    /**
     * Initializes fragment dependencies and retrieves necessary arguments.
     */
    private fun initializeFragment() {
        viewContext = binding.root.context

        user = AppController.getInstance().dbAccess.user
        pref = PreferenceHelper.getInstance(viewContext)
        // Scoped to this fragment, unlike the shared view model; checkUserProfile reads its
        // userProfile LiveData.
        profileViewModel = ViewModelProvider(this)[ProfileViewModel::class.java]

        jobId = arguments?.getString(ARG_JOB_ID)

        // newInstance stores the profile as Serializable; if it is absent or of another type, this
        // yields null.
        userProfile = arguments?.serializable(ARG_USER_PROFILE)

        isEmailRequired = false
    }

    /**
     * Extension function to retrieve a Serializable object from a Bundle safely.
     */
    inline fun <reified T : Serializable> Bundle.serializable(key: String): T? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializable(
        key,
        T::class.java
    ) else getSerializable(key) as? T

    /**
     * Sets up UI components and event handlers.
     */
    private fun setupViews() {
        binding.apply {
            // Only the hint changes; whether email is checked is decided again in isProfileValid.
            if (isEmailRequired) {
                etFriendEmail.hint = getString(R.string.friend_email_required)
            } else {
                etFriendEmail.hint = getString(R.string.friend_email)
            }

            btnSend.setOnClickListener {
                // When validation fails, isProfileValid has already shown its error, and
                // checkUserProfile may then add the one-time message or the profile prompt.
                if (isProfileValid(etFriendEmail.text.toString(), etFriendPhone.text.toString())) {
                    sendReferAFriend()
                } else {
                    checkUserProfile()
                }
            }

            btnSelectContacts.setOnClickListener {
                // With the permission already granted the picker opens directly; otherwise the
                // request launcher opens it on grant or shows a toast on refusal.
                if (
                    PermissionChecker.checkSelfPermission(
                        viewContext,
                        Manifest.permission.READ_CONTACTS
                    )
                    == PermissionChecker.PERMISSION_GRANTED
                ) {
                    openContactPicker()
                } else {
                    requestContactPermission.launch(Manifest.permission.READ_CONTACTS)
                }
            }
        }
    }

    private fun setupObservers() {
        referAFriendViewModel.referAFriendState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ReferAFriendState.Loading -> {
                    Commons.showProgressDialog(viewContext, getString(R.string.please_wait))
                }
                is ReferAFriendState.Success -> {
                    Commons.hideProgressDialog()
                    // Only a success from REFER_A_FRIEND_BY_PHONE is acted on; for other
                    // repository functions the progress dialog is just hidden.
                    when (state.repositoryFunction) {
                        RepositoryFunction.REFER_A_FRIEND_BY_PHONE -> {
                            handleSuccessResponse(state.referAFriendData)
                        }

                        else -> Unit
                    }
                }
                is ReferAFriendState.Error -> {
                    Commons.hideProgressDialog()
                    // Passing true finishes the hosting activity after the toast, so any error
                    // state ends the screen.
                    showToast(state.message, true)
                }
            }
        }

        // handleContactResult sets this to true before pushing a picked contact's values.
        referAFriendSharedViewModel.isClearOnDataUpdate.observe(viewLifecycleOwner) { isChecked ->
            if (isChecked) {
                clearInputFields()
            }
        }
        // These four observers are the only path by which picked values reach the EditTexts;
        // because the LiveData lives in the activity scope, a recreated view receives the last
        // values again.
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

    /**
     * Handles a successful referral response.
     * Sends an SMS intent with the provided phone number & message, otherwise shows a confirmation alert.
     * @param data The response data containing phone number & message.
     */
    private fun handleSuccessResponse(data: ReferAFriendData?) {
        // The names are read here, before clearInputFields empties the fields further down; a
        // friend entered as Ana and Lee is formatted into the chosen string as "Ana" and "Lee".
        val alertText = String.format(
            getString(
                if (jobId != null) R.string.you_just_referred_for_this_position else R.string.you_just_refer
            ),
            binding.etFriendFirstName.text.toString(),
            binding.etFriendLastName.text.toString()
        )

        // Phone and message must both be non-empty; otherwise the alert is shown and its OK button
        // finishes the activity.
        if (!data?.phone.isNullOrEmpty() && !data?.message.isNullOrEmpty() && !isInvalidFlavor()) {
            launchSmsIntent(data!!.phone!!, data.message!!)
        } else {
            showAlertDialog(alertText, true)
        }

        // Runs after either branch, once the alert text has been built from the fields.
        clearInputFields()
        logReferAFriendAnalytics()
    }

    private fun launchSmsIntent(phone: String, message: String) {
        val sendIntent = Intent(Intent.ACTION_VIEW).apply {
            // Uri.encode escapes characters such as "+" and spaces so the smsto URI stays
            // well-formed; the address and sms_body extras carry the same data for apps that read
            // extras.
            data = Uri.parse("smsto:${Uri.encode(phone)}")
            putExtra("address", phone)
            putExtra("sms_body", message)

            // Use the default SMS app when one is set
            Telephony.Sms.getDefaultSmsPackage(viewContext)?.let { setPackage(it) }
        }
        startActivity(sendIntent)
    }

    /**
     * Displays an alert dialog with the given message.
     * @param msg The message to be displayed.
     * @param finishActivity If true, finishes the activity after dismissing the dialog.
     */
    private fun showAlertDialog(msg: String, finishActivity: Boolean = false) {
        // Without finishActivity, the OK button only closes the dialog.
        MaterialAlertDialogBuilder(viewContext)
            .setMessage(msg)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                if (finishActivity) activity?.finish()
            }.show()
    }

    /**
     * Checks if the user's profile is complete.
     * If it is, the request for phone/email message is shown once; otherwise the user is asked to complete it.
     */
    private fun checkUserProfile() {
        // A non-null profile shows the phone/email request only while the
        // is_phone_number_msg_shown preference is not yet true; a null profile opens the
        // completion prompt instead.
        LiveDataUtil.observeOnce(profileViewModel.userProfile) { profile ->
            if (profile != null) {
                if (!pref.getBoolean("is_phone_number_msg_shown")) {
                    // Saved before showing, so later failed Send taps skip this message.
                    pref.save("is_phone_number_msg_shown", true)
                    val message = getString(R.string.refer_us_request_phone_email_msg)
                    showAlertDialog(message)
                }
            } else {
                promptProfileCompletion()
            }
        }
    }

    /**
     * Prompts the user to complete their profile.
     */
    private fun promptProfileCompletion() {
        MaterialAlertDialogBuilder(viewContext)
            .setTitle(getString(R.string.dialog_refer_a_friend))
            .setMessage(getString(R.string.dialog_apply_job_message_no_details))
            .setPositiveButton(android.R.string.ok) { _, _ ->
                navigateToProfile()
            }.show()
    }

    /**
     * Reached only from the OK button of promptProfileCompletion.
     */
    private fun navigateToProfile() {
        val intent = Intent(viewContext, ProfileBaseActivity::class.java).apply {
            putExtra("is_profile_page", true)
        }
        startActivity(intent)
    }

    private fun handleContactResult(uri: Uri?) {
        // Set first, before any contact value is pushed, and also when the URI is null or the
        // lookup fails.
        referAFriendSharedViewModel.setClearOnDataUpdate(true)
        // Cleared so that only this pick's results decide whether onResume shows a dialog.
        showContactSelectionDialog = false
        uri?.let {
            val contacts = fetchContactDetails(it)
            contacts?.let {
                mobileContacts = contacts
                // Example: for a contact with two emails and one phone, the email step stores the
                // list and raises the flags, the phone step sets the names and phone at once, and
                // onResume later offers the two emails.
                processMultipleEmails(contacts)
                processMultiplePhones(contacts)
            }
        }
    }

    private fun processMultipleEmails(contact: MobileContacts) {
        // A null list skips the step; a list of zero or one entry sets the names and contact.email
        // directly, and setContactFields skips a null email.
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
     * Null arguments are skipped, so a call without email or phone leaves those values in the
     * shared view model as they were.
     */
    private fun setContactFields(
        firstName: String?,
        lastName: String?,
        email: String? = null,
        phone: String? = null
    ) {
        // Create a map of updaters for easier handling
        val updaters = mapOf(
            firstName to { value: String -> referAFriendSharedViewModel.setFirstName(value) },
            lastName to { value: String -> referAFriendSharedViewModel.setLastName(value) },
            email to { value: String -> referAFriendSharedViewModel.setEmailAddress(value) },
            phone to { value: String -> referAFriendSharedViewModel.setPhoneNumber(value) }
        )

        updaters.forEach { (value, setter) ->
            value?.let { setter(it) }
        }
    }

    /**
     * Retrieves contact details based on the selected contact URI.
     */
    private fun fetchContactDetails(contactUri: Uri): MobileContacts? {
        // A null lookup key ends the pick without touching the fields.
        val contactLookupKey = queryContactLookupKey(contactUri) ?: return null
        return retrieveContactDetails(contactLookupKey)
    }

    /**
     * Queries the contact's lookup key using its URI.
     */
    private fun queryContactLookupKey(contactUri: Uri): String? {
        // use closes the cursor on every path, including the early return inside it.
        viewContext.contentResolver.query(contactUri, arrayOf(ContactsContract.Data.LOOKUP_KEY), null, null, null)?.use {
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndex(ContactsContract.Data.LOOKUP_KEY)
                // getColumnIndex returns -1 for a missing column; that case returns null, like an
                // empty or null cursor.
                if (columnIndex != -1) {
                    return it.getString(columnIndex)
                }
            }
        }
        return null
    }

    /**
     * Retrieves the contact's phone number and name based on lookup key.
     */
    private fun retrieveContactDetails(lookupKey: String): MobileContacts {
        val contact = MobileContacts()

        // Query for phone number
        queryContactInfo(lookupKey, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE) { cursor ->
            val phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            if (phoneIndex != -1) {
                contact.mobileNumber = cursor.getString(phoneIndex)
            }

            val contactIdIndex = cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID)
            if (contactIdIndex != -1) {
                val contactId: Long = cursor.getLong(contactIdIndex)

                // Names are set only in this phone branch, so a contact with no phone row under
                // the lookup key gets no first or last name.
                contact.multiplePhones = getContactPhoneNumbers(contactId)

                // Extract first name and last name using contactId
                queryFirstAndLastName(contactId)?.let {
                    contact.firstName = it.first
                    contact.lastName = it.second
                }
            }
        }

        queryContactInfo(lookupKey, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE) { cursor ->
            val emailIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS)
            if (emailIndex != -1) {
                contact.email = cursor.getString(emailIndex)
            }
            val contactIdIndex = cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID)
            if (contactIdIndex != -1) {
                val contactId: Long = cursor.getLong(contactIdIndex)
                // Reached only when an email row exists; otherwise multipleEmails keeps whatever
                // MobileContacts starts with, and processMultipleEmails does nothing if that is
                // null.
                contact.multipleEmails = getContactEmails(contactId)
            }
        }

        return contact
    }

    private fun queryContactInfo(
        lookupKey: String,
        mimeType: String,
        handleCursor: (Cursor) -> Unit,
    ) {
        // The selection matches rows by both lookup key and MIME type; the null projection returns
        // all columns, which the index lookups in the callers depend on.
        viewContext.contentResolver.query(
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
     * Lists every phone row of the contact in query order without removing duplicates, so one
     * number saved twice counts as two and leads to the selection dialog.
     */
    fun getContactPhoneNumbers(contactId: Long): List<String> {
        // Build the contact URI
        val contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId)

        // Build the data URI with the MIME type filter
        val dataUri = Uri.withAppendedPath(contactUri, ContactsContract.Contacts.Data.CONTENT_DIRECTORY)

        // Query the content resolver
        viewContext.contentResolver.query(
            dataUri,
            null,
            "${ContactsContract.Data.MIMETYPE} = ?",
            arrayOf(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE),
            null
        )?.use { cursor ->
            val phoneNumbers = mutableListOf<String>()
            while (cursor.moveToNext()) {
                // DATA1 is the column that Phone.NUMBER refers to.
                val phoneIndex = cursor.getColumnIndex(ContactsContract.Data.DATA1)
                if (phoneIndex != -1) {
                    phoneNumbers.add(cursor.getString(phoneIndex))
                }
            }
            return phoneNumbers
        }

        // Return empty list if the query yields no cursor
        return emptyList()
    }

    /**
     * Same steps as getContactPhoneNumbers, with the Email MIME type; Email.DATA holds the
     * address.
     */
    fun getContactEmails(contactId: Long): List<String> {
        // Build the contact URI
        val contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId)

        // Build the data URI with the MIME type filter
        val dataUri = Uri.withAppendedPath(contactUri, ContactsContract.Contacts.Data.CONTENT_DIRECTORY)

        // Query the content resolver for email addresses
        viewContext.contentResolver.query(
            dataUri,
            null,
            "${ContactsContract.Data.MIMETYPE} = ?",
            arrayOf(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE),
            null
        )?.use { cursor ->
            val emailAddresses = mutableListOf<String>()
            while (cursor.moveToNext()) {
                val emailIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA)
                if (emailIndex != -1) {
                    emailAddresses.add(cursor.getString(emailIndex))
                }
            }
            return emailAddresses
        }

        // Return empty list if the query yields no cursor
        return emptyList()
    }

    // Function to extract first name and last name from a contact
    fun queryFirstAndLastName(contactId: Long): Pair<String, String>? {
        // Build the contact URI
        val contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId)

        // Build the data URI with the MIME type filter for name
        val dataUri = Uri.withAppendedPath(contactUri, ContactsContract.Contacts.Data.CONTENT_DIRECTORY)

        // Query the content resolver for name details
        viewContext.contentResolver.query(
            dataUri,
            null,
            "${ContactsContract.Data.MIMETYPE} = ?",
            arrayOf(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE),
            null
        )?.use { cursor ->
            if (cursor.moveToNext()) {
                // Only the first structured-name row is used; a missing column gives "" for that
                // part of the name.
                val firstNameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME)
                val lastNameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME)

                val firstName = if (firstNameIndex != -1) cursor.getString(firstNameIndex) else ""
                val lastName = if (lastNameIndex != -1) cursor.getString(lastNameIndex) else ""

                return Pair(firstName, lastName)
            }
        }

        return null
    }

    /**
     * Checks if the profile is valid for referring a friend.
     * @return True if the profile is valid, false otherwise.
     */
    private fun isProfileValid(email: String?, phone: String): Boolean {
        // Checks run in order, and the first failure reports and returns false; with an empty
        // first name and a bad phone, only the first name is flagged.
        if (TextUtils.isEmpty(binding.etFriendFirstName.text)) {
            binding.etFriendFirstName.error = getString(R.string.cannot_be_blank)
            binding.etFriendFirstName.requestFocus()
        } else if (TextUtils.isEmpty(binding.etFriendLastName.text)) {
            binding.etFriendLastName.error = getString(R.string.cannot_be_blank)
            binding.etFriendLastName.requestFocus()
        } else if (TextUtils.isEmpty(binding.etFriendPhone.text)) {
            // An empty phone gets an alert; a non-empty one goes on to isValidPhone.
            val message = getString(R.string.phone_required)
            showAlertDialog(message)
        } else if (!isValidPhone(phone)) {
            binding.etFriendPhone.error = "Invalid Phone Number."
            binding.etFriendPhone.requestFocus()
        } else if (isEmailRequired && email.isNullOrEmpty()) {
            val message = getString(R.string.email_required)
            showAlertDialog(message)
        } else if (isEmailRequired && !TextUtils.isValidEmail(email?.trim())) {
            binding.etFriendEmail.error = "Invalid Email."
            binding.etFriendEmail.requestFocus()
        } else if (jobId?.isEmpty() == true) {
            showToast("Job ID is empty.", true)
        } else if (!BasicUtils.isNetworkAvailable(viewContext)) {
            // An offline device also ends the activity through the toast's finish flag.
            val message = getString(R.string.no_internet_connection)
            showToast(message, true)
        } else {
            return true
        }
        return false
    }

    private fun isValidPhone(phone: String): Boolean {
        // Example: "(555) 123-4567" becomes "5551234567", 10 digits, and passes; "+1 555 123 4567"
        // gives 11 digits and passes; a 9-digit or 13-digit result fails.
        val normalizedPhone = phone.replace(Regex("\\D"), "")
        return normalizedPhone.length in 10..12
    }

    /**
     * Sends a referral request using user details and input fields.
     */
    private fun sendReferAFriend() {
        // Fetch user profile ID, first name, last name and email
        val userId = userProfile?.userId ?: user.userID
        // Falls back per field, so a profile with a null last name still sends its first name
        // alongside the stored user's last name.
        val userFirstName = userProfile?.firstName ?: user.firstName
        val userLastName = userProfile?.lastName ?: user.lastName
        val userEmail = userProfile?.email ?: user.email

        // Create referral request object
        val referAFriend = ReferAFriend().apply {
            firstName = binding.etFriendFirstName.text.toString()
            lastName = binding.etFriendLastName.text.toString()
            referalFirstName = userFirstName
            referalLastName = userLastName

            email = binding.etFriendEmail.text.toString()
            // A null jobId is sent as an empty string; referral type and analytics key still test
            // jobId for null.
            this.jobId = this@TextMessageFragment.jobId ?: "" // Set job ID if available
            this.companyId = "alumni_staffing"
            phone = binding.etFriendPhone.text.toString() // Contact phone number
            this.userId = userId // User ID
            this.userEmail = userEmail
        }

        // Determine referral type (1 = Job-related, 0 = General referral)
        val referralType = if (jobId != null) 1 else 0

        // Send referral request
        referAFriendViewModel.referAFriend(referralType, referAFriend, true)
    }

    /**
     * Displays a toast message and optionally closes the activity.
     * @param msg The message to be displayed.
     * @param isFinish If true, finishes the activity after displaying the toast.
     */
    private fun showToast(msg: String, isFinish: Boolean = false) {
        Toast.makeText(viewContext, msg, Toast.LENGTH_LONG).show()
        // Finishing happens right after show(), so the toast outlives the closing activity.
        if (isFinish) activity?.finish()
    }

    private fun isInvalidFlavor(): Boolean = false

    /**
     * Clears input fields for reuse.
     */
    private fun clearInputFields() {
        // The shared view model keeps its last values, so re-observing them can refill these
        // fields.
        binding.etFriendFirstName.text.clear()
        binding.etFriendLastName.text.clear()
        binding.etFriendPhone.text.clear()
        binding.etFriendEmail.text.clear()
    }

    /**
     * Logs analytics for the referral process.
     */
    private fun logReferAFriendAnalytics() {
        // Chosen by jobId for null, matching the referral type used in sendReferAFriend.
        val key = if (jobId != null) "Refer-a-Friend" else "Refer us"

        ReferAFriendAnalyticsPresenter().callAnalytics(viewContext, key, object :
            ReferAFriendAnalyticsPresenter.OnReferAFriendAnalyticListener {
            override fun onSuccessCallReferAFriendAnalytic() {
                Log.d("REFER_A_FRIEND", "Success! = $key")
            }

            // Both callbacks only log the key.
            override fun onFailedCallReferAFriendAnalytic(msg: String?) {
                Log.d("REFER_A_FRIEND", "msg = $key")
            }
        })
    }

    companion object {
        private const val TAG = "TextMessageFragment"
        private const val ARG_JOB_ID = "arg_job_id"
        private const val ARG_USER_PROFILE = "arg_user_profile"

        /**
         * Creates a new instance of TextMessageFragment with optional job details.
         * @param jobId The job ID for the referral.
         * @param userProfile The user's profile details.
         * @return A new instance of TextMessageFragment.
         */
        fun newInstance(jobId: String?, userProfile: UserProfile?): TextMessageFragment {
            val fragment = TextMessageFragment()
            val args = Bundle()
            // Null values are left out of the bundle, and initializeFragment reads them back as
            // null.
            jobId?.let { args.putString(ARG_JOB_ID, it) }
            userProfile?.let { args.putSerializable(ARG_USER_PROFILE, it) }
            fragment.arguments = args
            return fragment
        }
    }
}
