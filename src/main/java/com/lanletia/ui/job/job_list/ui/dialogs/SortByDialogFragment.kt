package com.lanletia.ui.job.job_list.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanletia.R
import com.lanletia.databinding.FragmentSortByDialogBinding
import com.lanletia.ui.job.job_list.ui.adapter.SortingOptionsAdapter

/**
 * Dialog fragment for the "Sort By" feature.
 *
 * This bottom sheet allows users to select one of the predefined sorting options
 * from a list. Once an option is selected, the `onItemSelected` callback is
 * triggered to notify the caller, and the dialog is dismissed.
 */
class SortByDialogFragment(
    private val onItemSelected: ((String) -> Unit)? = null
) : BottomSheetDialogFragment() {

    private var _binding: FragmentSortByDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because the backing field is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSortByDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // re-created by the system without its caller's callback: close instead of showing
        if (onItemSelected == null) { showsDialog = false; dismiss() }
        // Applied in onCreate so the custom theme is set before the dialog is built; setting it
        // later has no effect on the already created dialog.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSortOptions()
        setupCancelButton()
    }

    /**
     * Initializes the ListView with sorting options and sets its click listener.
     *
     * When an item is clicked, it triggers the `handleItemSelection` method
     * with the selected string value.
     */
    private fun setupSortOptions() {
        val sortingOptions = resources.getStringArray(R.array.sorting_options)
        val adapter = SortingOptionsAdapter(requireContext(), sortingOptions)
        binding.lvSortByChoices.apply {
            this.adapter = adapter
            setOnItemClickListener { parent, _, position, _ ->
                val selectedItem = parent.getItemAtPosition(position) as String
                handleItemSelection(selectedItem)
            }
        }
    }

    /**
     * Sets up the cancel button to dismiss the dialog without taking any action.
     */
    private fun setupCancelButton() {
        binding.llCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Handles the user's selection of a sorting option.
     *
     * This method first invokes the `onItemSelected` callback, passing the
     * `selectedItem` back to the caller. It then dismisses the dialog.
     * @param selectedItem The string representing the chosen sort order.
     */
    private fun handleItemSelection(selectedItem: String) {
        // The callback runs before dismiss, so the caller receives the choice while this fragment
        // is still attached.
        onItemSelected?.invoke(selectedItem)
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nullify the binding object to avoid memory leaks.
        _binding = null
    }

    companion object {
        /**
         * Not referenced anywhere in this class.
         */
        private const val TAG = "SortByDialogFragment"
    }
}
