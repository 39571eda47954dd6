/*
 * Backs the apply-now screen of a job. It tracks the requirement checkboxes, lets the user pick a
 * resume file or an avatar image, copies picked content into the app cache, and sends application,
 * resume and avatar requests through ApplyNowRepository. Profile loads go through
 * ProfileRepository. Each repository call runs through launchApplyNowLoadingState or
 * launchProfileLoadingState, which publish Loading first and then post the result from an IO
 * coroutine. The resume path, name and MIME type are kept in PreferenceHelper, and saveResume or
 * updateResumePreferences(false) must write them before applyForJobWithResume reads them back.
 */
package com.lanletia.ui.job.job_detail.apply_now.view_models

import android.app.Application
import android.content.ContentResolver
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanletia.R
import com.lanletia.helpers.ImageUtils
import com.lanletia.helpers.PreferenceHelper
import com.lanletia.models.Job
import com.lanletia.models.User
import com.lanletia.models.UserProfile
import com.lanletia.ui.job.job_detail.apply_now.repository.ApplyNowRepository
import com.lanletia.ui.job.job_detail.apply_now.repository.ApplyNowState
import com.lanletia.ui.job.job_detail.apply_now.repository.ProfileRepository
import com.lanletia.ui.job.job_detail.apply_now.repository.ProfileState
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Application is used for more than the AndroidViewModel base: it also supplies the content
 * resolver, the cache and external files directories, string resources and the preference helper.
 */
