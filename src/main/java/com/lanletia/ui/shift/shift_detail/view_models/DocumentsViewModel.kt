/*
 * Both actions check the document's URL first and report a bad one through the showToastMessage
 * LiveData instead of throwing. Saving goes to a FileDownloader built fresh for each call on the
 * application context, while viewing hands the URL to whatever app handles it.
 */
package com.lanletia.ui.shift.shift_detail.view_models

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanletia.R
import com.lanletia.ui.fragments.rapid_deployment.model.Documents
import com.lanletia.ui.shift.shift_detail.FileDownloader

/**
 * Acts on the documents of a shift: downloads one to Downloads (opening it afterwards when it is
 * to be viewed) or opens its link in another app; what went wrong is told through
 * showToastMessage.
 */
class DocumentsViewModel(application: Application) : AndroidViewModel(application) {

    private val _showToastMessage = MutableLiveData<String>()
    val showToastMessage: LiveData<String> get() = _showToastMessage

    /**
     * Downloads the document under fileName; a view (isDownload false) opens the file once the
     * download is complete.
     */
    fun processDocumentAction(document: Documents, fileName: String, isDownload: Boolean) {
        // A null or empty URL, or an empty file name, stops here with the invalid-document
        // message.
        if (document.url.isNullOrEmpty() || fileName.isEmpty()) {
            _showToastMessage.value = getApplication<Application>().getString(R.string.shift_detail_invalid_document)
            return
        }
        // The third argument tells FileDownloader to open the file after the download, and it is
        // true only for a view.
        FileDownloader(getApplication()).download(document.url, fileName, !isDownload)
    }

    /** Opens the document's link in the app that handles it. */
    fun viewDocument(document: Documents) {
        val app = getApplication<Application>()
        if (document.url.isNullOrEmpty()) {
            _showToastMessage.value = app.getString(R.string.shift_detail_invalid_document)
            return
        }
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an activity.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(document.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            app.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Thrown when no installed app can handle the URL.
            _showToastMessage.value = app.getString(R.string.shift_detail_no_app_for_document)
        }
    }
}
