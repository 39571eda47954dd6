/*
 * Shows a list of time cards as RecyclerView rows, binding one card per row and forwarding a row
 * tap to itemClick with that card. The list is kept as given and read only by size and index.
 */
package com.lanletia.ui.timekeeping_v2.timesheet.timesheet_detail.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanletia.databinding.ItemTimecardBinding
import com.lanletia.helpers.TimeUtils
import com.lanletia.models.TimeCard

class TimeCardAdapter(
    private val timeCardList: List<TimeCard>,
    private val itemClick: (timeCard: TimeCard) -> Unit,
) : RecyclerView.Adapter<TimeCardAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTimecardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // Each holder gets the click callback when it is created, so bind can attach it to the
        // row.
        return ViewHolder(binding, itemClick)
    }

    override fun getItemCount(): Int = timeCardList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(timeCardList[position])

    class ViewHolder(
        val b: ItemTimecardBinding,
        val itemClick: (timeCard: TimeCard) -> Unit,
    ) : RecyclerView.ViewHolder(b.root) {

        fun bind(timeCard: TimeCard) {
            b.timecard = timeCard

            // The let block ends in an assignment, which yields Unit rather than null, so the run
            // branch runs only when timeIn is null and then shows N/A at 30% opacity.
            timeCard.timeIn?.let { b.tvClockIn.text = TimeUtils.formatTimeAMPM(it.time) }
                ?: run {
                    b.tvClockIn.text = "N/A"
                    b.tvClockIn.alpha = .3f
                }

            timeCard.timeOut?.let { b.tvClockOut.text = TimeUtils.formatTimeAMPM(it.time) }
                ?: run {
                    b.tvClockOut.text = "N/A"
                    b.tvClockOut.alpha = .3f
                }

            // The listener is replaced on every bind, so a recycled holder reports the card it
            // currently shows.
            b.parentCard.setOnClickListener { itemClick(timeCard) }
        }
    }
}
