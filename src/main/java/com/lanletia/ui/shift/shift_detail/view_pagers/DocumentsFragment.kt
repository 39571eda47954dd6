/*
 * Lists a shift's documents and sends the list's view, download and open actions to a view model,
 * then shows that view model's toast messages. The shift arrives only through the arguments bundle
 * under ARG_SHIFT. newInstance sets it, and onViewCreated reads it after capturing the context
 * that the adapter is built with.
 */
package com.lanletia.ui.shift.shift_detail.view_pagers

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.lanletia.databinding.FragmentShiftDocumentsBinding
import com.lanletia.helpers.AndroidUtils.getSerializableExtra
import com.lanletia.ui.fragments.rapid_deployment.model.Documents
import com.lanletia.ui.fragments.rapid_deployment.model.Shift
import com.lanletia.ui.shift.shift_detail.DocumentsAdapter
import com.lanletia.ui.shift.shift_detail.view_models.DocumentsViewModel

class
DocumentsFragment : Fragment() {

    private var _binding: FragmentShiftDocumentsBinding? = null
    // Valid only between onCreateView and onDestroyView; reading it outside that span throws.
    private val binding get() = _binding!!

    private val viewModel: DocumentsViewModel by viewModels()
    private lateinit var fragmentContext: Context

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentShiftDocumentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentContext = requireContext()
        setupDocumentAdapter()
        setupObservers()
    }

    private fun setupDocumentAdapter() {
        // Without arguments or a shift under the key, returns early and leaves the list with no
        // adapter.
        val shift = arguments?.let {
            it.getSerializableExtra<Shift>("ARG_SHIFT")
        } ?: return

        binding.rvDocuments.adapter = DocumentsAdapter(
            fragmentContext,
            shift.documents,
            DocumentSelectionListener()
        )
    }

    // View and download selections differ only in the flag passed to processDocumentAction: false
    // for view, true for download.
    private inner class DocumentSelectionListener : DocumentsAdapter.OnDocumentActionListener {
        override fun onDocumentViewSelected(document: Documents, fileName: String) {
            viewModel.processDocumentAction(document, fileName, false)
        }

        override fun onDocumentDownloadSelected(document: Documents, fileName: String) {
            viewModel.processDocumentAction(document, fileName, true)
        }

        override fun onOpenDocument(document: Documents) {
            viewModel.viewDocument(document)
        }
    }

    private fun setupObservers() {
        // Bound to the view lifecycle, so the observer goes away with the view and each recreated
        // view registers its own.
        viewModel.showToastMessage.observe(viewLifecycleOwner) { message ->
            Toast.makeText(fragmentContext, message, Toast.LENGTH_LONG).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val TAG = "DocumentsFragment"

        /**
         * Passing the shift as arguments rather than a constructor parameter keeps it when the
         * system recreates the fragment.
         */
        fun newInstance(shift: Shift): DocumentsFragment {
            val fragment = DocumentsFragment()
            val args = Bundle().apply {
                putSerializable("ARG_SHIFT", shift)
            }
            fragment.arguments = args
            return fragment
        }
    }

}
