/*
 * Shows a fixed list of document entries as cards, each with a type icon, a title and a
 * description. Tapping a card passes the entry to the listener as an open request. The card's menu
 * button opens a popup whose two actions, download and view, pass the entry together with a file
 * name cut from its url.
 */
package com.lanletia.ui.shift.shift_detail

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.lanletia.R
import com.lanletia.databinding.ItemDocumentBinding
import com.lanletia.ui.fragments.rapid_deployment.model.Documents

/**
 * The list is set once here and nothing in the adapter replaces it or notifies changes, so showing
 * different documents means building a new adapter.
 */
class DocumentsAdapter(
    private val context: Context,
    private val documents: List<Documents> = emptyList(),
    private val onSelectListener: OnDocumentActionListener,
) : RecyclerView.Adapter<DocumentsAdapter.DocumentViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val binding = ItemDocumentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DocumentViewHolder(binding)
    }

    override fun getItemCount(): Int = documents.size

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        holder.bind(documents[position])
    }

    inner class DocumentViewHolder(private val binding: ItemDocumentBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Listeners are set again on every bind, so a recycled holder always reports the document
         * it currently shows rather than an earlier one.
         */
        fun bind(document: Documents) {
            binding.ivFileIcon.setImageResource(getFileIconResource(document.fileType))
            binding.tvTitle.text = document.title
            binding.tvSubtitle.text = document.description
            binding.documentCard.setOnClickListener {
                onSelectListener.onOpenDocument(document)
            }
            binding.btnMenu.setOnClickListener { view ->
                showPopupMenu(view, document)
            }
        }

        private fun showPopupMenu(view: View, document: Documents) {
            val popupMenu = PopupMenu(context, view)
            popupMenu.menuInflater.inflate(R.menu.menu_shift_detail_documents, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener { item ->
                val url = document.url
                // The name is the url's last path segment, so a path ending in /files/report.pdf
                // gives report.pdf and any query is dropped; with no segment the listener receives
                // an empty string.
                val fileName = Uri.parse(url).lastPathSegment ?: ""
                // Returning true marks the click as handled; ids other than the two known actions
                // return false.
                when (item.itemId) {
                    R.id.action_download -> {
                        onSelectListener.onDocumentDownloadSelected(document, fileName)
                        true
                    }

                    R.id.action_view -> {
                        onSelectListener.onDocumentViewSelected(document, fileName)
                        true
                    }

                    else -> false
                }
            }
            popupMenu.show()
        }

        /**
         * Matching is exact and case-sensitive, so image/JPEG or a type with parameters gets the
         * default icon; all listed audio and video types share the play icon.
         */
        @DrawableRes
        private fun getFileIconResource(fileType: String): Int {
            return when (fileType) {
                "application/pdf" -> R.drawable.ic_file_pdf
                "image/jpeg" -> R.drawable.ic_file_image
                "image/jpg" -> R.drawable.ic_file_image
                "image/png" -> R.drawable.ic_file_image
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> R.drawable.ic_file_word
                "application/msword" -> R.drawable.ic_file_word
                "application/vnd.ms-excel" -> R.drawable.ic_file_spreadsheet
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> R.drawable.ic_file_spreadsheet
                "application/zip" -> R.drawable.ic_file_compressed
                "application/x-zip-compressed" -> R.drawable.ic_file_compressed
                "audio/mpeg" -> R.drawable.ic_file_play
                "audio/wav" -> R.drawable.ic_file_play
                "audio/aac" -> R.drawable.ic_file_play
                "video/mp4" -> R.drawable.ic_file_play
                "video/x-msvideo" -> R.drawable.ic_file_play
                "video/x-matroska" -> R.drawable.ic_file_play
                else -> R.drawable.ic_file_default
            }
        }
    }

    /**
     * Implemented by the hosting screen; its callbacks are called from click listeners on the main
     * thread.
     */
    interface OnDocumentActionListener {
        fun onOpenDocument(document: Documents)

        fun onDocumentDownloadSelected(document: Documents, fileName: String)

        fun onDocumentViewSelected(document: Documents, fileName: String)

    }
}
