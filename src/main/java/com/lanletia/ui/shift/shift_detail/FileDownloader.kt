/*
 * Downloads a url into the public Downloads folder through the system DownloadManager, then waits
 * for the completion broadcast to either show a toast or open the saved file. Each download call
 * gets the manager, enqueues a request whose id goes into a shared field, and registers a receiver
 * that reacts only to a broadcast carrying that id. On completion the file is found again by name
 * in Downloads and handed to an outside viewer through a FileProvider uri.
 */
package com.lanletia.ui.shift.shift_detail

import android.app.Application
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.FileProvider
import com.lanletia.R
import java.io.File
import java.util.Locale

class FileDownloader(private val appContext: Application) {

    private lateinit var downloadManager: DownloadManager
    /**
     * Id of the most recently enqueued download, -1 before any. Receivers read this field when
     * their broadcast arrives rather than a value captured at registration.
     */
    private var downloadId: Long = -1

    /**
     * Order matters: the manager must exist before enqueueing, and the receiver is registered
     * after downloadId has been set.
     */
    fun download(url: String, fileName: String, isOpenAfterDownload: Boolean = false) {
        setupDownloadManager()
        enqueueDownload(url, fileName)
        registerDownloadReceiver(fileName, isOpenAfterDownload)
    }

    private fun setupDownloadManager() {
        downloadManager = appContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    private fun enqueueDownload(url: String, fileName: String) {
        val request = createDownloadRequest(url, fileName)
        Toast.makeText(appContext, appContext.getString(R.string.downloading), Toast.LENGTH_LONG)
            .show()
        downloadId = downloadManager.enqueue(request)
    }

    private fun createDownloadRequest(url: String, fileName: String): DownloadManager.Request {
        return DownloadManager.Request(Uri.parse(url)).apply {
            setTitle(fileName)
            setDescription("Downloading file...")
            // handleDownloadCompletion rebuilds this same path from fileName, so the two must stay
            // in step.
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        }
    }

    private fun registerDownloadReceiver(fileName: String, isOpenAfterDownload: Boolean) {
        val receiver = createDownloadCompleteReceiver(fileName, isOpenAfterDownload)
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)

        // On API 33 and later the exported flag is passed explicitly; older versions get 0.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Context.RECEIVER_EXPORTED else 0
        appContext.registerReceiver(receiver, filter, flags)
    }

    private fun createDownloadCompleteReceiver(
        fileName: String,
        isOpenAfterDownload: Boolean
    ): BroadcastReceiver {
        return object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val receivedDownloadId = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)

                // A null intent yields a null id, which never equals downloadId, so such
                // broadcasts are ignored. The receiver unregisters itself only once its matching
                // broadcast arrives.
                if (receivedDownloadId == downloadId) {
                    handleDownloadCompletion(context, fileName, isOpenAfterDownload)
                    context?.unregisterReceiver(this)
                }
            }
        }
    }

    private fun handleDownloadCompletion(
        context: Context?,
        fileName: String,
        isOpenAfterDownload: Boolean
    ) {
        if (isOpenAfterDownload) {
            val file =
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName)
            // The broadcast carries only an id, so the file's presence is checked before opening.
            if (file.exists()) {
                openFile(context, file)
            } else {
                Toast.makeText(context, "File not found", Toast.LENGTH_LONG).show()
            }
        } else {
            Toast.makeText(context, "Download complete", Toast.LENGTH_LONG).show()
        }
    }

    private fun openFile(context: Context?, file: File) {
        val mimeType = getMimeType(file)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // The authority comes from the content_provider string and must match the app's
            // declared FileProvider; the read-grant flag below lets the viewing app open the
            // content uri.
            val uri = FileProvider.getUriForFile(
                context!!,
                context.getString(R.string.content_provider),
                file
            )
            setDataAndType(uri, mimeType)
            // NEW_TASK is required because the context comes from the receiver, not an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        try {
            context?.startActivity(intent)
        } catch (e: Exception) {
            Log.d(TAG, "Error opening file: ${e.message}")
            Toast.makeText(context, "No application found to open this file", Toast.LENGTH_SHORT).show()
        }
    }

    private fun getMimeType(file: File): String? {
        // The extension is taken from the full path, so .../Download/Report.PDF gives PDF,
        // lowercased to pdf and mapped to application/pdf; an unknown extension gives null,
        // leaving the intent untyped.
        val extension = MimeTypeMap.getFileExtensionFromUrl(file.toString())
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.ROOT))
    }

    companion object {
        private const val TAG = "FileDownloader"
    }
}