class ApplyNowViewModel(
    private val applyNowRepository: ApplyNowRepository,
    private val profileRepository: ProfileRepository,
    private val application: Application
) : AndroidViewModel(application) {

    // Preference helper
    private val preferenceHelper = PreferenceHelper.getInstance(application)

    // States
    private val _applyNowState = MutableLiveData<ApplyNowState>()

    /**
     * Written only by launchProfileLoadingState: Loading first, then the ProfileState returned by
     * the profile operation.
     */
    private val _profileState = MutableLiveData<ProfileState>()

    /**
     * Uses the default replay of zero, so a picker request emitted while nothing is collecting is
     * dropped, not delivered later.
     */
    private val _filePickerEvent = MutableSharedFlow<List<String>>()

    val filePickerEvent: SharedFlow<List<String>> = _filePickerEvent.asSharedFlow()

    /**
     * Only its message field is written here, when processing a picked resume throws.
     */
    private val _filePickerState = MutableStateFlow(FilePickerState())

    val filePickerState: StateFlow<FilePickerState> = _filePickerState

    /**
     * Receives either the cached copy of a picked image or the message of the failure that stopped
     * the copy.
     */
    private val _imagePickerState = MutableStateFlow(ImagePickerState())

    val imagePickerState: StateFlow<ImagePickerState> = _imagePickerState

    // LiveData objects for each checkbox's state
    private val _isAddProfilePictureChecked = MutableLiveData<Boolean>()

    private val _isCompleteProfileChecked = MutableLiveData<Boolean>()

    private val _isResumeChecked = MutableLiveData<Boolean>()

    // MediatorLiveData for combined visibility
    private val _requirementsVisible = MediatorLiveData<Boolean>()

    /**
     * Recomputed only when one of the three checkbox sources changes. Changing the required flags
     * alone does not refresh it.
     */
    val requirementsVisible: LiveData<Boolean> get() = _requirementsVisible

    /**
     * Built as package name, a dot and a string resource. It stores the absolute path of the
     * resume file that applyForJobWithResume attaches.
     */
    val tempResumeKey = application.packageName + "." + application.getString(R.string.prefs_key_temp_resume)

    // Necessary resume parameters
    private var fileName: String? = null

    /**
     * Set only by processSelectedFile. saveResumePreferences reads it, so calling that first
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var file: File

    /**
     * Assigned inside the IO coroutine of submitResume, so a read right after that call may still
     * return the previous action.
     */
    private var resumeAction: String? = null

    // Conditionals
    private var requiredProfilePicture: Boolean = false

    private var requiredResume: Boolean = false

    /**
     * Registering all three sources makes any checkbox change recompute the combined flag. Until
     * one of them is set, requirementsVisible holds no value.
     */
    init {
        _requirementsVisible.addSource(_isAddProfilePictureChecked) { updateRequirementsVisibility() }
        _requirementsVisible.addSource(_isCompleteProfileChecked) { updateRequirementsVisibility() }
        _requirementsVisible.addSource(_isResumeChecked) { updateRequirementsVisibility() }
    }

    val applyNowState: LiveData<ApplyNowState>
        get() = _applyNowState

    val profileState: LiveData<ProfileState>
        get() = _profileState

    /**
     * Complete-profile is always needed, while resume and picture count only when they are
     * required, and unset checkboxes count as false. Example: requiredResume true,
     * requiredProfilePicture false, complete checked, resume unchecked gives true && (false ||
     * false) && true = false.
     */
    private fun updateRequirementsVisibility() {
        val completeProfileChecked = _isCompleteProfileChecked.value ?: false
        val resumeChecked = _isResumeChecked.value ?: false
        val profilePictureChecked = _isAddProfilePictureChecked.value ?: false

        _requirementsVisible.value = completeProfileChecked && (!requiredResume || resumeChecked) && (!requiredProfilePicture || profilePictureChecked)
    }

    fun setAddProfilePictureChecked(isChecked: Boolean) {
        _isAddProfilePictureChecked.value = isChecked
    }

    fun setCompleteProfileChecked(isChecked: Boolean) {
        _isCompleteProfileChecked.value = isChecked
    }

    fun setResumeChecked(isChecked: Boolean) {
        _isResumeChecked.value = isChecked
    }

    /**
     * Does not recompute requirementsVisible. Set the required flags before the checkboxes change
     * so the next recomputation uses them.
     */
    fun setRequiredProfilePicture(required: Boolean) {
        requiredProfilePicture = required
    }

    fun setRequiredResume(required: Boolean) {
        requiredResume = required
    }

    // Check if the user has completed their profile
    fun checkProfileCompletion(userId: String) {
        launchApplyNowLoadingState {
            applyNowRepository.checkProfileCompletion(userId)
        }
    }

    // Load the user's profile
    fun loadUserProfile() {
        launchProfileLoadingState {
            profileRepository.fetchProfile()
        }
    }

    // Apply with resume
    fun applyForJobWithResume(userProfile: UserProfile?, job: Job, user: User?) {
        // Text fields include file_name. The resume part is built from the path saved under
        // tempResumeKey, so a resume must have been stored earlier through saveResume or
        // updateResumePreferences(false).
        launchApplyNowLoadingState {
            val fields = createJobApplicationMapAsRequestBody(userProfile, job, user)
            val resume = createResumePart(preferenceHelper.getString(tempResumeKey))
            applyNowRepository.applyForJobWithResume(getAppLanguage(), fields, resume)
        }
    }

    // Apply without resume
    fun applyForJobWithoutResume(userProfile: UserProfile?, job: Job, user: User?) {
        // Passes includeResume false, so file_name is left out and the fields go as plain strings,
        // not request bodies.
        launchApplyNowLoadingState {
            val fields = createJobApplicationMapAsString(userProfile, job, user, false)
            applyNowRepository.applyForJobWithoutResume(getAppLanguage(), fields)
        }
    }

    // Download the user's resume
    fun downloadResume(httpUrl: String) {
        launchApplyNowLoadingState {
            applyNowRepository.downloadFile(httpUrl)
        }
    }

    // Save the user's resume to the device
    fun saveResumeToDevice(byteStream: InputStream, fileName: String) {
        // Copying and preference writes run on IO. No state is published when they finish.
        viewModelScope.launch(Dispatchers.IO) {
            saveResume(byteStream, fileName)
        }
    }

    // Function to trigger file picker
    fun triggerFilePicker() {
        // A coroutine is needed because emit suspends, while this method is called from
        // non-suspending UI code.
        viewModelScope.launch {
            _filePickerEvent.emit(getSupportedMimeTypes().toList())
        }
    }

    // Data class to hold file info
    data class FileMetadata(
        val displayName: String,
        val size: String
    )

    // Regular functions
    private fun getSupportedMimeTypes(): Array<String> {
        /**
         * The PDF, legacy Word and Word OOXML document types are handed to the picker through
         * filePickerEvent.
         */
        return arrayOf(
            "application/pdf",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        )
    }

    // Create a temporary image file
    fun createTemporaryImageFile(): File {
        // The resulting name is JPEG_, a yyyyMMdd_HHmmss timestamp, an underscore, a unique suffix
        // added by File.createTempFile, and then .jpg. It throws IOException when external storage
        // is unavailable.
        val timestamp = generateCurrentTimestamp()
        val imageFileName = generateImageFileName(timestamp)
        val storageDirectory = getStorageDirectory()
        return createImageFileInDirectory(imageFileName, storageDirectory)
    }

    // Generate current timestamp
    private fun generateCurrentTimestamp(): String {
        // Locale.US keeps the timestamp digits ASCII whatever the device locale is.
        val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
        return dateFormat.format(Date())
    }

    // Generate image file name
    private fun generateImageFileName(timestamp: String): String {
        return "JPEG_${timestamp}_"
    }

    // Get storage directory
    private fun getStorageDirectory(): File {
        // getExternalFilesDir returns null when shared storage is not available, and that case is
        // turned into an IOException.
        return application.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: throw IOException("External storage directory not available")
    }

    // Create image file in directory
    private fun createImageFileInDirectory(fileName: String, directory: File): File {
        return File.createTempFile(fileName, ".jpg", directory)
    }

    /**
     * Runs on the calling thread, including the full copy. Any Throwable becomes the state
     * message, or an empty message when the throwable carries none.
     */
    fun processImageFile(uri: Uri) {
        val contentResolver = application.contentResolver

        try {
            val fileMetadata = getFileMetadata(uri, contentResolver)
            val cacheFile = createCacheFile(uri, fileMetadata.displayName)
            _imagePickerState.update { state ->
                state.copy(file = cacheFile)
            }
        } catch (e: Throwable) {
            _imagePickerState.update { state ->
                state.copy(
                    message = e.message ?: ""
                )
            }
        }
    }

    // Process the selected file
    fun processSelectedFile(uri: Uri) {
        val contentResolver = application.contentResolver

        try {
            // An unknown type becomes an empty string, which still passes isResumeFileValid.
            // toMediaTypeOrNull then yields null, so the part is sent without a content type.
            val fileType = contentResolver.getType(uri) ?: ""
            val fileMetadata = getFileMetadata(uri, contentResolver)
            val cacheFile = createCacheFile(uri, fileMetadata.displayName)

            // Stored before the upload so that saveResumePreferences and
            // getFileNameFromUploadResume can use them after the submit result arrives.
            fileName = fileMetadata.displayName
            file = cacheFile

            submitResume("add", cacheFile, fileMetadata.displayName, fileType)
        } catch (e: Throwable) {

            _filePickerState.update { state ->
                state.copy(
                    message = e.message ?: ""
                )
            }
        }
    }

    // Extract file metadata
    private fun getFileMetadata(uri: Uri, contentResolver: ContentResolver): FileMetadata {
        // Queries every column and reads only the first row.
        val cursor = contentResolver.query(uri, null, null, null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                // A null display name or a null size becomes "Unknown". The size is read as text.
                val displayName = it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME)) ?: "Unknown"
                val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
                val size = if (!it.isNull(sizeIndex)) it.getString(sizeIndex) else "Unknown"
                return FileMetadata(displayName, size)
            }
        }

        // Reached when the query returns a null cursor or no rows.
        throw IllegalArgumentException("Unable to extract metadata from URI: $uri")
    }

    // Create cached file
    private fun createCacheFile(uri: Uri, displayName: String): File {
        // The name is resolved before the source is opened, so an invalid name aborts before any
        // bytes are written. An existing cache file with the same name is overwritten.
        val cacheFile = resolveCacheFile(displayName)
        // use closes the descriptor and both streams even when the copy throws. A null descriptor
        // is mapped to FileNotFoundException.
        application.contentResolver.openFileDescriptor(uri, "r")?.use { descriptor ->
            FileInputStream(descriptor.fileDescriptor).use { inputStream ->
                FileOutputStream(cacheFile).use { outputStream ->
                    copyStream(inputStream, outputStream)
                }
            }
        } ?: throw FileNotFoundException("FileDescriptor is null for uri: $uri")

        return cacheFile
    }

    // Resolve a file name to a file directly inside the cache directory
    private fun resolveCacheFile(name: String): File {
        val cacheDir = application.cacheDir
        // Keeps only the last path segment, so "docs/cv.pdf" becomes "cv.pdf". Empty, "." and ".."
        // are then rejected, as is any name whose canonical path does not sit directly under
        // cacheDir.
        val baseName = File(name).name
        val target = File(cacheDir, baseName)
        if (baseName.isEmpty() || baseName == "." || baseName == ".." ||
            !target.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)
        ) {
            throw IOException("Invalid file name: $name")
        }
        return target
    }

    // Copy stream
    private fun copyStream(inputStream: InputStream, outputStream: OutputStream) {
        // The read loop stops at -1. Only length bytes are written each pass, because the last
        // read may fill just part of the 1 KB buffer.
        val buffer = ByteArray(1024)
        var length: Int
        while (inputStream.read(buffer).also { length = it } != -1) {
            outputStream.write(buffer, 0, length)
        }
    }

    // Submit student resume
    fun submitResume(
        action: String,
        cacheFile: File? = null,
        displayName: String? = null,
        fileType: String? = null
    ) {
        // For any action other than "add", or when file details are missing, only the action part
        // is sent and no file part.
        launchApplyNowLoadingState {
            resumeAction = action

            val actionBody = createActionRequestBody(action)
            val resumePart = createResumePartIfNeeded(action, cacheFile, displayName, fileType)

            applyNowRepository.submitResume(actionBody, resumePart)
        }
    }

    private fun createActionRequestBody(action: String): RequestBody {
        // The action travels as its own multipart part next to the optional resume part.
        return action.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    }

    private fun createResumePartIfNeeded(
        action: String,
        cacheFile: File?,
        displayName: String?,
        fileType: String?
    ): MultipartBody.Part? {
        return if (isAddAction(action) && isResumeFileValid(cacheFile, displayName, fileType)) {
            // The non-null assertions rely on the isResumeFileValid check just before them.
            MultipartBody.Part.createFormData("resume", displayName!!, cacheFile!!.asRequestBody(fileType!!.toMediaTypeOrNull()))
        } else {
            null
        }
    }

    private fun isAddAction(action: String): Boolean {
        return action == "add"
    }

    fun optimizeImage(imageFilePath: String): String {
        return ImageUtils.decreaseImageSizeWithoutLosingQuality(imageFilePath)
    }

    fun submitAvatarImage(avatarImagePath: String) {
        // The map carries the local image path under the "avatar" key.
        launchApplyNowLoadingState {
            val requestMap = createAvatarUploadRequestBody(avatarImagePath)
            uploadAvatarImage(requestMap)
        }
    }

    private fun createAvatarUploadRequestBody(imagePath: String): HashMap<String, String> {
        return hashMapOf("avatar" to imagePath)
    }

    private suspend fun uploadAvatarImage(requestBody: HashMap<String, String>): ApplyNowState {
        return applyNowRepository.uploadImage(requestBody)
    }

    // Handle preferences
    fun updateResumePreferences(isDeletion: Boolean) {
        // Passing false needs processSelectedFile to have run, since it reads file and fileName.
        if (isDeletion) {
            clearResumePreferences()
        } else {
            saveResumePreferences()
        }
    }

    private fun clearResumePreferences() {
        preferenceHelper.remove(tempResumeKey)
        preferenceHelper.remove("resume_name")
        preferenceHelper.remove("resume_file_type")
    }

    private fun saveResumePreferences() {
        preferenceHelper.save(tempResumeKey, file.absolutePath)
        preferenceHelper.save("resume_name", fileName)
        preferenceHelper.save("resume_file_type", getMimeType(file))
    }

    // Regular higher order functions
    private fun launchApplyNowLoadingState(operation: suspend () -> ApplyNowState) {
        // Uses setValue, so it must be called on the main thread. The result comes back from the
        // IO coroutine through postValue.
        _applyNowState.value = ApplyNowState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            val result = operation()
            _applyNowState.postValue(result)
        }
    }

    private fun launchProfileLoadingState(operation: suspend () -> ProfileState) {
        _profileState.value = ProfileState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            val result = operation()
            _profileState.postValue(result)
        }
    }

    // Helper functions
    private fun createJobApplicationMapAsString(
        userProfile: UserProfile?,
        job: Job,
        user: User?,
        includeResume: Boolean = true
    ): Map<String, String> {
        // Reads the saved resume name at call time, which may be null, and stores it as "" in that
        // case.
        val fileName = preferenceHelper.getString("resume_name")
        val fieldsMap = mutableMapOf<String, String>().apply {
            // Each profile value falls back to the matching User value. If userProfile or its
            // field is null, user and its field must be non-null, or the !! assertions throw
            // NullPointerException.
            put("user_id", (userProfile?.userId ?: user!!.userID)!!)
            put("firstName", (userProfile?.firstName ?: user!!.firstName)!!)
            put("lastName", (userProfile?.lastName ?: user!!.lastName)!!)
            put("from_email", (userProfile?.email ?: user!!.email)!!)
            put("company_id", "alumni_staffing")
            put("to_email", "recipient@mailbox.example")
            put("to_name", "Name")
            put("phone", (userProfile?.phoneNumber ?: user!!.phone)!!)
            put("cellphone", (userProfile?.phoneNumber ?: user!!.phone)!!)
            put("job_id", job.id)
            put("source", "mobile")
            // Division is added only when it is present and non-empty.
            job.division?.let {
                if (it.isNotEmpty()) put("division", it)
            }
            if (includeResume) {
                put("file_name", fileName ?: "")
            }
        }
        return fieldsMap
    }

    private fun createJobApplicationMapAsRequestBody(
        userProfile: UserProfile?,
        job: Job,
        user: User?,
        includeResume: Boolean = true
    ): Map<String, @JvmSuppressWildcards RequestBody> {
        val stringMap = createJobApplicationMapAsString(userProfile, job, user, includeResume)
        // Each string value becomes a text/plain request body under the same key.
        return stringMap.mapValues { it.value.toRequestBody("text/plain".toMediaTypeOrNull()) }
    }

    /**
     * Requires a non-null path and a non-null saved "resume_file_type". The filename comes from
     * "resume_name" and the file is sent under the part name "attachment".
     */
    private fun createResumePart(filePath: String?): MultipartBody.Part {
        val fileName = preferenceHelper.getString("resume_name")
        val fileType = preferenceHelper.getString("resume_file_type")
        if (filePath != null) {
            val file = File(filePath)
            return MultipartBody.Part.createFormData(
                name = "attachment",
                filename = fileName,
                body = file.asRequestBody(fileType!!.toMediaTypeOrNull())
            )
        } else
            throw IllegalArgumentException("Resume file path is null")
    }

    private fun saveResume(byteStream: InputStream, fileName: String) {
        // The downloaded name passes through resolveCacheFile, so any path segments are reduced to
        // the last one, or the name is rejected with IOException.
        val file = resolveCacheFile(fileName)
        file.outputStream().use { byteStream.copyTo(it) }
        saveResumeMetadata(file, fileName)
    }

    private fun saveResumeMetadata(file: File, fileName: String) {
        preferenceHelper.save(tempResumeKey, file.absolutePath)
        preferenceHelper.save("resume_name", fileName)
        preferenceHelper.save("resume_file_type", getMimeType(file))
    }

    private fun getMimeType(file: File): String? {
        // Lowercasing lets "CV.PDF" map through "pdf" to application/pdf. A file with no extension
        // gets null.
        val fileExtension = file.extension.lowercase()
        return if (fileExtension.isNotEmpty()) {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
        } else {
            null
        }
    }

    private fun getAppLanguage(): String {
        // Falls back to "en" when no language was saved.
        return preferenceHelper.getString("language_key") ?: "en"
    }

    private fun isResumeFileValid(cacheFile: File?, displayName: String?, fileType: String?): Boolean {
        // Checks only for null. Empty strings and missing files still pass.
        return cacheFile != null && displayName != null && fileType != null
    }

    /**
     * Returns null until a picked file has been processed.
     */
    fun getFileNameFromUploadResume() = fileName

    fun getResumeActionFromUploadResume() = resumeAction

    companion object {
        private const val TAG = "ApplyNowViewModel"
    }
}
