/*
 * Lists location names in a RecyclerView and reports the index of a tapped row through
 * selectAction, so the caller maps the index back to its own data.
 */
package com.lanletia.ui.timekeeping_v2.timesheet.create_timesheet.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanletia.databinding.ItemTkLocationBinding

class LocationAdapter(
    val list: List<String>,
    val selectAction: (position: Int) -> Unit
) : RecyclerView.Adapter<LocationAdapter.ViewHolder>() {

    inner class ViewHolder(val b: ItemTkLocationBinding) :
        RecyclerView.ViewHolder(b.root) {

        fun bind(location: String, position: Int) {
            with(b){
                setLocation(location)
                // The position is captured when the row is bound, so a click reports the index the
                // row had at its last bind.
                llParent.setOnClickListener {
                    selectAction.invoke(position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            b = ItemTkLocationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Each row gets its string and its index from the same position in list.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(list[position], position)
}
