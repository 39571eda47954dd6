/*
 * Supplies the rows of a list of sort options, showing each option string in the text view of an
 * item_sort_option layout.
 */
package com.lanletia.ui.job.job_list.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.lanletia.R

class SortingOptionsAdapter(context: Context, private val sortOptions: Array<String>) : ArrayAdapter<String>(context, 0, sortOptions) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // convertView is reused when the list offers one, and a new row is inflated only
        // otherwise. The text is rebound in both cases.
        val view = convertView ?: inflateView(parent)
        bindDataToView(view, sortOptions[position])
        return view
    }

    private fun inflateView(parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.item_sort_option, parent, false)
    }

    private fun bindDataToView(view: View, option: String) {
        val textView: TextView = view.findViewById(R.id.tv_sort_option)
        textView.text = option
    }
}
