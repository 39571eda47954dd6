/*
 * Shows paged career resource items as list rows and passes a tapped row's item to a callback
 * given by the caller. The paging base class supplies items through getItem to each view holder's
 * bind. bind sets the icon, title, description and last-updated text, then sets the click
 * listener. The diff callback counts two items with equal id as the same row, and redraws that row
 * only when the two objects are not equal. The view holder is an inner class so that it can call
 * the adapter's icon lookup.
 */
package com.lanletia.ui.career_resources.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.lanletia.R
import com.lanletia.databinding.ItemCareerResBinding
import com.lanletia.helpers.BasicUtils
import com.lanletia.ui.career_resources.data.models.CareerResources

class CareerResourcesAdapter(
    private val onCareerResourcesClick: (CareerResources) -> Unit
) :
    PagingDataAdapter<CareerResources, CareerResourcesAdapter.CareerResourcesViewHolder>(
        CareerResourcesDiffCallback()
    ) {

    override fun onBindViewHolder(holder: CareerResourcesViewHolder, position: Int) {
        // getItem returns null for a placeholder that is not loaded yet, and bind then changes
        // nothing, so the row keeps whatever its views already show.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CareerResourcesViewHolder {
        val binding =
            ItemCareerResBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CareerResourcesViewHolder(binding)
    }

    /**
     * Matching is exact and case-sensitive, so "PDF", "Image" or any unknown type gets the default
     * icon.
     */
    private fun getFileIconResource(fileType: String): Int = when (fileType) {
        "image" -> R.drawable.ic_file_image
        "video" -> R.drawable.ic_file_play
        "pdf" -> R.drawable.ic_file_pdf
        else -> R.drawable.ic_file_default
    }

    class CareerResourcesDiffCallback : DiffUtil.ItemCallback<CareerResources>() {
        override fun areItemsTheSame(
            oldItem: CareerResources,
            newItem: CareerResources
        ): Boolean =
            oldItem.id == newItem.id

        /**
         * This depends on the equals of CareerResources, so any field change counts as new content
         * and rebinds the row.
         */
        override fun areContentsTheSame(
            oldItem: CareerResources,
            newItem: CareerResources
        ) =
            oldItem == newItem
    }

    inner class CareerResourcesViewHolder(
        private val binding: ItemCareerResBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(careerResources: CareerResources?) {
            careerResources?.let {
                // Always shows the last-updated label, even when neither timestamp is set.
                configureHandbookDateVisibility()
                configureFileIcon(careerResources)
                configureCareerDetails(careerResources)
                configureClickListener(careerResources)
            }
        }

        private fun configureHandbookDateVisibility() {
            binding.tvLastUpdated.visibility = View.VISIBLE
        }

        private fun configureFileIcon(careerResources: CareerResources) {
            val icon = getFileIconResource(careerResources.type)
            binding.ivFileIcon.setImageResource(icon)
        }

        private fun configureCareerDetails(careerResources: CareerResources) {
            binding.apply {
                tvTitle.text = careerResources.title
                tvDescription.text = careerResources.description
                val timestamp = getLastUpdateTimestamp(careerResources)
                tvLastUpdated.text = formatLastUpdated(root.context, timestamp)
            }
        }

        /**
         * Uses updatedAt first, then createdAt, and skips null or empty values. For example,
         * updatedAt "" with a non-empty createdAt gives createdAt. If both are empty, the result
         * is an empty string, which is still passed to the formatter.
         */
        private fun getLastUpdateTimestamp(careerResources: CareerResources): String? =
            when {
                isNotEmpty(careerResources.updatedAt) -> careerResources.updatedAt
                isNotEmpty(careerResources.createdAt) -> careerResources.createdAt
                else -> ""
            }

        private fun formatLastUpdated(context: Context, timestamp: String?): String =
            context.getString(
                R.string.last_updated,
                BasicUtils.carrerResDateFormatter(timestamp)
            )

        private fun isNotEmpty(value: String?) = !value.isNullOrEmpty()

        /**
         * A new listener is set on every bind and captures that item, so a recycled row reports
         * the item it shows now.
         */
        private fun configureClickListener(careerResources: CareerResources) {
            binding.root.setOnClickListener {
                onCareerResourcesClick(careerResources)
            }
        }
    }
}
