/*
 * Reads everything from the arguments built by newInstance and wires the buttons to
 * ShiftDetailViewModel. One observer of shiftDetailState drives the progress dialog and handles
 * the outcome for both offers and interest. A profileState observer reveals the interest buttons
 * only for a verified account. hasInterest tracks which of the two interest buttons is shown and
 * flips on each success. For a shift taken by dates, checkboxes in llDates hold the days, and
 * pickedDays reads them back.
 */
package com.lanletia.ui.shift.shift_detail.view_pagers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.lanletia.R
import com.lanletia.databinding.FragmentShiftDetailsBinding
import com.lanletia.helpers.AndroidUtils.getSerializableExtra
import com.lanletia.helpers.Commons
import com.lanletia.models.InterestRequest
import com.lanletia.ui.fragments.rapid_deployment.model.Shift
import com.lanletia.ui.shift.shift_detail.repository.ProfileState
import com.lanletia.ui.shift.shift_detail.repository.ShiftDetailState
import com.lanletia.ui.shift.shift_detail.view_models.ShiftDetailViewModel
import com.lanletia.ui.shift.shift_history.dialogs.InterestWithConditionsDialog
import java.time.LocalDate

/**
 * The details tab of a shift: its description and address (directions from the device's
 * position), and what the worker can do with it. An offer (type 3) is accepted or declined, which
 * ends the screen with the offer's list position; an open shift (type 1) takes interest or its
 * cancellation from a verified account, by the days picked when the shift is published daily and
 * with conditions when rate or time are negotiable.
 */
class DetailsFragment : Fragment() {

    private var _binding: FragmentShiftDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val viewModel: ShiftDetailViewModel by viewModels()
    private lateinit var shift: Shift
    /**
     * Decides which interest button shows, and is kept across recreation through
     * onSaveInstanceState.
     */
    private var hasInterest = false
    /**
     * Set after the first view is created, so a later view of the same fragment instance keeps the
     * in-memory hasInterest instead of re-reading the shift's original flag.
     */
    private var interestSet = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentShiftDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // Without a shift, nothing is bound or wired.
        shift = args.getSerializableExtra<Shift>(ARG_SHIFT) ?: return
        // On the first view only, takes the saved value if there is one, else the shift's own
        // flag.
        if (!interestSet) hasInterest = savedInstanceState?.getBoolean(KEY_HAS_INTEREST, shift.hastInterest()) ?: shift.hastInterest()
        interestSet = true

        binding.tvDescription.text = shift.description
        binding.tvAddress.text = shift.locationAddress
        binding.tvAddress.setOnClickListener { openDirections(args.getDouble(ARG_LAT), args.getDouble(ARG_LNG)) }

        // A null reason accepts the offer; an empty reason declines it.
        binding.btnAccept.setOnClickListener { viewModel.answerOffer(shift, null) }
        binding.btnDecline.setOnClickListener { viewModel.answerOffer(shift, "") }
        binding.btnImInterested.setOnClickListener { onInterested() }
        // "Not interested" sends an empty reason with the same days and no conditions.
        binding.btnNotInterested.setOnClickListener { viewModel.sendInterest(shift, "", offerType(), pickedDays(), null) }

