/*
 * Turns paged pay-history records into list rows: Paging supplies the items, DiffUtil matches them
 * by pay check id, and each view holder writes the check number, formatted date, hours and
 * take-home amount into its binding. A tap on a row's detail area passes that row's record to the
 * callback given to the constructor, and the adapter hands this callback to every holder it
 * creates.
 */
package com.lanletia.ui.pay_history.list.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanletia.R
import com.lanletia.databinding.ItemPayHistoryListBinding
import com.lanletia.helpers.TextUtils
import com.lanletia.ui.pay_history.list.data.models.PayHistoryData

class PayHistoryListAdapter(
    private val onItemClick: (PayHistoryData) -> Unit,
) :
    PagingDataAdapter<PayHistoryData, PayHistoryListAdapter.PayHistoryViewHolder>(PayHistoryDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayHistoryViewHolder {
        val binding = ItemPayHistoryListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PayHistoryViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: PayHistoryViewHolder, position: Int) {
        // getItem returns null for a position whose page has not loaded yet when placeholders are
        // enabled, so bind takes a nullable item.
        val payHistory = getItem(position)
        holder.bind(payHistory)
    }

    inner class PayHistoryViewHolder(
        private val binding: ItemPayHistoryListBinding,
        private val onItemClick: (PayHistoryData) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(payHistory: PayHistoryData?) {
            // On a null item nothing is written, so the views and click listener stay as the
            // previous bind left them.
            payHistory?.let { history ->
                binding.apply {
                    tvCheckNumber.text = root.context.getString(
                        R.string.check_number_placeholder,
                        history.checkNumber.toString()
                    )
                    tvDate.text = formatCheckDate(history.checkDate)
                    tvHoursValue.text = history.totalHours
                    tvTakeHomeValue.text = root.context.getString(
                        R.string.dollar_sign_placeholder,
                        history.takeHome
                    )

                    // Click
                    clDetail.setOnClickListener {
                        onItemClick(history)
                    }
                }
            }
        }

        /**
         * The stored date string is read with the first pattern and rewritten as an abbreviated
         * month, a two-digit day and a four-digit year.
         */
        private fun formatCheckDate(date: String): String {
            return TextUtils.convertDate(
                date,
                "yyyy-MM-dd'T'HH:mm:ss",
                "MMM dd, yyyy",
            )
        }
    }

    class PayHistoryDiffCallback : DiffUtil.ItemCallback<PayHistoryData>() {
        override fun areItemsTheSame(oldItem: PayHistoryData, newItem: PayHistoryData): Boolean {
            // Rows with the same payCheckId count as one item, so DiffUtil can move or update a
            // row instead of removing it and inserting a new one.
            return oldItem.payCheckId == newItem.payCheckId
        }

        override fun areContentsTheSame(oldItem: PayHistoryData, newItem: PayHistoryData): Boolean {
            return oldItem == newItem
        }
    }
}
