/*
 * Each bound chip mirrors membership in selectedItems and writes changes back to it, so the set
 * holds the selection across recycling.
 */
package com.lanletia.ui.job.job_list.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip

/**
 * The choices of one custom filter as checkable chips; every change of the selection is handed
 * to onSelectionChanged as the selected choices.
 */
class JobFilterAdapter(
    private var items: List<String>,
    selected: MutableSet<String>?,
    private val onSelectionChanged: (Array<String>) -> Unit
) : RecyclerView.Adapter<JobFilterAdapter.ChipViewHolder>() {

    /**
     * A set passed in is used itself, not copied, so the caller's set changes with every toggle.
     */
    private val selectedItems: MutableSet<String> = selected ?: mutableSetOf()

    class ChipViewHolder(val chip: Chip) : RecyclerView.ViewHolder(chip)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder =
        ChipViewHolder(Chip(parent.context).apply { isCheckable = true })

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
        val item = items[position]
        // The listener is removed before isChecked is set; otherwise binding a recycled chip would
        // fire the previous item's listener and alter the selection.
        holder.chip.setOnCheckedChangeListener(null)
        holder.chip.text = item
        holder.chip.isChecked = item in selectedItems
        holder.chip.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) selectedItems.add(item) else selectedItems.remove(item)
            // The whole selection goes out each time, not just the toggled choice.
            onSelectionChanged(selectedItems.toTypedArray())
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Only the list is replaced; selectedItems keeps choices even when they no longer appear.
     */
    fun updateFilters(newItems: List<String>) {
        items = newItems.toList()
        notifyDataSetChanged()
    }

    fun clearAllSelections(recyclerView: RecyclerView) {
        selectedItems.clear()
        // The refresh is posted because RecyclerView rejects change notifications during layout or
        // scroll; the callback still gets the empty selection at once.
        recyclerView.post { notifyDataSetChanged() }
        onSelectionChanged(emptyArray())
    }
}
