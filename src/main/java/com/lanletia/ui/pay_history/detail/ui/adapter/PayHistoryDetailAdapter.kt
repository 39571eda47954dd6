/*
 * Shows a fixed list of FinancialItem rows in a RecyclerView. Each row is inflated from
 * item_financial, and its two text views get the label and amount exactly as given, with no
 * formatting here.
 */
package com.lanletia.ui.pay_history.detail.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanletia.R

/**
 * Lists the taxes or adjustments of one paycheck, a label and its amount per row.
 */
class PayHistoryDetailAdapter(
    private val items: List<FinancialItem>
) : RecyclerView.Adapter<PayHistoryDetailAdapter.FinancialItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FinancialItemViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's XML layout params apply.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_financial, parent, false)
        return FinancialItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: FinancialItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    class FinancialItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws if the layout lacks the id, so a missing view fails when the
         * holder is built rather than later at bind.
         */
        private val tvLabel: TextView = ViewCompat.requireViewById(view, R.id.tv_label)
        private val tvAmount: TextView = ViewCompat.requireViewById(view, R.id.tv_amount)

        fun bind(item: FinancialItem) {
            tvLabel.text = item.label
            tvAmount.text = item.amount
        }
    }
}
