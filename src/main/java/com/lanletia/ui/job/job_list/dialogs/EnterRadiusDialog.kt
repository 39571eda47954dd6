/*
 * Lets the user choose a search radius from a fixed list and a unit, kilometers or miles, and
 * reports both to the listener. The toggle group rebuilds the spinner's entries with labels in the
 * chosen unit. The spinner's selection listener turns the selected position into a number. Both
 * listeners write the radius and unit fields, and the Show Jobs button reads those fields, calls
 * the listener and dismisses.
 */
package com.lanletia.ui.job.job_list.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lanletia.R
import com.lanletia.databinding.DialogEnterRadiusBinding
import com.lanletia.ui.job.job_list.listener.EnterRadiusDialogListener

/**
 * Needs a listener. When the system recreates it without one, it dismisses itself in onCreate.
 */
class EnterRadiusDialog(private val listener: EnterRadiusDialogListener? = null) : DialogFragment() {

    /**
     * Assigned in onCreateDialog before updateRadiusUnit first uses it. setupSpinnerAdapter would
     * throw if it ran earlier.
     */
    private lateinit var binding: DialogEnterRadiusBinding
    /**
     * The defaults 5 and "mi" match the first spinner entry and the initial "mi" labels.
     */
    private var radius: Int = 5
    private var unit: String = "mi"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // re-created by the system without its caller's listener: close instead of showing
        if (listener == null) { showsDialog = false; dismiss() }
    }

    override fun getTheme(): Int {
        return R.style.RoundedCornersDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {
            val builder = MaterialAlertDialogBuilder(it).setCancelable(false)
            binding = DialogEnterRadiusBinding.inflate(layoutInflater)
            // Only checked events act, so the unchecking of the previous button is ignored. A unit
            // change relabels the entries but does not change radius itself.
            binding.btnGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
                if (isChecked) {
                    when (checkedId) {
                        R.id.btn_km -> {
                            // Update unit to kilometers
                            unit = "km"
                            updateRadiusUnit(unit)
                        }
                        R.id.btn_miles -> {
                            // Update unit to miles
                            unit = "mi"
                            updateRadiusUnit(unit)
                        }
                    }

                }
            }
            // Fills the spinner with mile labels before any toggle is pressed, matching the unit
            // default.
            updateRadiusUnit("mi") // Initial setup
            binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Positions follow the order of the values list in updateRadiusUnit, e.g.
                    // position 5 gives 50. Any position outside 0..6 leaves radius unchanged.
                    when (position) {
                        0 -> radius = 5
                        1 -> radius = 10
                        2 -> radius = 15
                        3 -> radius = 20
                        4 -> radius = 25
                        5 -> radius = 50
                        6 -> radius = 100
                    }
                }

                // Keeps the previously chosen radius.
                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

            binding.btnShowJobs.setOnClickListener {
                // Passes the last stored pair, e.g. 25 and "km".
                listener?.onSelectRadius(radius, unit)
                dismiss()
            }


            builder.setView(binding.root)
            builder.create()
        } ?: run {
            throw IllegalStateException("Activity cannot be null")
        }
    }


    /**
     * Both ends of the dialog depend on this list: its order must match the position mapping in
     * onItemSelected.
     */
    private fun updateRadiusUnit(unit: String) {
        val values = listOf(5, 10, 15, 20, 25, 50, 100)
        val formattedValues = formatRadiusValues(values, unit)
        setupSpinnerAdapter(formattedValues)
    }

    // Formats the radius values with the given unit
    private fun formatRadiusValues(values: List<Int>, unit: String): Array<String> {
        // For example, 5 with "km" becomes "5 km".
        return values.map { "$it $unit" }
            .toTypedArray()  // Convert the formatted strings to an array
    }

    // Sets up the spinner adapter with the given items
    private fun setupSpinnerAdapter(items: Array<String>) {
        // A new adapter is built on every call and replaces the previous one on the spinner.
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, items)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner.adapter = adapter
    }
}