        observeShiftDetailState(args.getInt(ARG_TYPE), args.getInt(ARG_POSITION))
        if (args.getInt(ARG_TYPE) == TYPE_JOB_OFFER) {
            binding.llOfferButtons.visibility = View.VISIBLE
        } else if (!args.getBoolean(ARG_HIDE_INTEREST)) {
            showDays(args.getString(ARG_DAY))
            viewModel.profileState.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is ProfileState.Success -> if (state.data.isAccountVerified) showInterestButtons()
                    is ProfileState.Error -> Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
                    is ProfileState.Loading -> Unit
                }
            }
            viewModel.loadProfile()
        }
    }

    private fun observeShiftDetailState(type: Int, position: Int) {
        // LiveData replays its last value to a new observer. Skipping that exact object stops a
        // finished answer from showing its toast again, or flipping hasInterest back, after the
        // view is recreated.
        val delivered = viewModel.shiftDetailState.value
        viewModel.shiftDetailState.observe(viewLifecycleOwner) { state ->
            if (state === delivered) return@observe
            when (state) {
                is ShiftDetailState.Loading -> Commons.showProgressDialog(requireContext(), getString(R.string.please_wait))
                is ShiftDetailState.Success -> {
                    Commons.hideProgressDialog()
                    Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
                    if (type == TYPE_JOB_OFFER) {
                        finishWithPosition(position)
                    } else {
                        // Each success toggles the buttons: interested becomes not interested, and
                        // the reverse.
                        hasInterest = !hasInterest
                        showInterestButtons()
                    }
                }
                is ShiftDetailState.Error -> {
                    Commons.hideProgressDialog()
                    Commons.displayMaterialAlertDialog(requireContext(), "", state.message, true) {
                        // As on the offers list: an offer whose slots are all filled is gone, so
                        // the list drops it too.
                        if (type == TYPE_JOB_OFFER && state.errorCode == "all_slots_filled") finishWithPosition(position)
                    }
                }
            }
        }
    }

    private fun onInterested() {
        val days = pickedDays()
        // Null means the shift is not taken by dates. An empty list means boxes are shown but none
        // is checked, which is refused.
        if (days != null && days.isEmpty()) {
            Toast.makeText(requireContext(), R.string.shift_detail_select_days, Toast.LENGTH_LONG).show()
            return
        }
        // For a negotiable shift, the conditions are collected in a dialog, which sends interest
        // once confirmed.
        if (shift.isRateNegotiationAllowed || shift.isTimeNegotiationAllowed) {
            val dialog = InterestWithConditionsDialog()
            dialog.setData(shift) { request: InterestRequest -> viewModel.sendInterest(shift, null, offerType(), days, request) }
            dialog.show(childFragmentManager, "interest_with_conditions")
        } else {
            viewModel.sendInterest(shift, null, offerType(), days, null)
        }
    }

    private fun showInterestButtons() {
        binding.btnImInterested.visibility = if (hasInterest) View.GONE else View.VISIBLE
        binding.btnNotInterested.visibility = if (hasInterest) View.VISIBLE else View.GONE
    }

    /** A shift published daily over several days lists them to pick; the ones already picked are checked, else the day the list was filtered to. */
    private fun showDays(filteredDay: String?) {
        if (!isByDates()) return
        // The shift's interestData dates come first. Otherwise the day the list was filtered to is
        // used, which AvailableShiftsFragment formats as yyyy-MM-dd to match LocalDate.toString.
        val picked = shift.interestData?.dates ?: listOfNotNull(filteredDay)
        var day = LocalDate.parse(shift.startDate)
        // Both ends are included, so a start and end three days apart give four boxes. The dates
        // must be ISO yyyy-MM-dd for LocalDate.parse.
        while (!day.isAfter(LocalDate.parse(shift.endDate))) {
            val box = CheckBox(requireContext())
            box.text = day.toString()
            // The tag keeps the day for pickedDays, independent of how the box text is shown.
            box.tag = day.toString()
            box.isChecked = picked.contains(day.toString())
            binding.llDates.addView(box)
            day = day.plusDays(1)
        }
        binding.tvDatesLabel.visibility = View.VISIBLE
        binding.llDates.visibility = View.VISIBLE
    }

    /**
     * A single-day shift is never taken by dates, even when it is published daily.
     */
    private fun isByDates(): Boolean =
        shift.isPublishAsDaily && !shift.startDate.isNullOrEmpty() && !shift.endDate.isNullOrEmpty() && shift.startDate != shift.endDate

    private fun offerType(): String? = if (isByDates()) "byDates" else null

    /** The days checked, or null when the shift is not taken by dates. */
    private fun pickedDays(): List<String>? {
        if (!isByDates()) return null
        // Reads every child as a CheckBox, so llDates must hold nothing but the boxes that
        // showDays adds.
        return (0 until binding.llDates.childCount)
            .map { binding.llDates.getChildAt(it) as CheckBox }
            .filter { it.isChecked }
            .map { it.tag as String }
    }

    private fun openDirections(lat: Double, lng: Double) {
        // A device position of 0,0 leaves out the starting address, so the map app chooses its
        // own.
        val origin = if (lat != 0.0 || lng != 0.0) "saddr=$lat,$lng&" else ""
        val uri = Uri.parse("https://maps.google.com/maps?${origin}daddr=${shift.latitude},${shift.longitude}")
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    private fun finishWithPosition(position: Int) {
        // Returns the offer's list position, or -1 when none was passed, to the screen that opened
        // the details.
        requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("position", position))
        requireActivity().finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_HAS_INTEREST, hasInterest)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, because the fragment instance can outlive its view.
        _binding = null
    }

    companion object {
        private const val ARG_SHIFT = "ARG_SHIFT"
        private const val ARG_HIDE_INTEREST = "ARG_HIDE_INTEREST"
        private const val ARG_POSITION = "ARG_POSITION"
        private const val ARG_TYPE = "ARG_TYPE"
        private const val ARG_LAT = "ARG_LAT"
        private const val ARG_LNG = "ARG_LNG"
        private const val ARG_DAY = "ARG_DAY"
        private const val KEY_HAS_INTEREST = "KEY_HAS_INTEREST"
        private const val TYPE_JOB_OFFER = 3

        /**
         * hideInterestButton hides the interest buttons for types other than offers; day may be
         * null.
         */
        fun newInstance(shift: Shift, hideInterestButton: Boolean, position: Int, type: Int, lat: Double, lng: Double, day: String?): DetailsFragment {
            val fragment = DetailsFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(ARG_SHIFT, shift)
                putBoolean(ARG_HIDE_INTEREST, hideInterestButton)
                putInt(ARG_POSITION, position)
                putInt(ARG_TYPE, type)
                putDouble(ARG_LAT, lat)
                putDouble(ARG_LNG, lng)
                putString(ARG_DAY, day)
            }
            return fragment
        }
    }
}
