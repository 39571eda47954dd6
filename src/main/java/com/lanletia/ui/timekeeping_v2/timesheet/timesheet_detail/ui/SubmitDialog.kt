/*
 * Bottom sheet that collects a free-text comment and passes it to the caller's onSubmit handler,
 * or calls onCancel. The host assigns both handlers. Neither click listener calls dismiss here, so
 * closing the sheet is left to the handlers.
 */
package com.lanletia.ui.timekeeping_v2.timesheet.timesheet_detail.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanletia.databinding.FragmentTkTimesheetSubmitDialogBinding

class SubmitDialog : BottomSheetDialogFragment() {
    /**
     * Assigned only in onCreateView, so reading it before the view exists throws.
     */
    private lateinit var binding: FragmentTkTimesheetSubmitDialogBinding

    /**
     * The default does nothing, so a tap before the host assigns a handler is ignored.
     */
    var onSubmit: (comment: String) -> Unit = { _ -> Unit }
    var onCancel: () -> Unit = { Unit }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTkTimesheetSubmitDialogBinding.inflate(inflater, container, false)

        binding.apply {
            btnCancel.setOnClickListener { onCancel() }
            btnSubmit.setOnClickListener {
                // Reads the field at tap time. An empty field passes an empty string.
                onSubmit(etComment.text.toString())
            }
        }

        return binding.root
    }

    companion object {
        const val TAG = "SubmitDialog"
    }
}
