/*
 * Shows paged timesheets as clickable cards. Each holder inflates ItemTimesheetBinding and binds a
 * loaded item's date label and total hours, and card taps go to the onItemClick callback supplied
 * at construction. TimesheetDiffCallback lets paging match rows by id and then compare whole
 * items, while updateTimeCards patches one row's timecards in place.
 */
package com.lanletia.ui.timekeeping_v2.timesheet.timesheets.pending

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanletia.databinding.ItemTimesheetBinding
import com.lanletia.models.TimeSheetData
import com.lanletia.ui.timekeeping_v2.timesheet.helpers.TimekeepingHelper
import com.lanletia.ui.timekeeping_v2.timesheet.helpers.TimesheetDataExtension.Companion.getDateLabel

class TimesheetAdapter(
    private val onItemClick: (TimeSheetData) -> Unit
) : PagingDataAdapter<TimeSheetData, TimesheetAdapter.ViewHolder>(
    TimesheetDiffCallback()
) {

    class ViewHolder(
        private val binding: ItemTimesheetBinding,
        private val onItemClick: (TimeSheetData) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TimeSheetData) {
            binding.timesheet = item
            binding.tvDate.text = getDateLabel(item)
            binding.tvTotalHours.text = TimekeepingHelper.processAllTimeCardToWorkHours(item.timecards)

            binding.cardTimesheet.setOnClickListener { onItemClick(item) }
        }
    }

    /**
     * An equal id with changed fields gives a rebind of that row, not a removal and insertion.
     */
    class TimesheetDiffCallback : DiffUtil.ItemCallback<TimeSheetData>() {
        override fun areItemsTheSame(oldItem: TimeSheetData, newItem: TimeSheetData): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: TimeSheetData, newItem: TimeSheetData): Boolean =
            oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTimesheetBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a placeholder that is not yet loaded, and then nothing is
        // bound.
        getItem(position)?.let { holder.bind(it) }
    }

    /**
     * Swaps only the timecards of the loaded item at position and rebinds that row, so its total
     * hours are recomputed; if no item is loaded there, nothing happens.
     */
    fun updateTimeCards(position: Int, newData: TimeSheetData) {
        getItem(position)?.let { existing ->
            existing.timecards = newData.timecards
            notifyItemChanged(position)
        }
    }
}
