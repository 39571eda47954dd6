/*
 * Renders a paged list of jobs as cards. The paging adapter inflates one binding per holder. Each
 * bind fills the card from a Job and the shared display settings: it picks the date text, shows or
 * hides the play icon and description, tints the title when it contains a current filter string,
 * and wires taps. A tap first starts a stroke animation on the card and then hands the job to the
 * click callback. The stroke is cleared a second after that animation ends.
 */
package com.lanletia.ui.job.job_list.ui.adapter

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.lanletia.R
import com.lanletia.databinding.ItemJob2Binding
import com.lanletia.helpers.TextUtils
import com.lanletia.models.Job
import kotlinx.coroutines.flow.StateFlow

/**
 * displayConfig applies to every row. matchingStrings is only read when a row is bound, so rows
 * already on screen keep their title tint until they are bound again.
 */
class JobList2Adapter(
    private val displayConfig: JobDisplayConfig,
    private val matchingStrings: StateFlow<List<String>>,
    private val onJobClick: (Job) -> Unit
) : PagingDataAdapter<Job, JobList2Adapter.JobViewHolder>(JobDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemJob2Binding.inflate(inflater, parent, false)
        return JobViewHolder(binding)
    }

    override fun onBindViewHolder(holder: JobViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Two items count as the same job when their _id values match. Contents are compared with
     * Job's equals to decide whether that row is rebound.
     */
    class JobDiffCallback : DiffUtil.ItemCallback<Job>() {
        override fun areItemsTheSame(oldItem: Job, newItem: Job): Boolean = oldItem._id == newItem._id

        override fun areContentsTheSame(oldItem: Job, newItem: Job): Boolean = oldItem == newItem
    }

    inner class JobViewHolder(private val binding: ItemJob2Binding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * getItem returns null for a placeholder, and then no view is touched.
         */
        fun bind(job: Job?) {
            job?.let {
                binding.job = it
                configureDate(it)
                configureVideoIcon(it)
                configureDescriptionVisibility()
                configureClickListener(it)
                highlightMatchingStrings(it)
            }
        }

        private fun configureDate(job: Job) {
            val dateText = formatJobDate(job)
            binding.tvDate.text = dateText
            // INVISIBLE rather than GONE keeps the date's space reserved in the row layout.
            binding.tvDate.visibility = if (dateText.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        }

        private fun formatJobDate(job: Job): String? {
            // A non-null dateFormat from the display config overrides the job's own dateConfig.
            // For example, with dateFormat null and dateConfig "created_date", dateEnter is
            // formatted. "hide_date", an unknown key or an empty lastModified all give null, which
            // hides the date.
            val dateConfigMapping = displayConfig.dateFormat ?: job.dateConfig
            return when (dateConfigMapping) {
                "modify_date" -> job.lastModified.takeIf { it.isNotEmpty() }?.let { lastModified ->
                    TextUtils.convertDate(lastModified, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd MMMM yyyy")
                }
                "created_date" -> TextUtils.convertDate(
                    job.dateEnter, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd MMMM yyyy"
                )
                "hide_date" -> null
                else -> null
            }
        }

        private fun configureVideoIcon(job: Job) {
            binding.ivPlay.visibility = if (job.videoUrl.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        }

        private fun configureDescriptionVisibility() {
            binding.tvDescription.visibility = if (displayConfig.showJobDescription) View.VISIBLE else View.INVISIBLE
        }

        private fun configureClickListener(job: Job) {
            binding.cardViewDetail.setOnClickListener {
                animateCardStroke(binding.cardViewDetail)
                onJobClick(job)
            }
        }

        /**
         * Animates the stroke from 0 to 1.4 dp over 300 ms in the accent colour, then clears it
         * 1000 ms after the animation ends.
         */
        private fun animateCardStroke(cardView: MaterialCardView) = with(cardView.context) {
            animateCardStroke(
                cardView,
                this,
                R.color.colorAccent,
                0f,
                1.4f,
                300,
                1000L
            )
        }

        private fun highlightMatchingStrings(job: Job) {
            val matchingStringsList = matchingStrings.value
            binding.tvTitle.apply {
                val highlighted = matchingStringsList.any { matchingString ->
                    job.jobTitle.contains(matchingString, ignoreCase = true)
                }
                // The background is set in both branches because holders are recycled and would
                // otherwise keep the previous row's tint. An empty filter list matches nothing and
                // leaves the title transparent.
                if (highlighted) {
                    setBackgroundColor(
                        ContextCompat.getColor(binding.root.context, R.color.filter_highlight_color)
                    )
                } else {
                    setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
    }

    private fun animateCardStroke(
        cardView: MaterialCardView,
        context: Context,
        strokeColor: Int,
        strokeWidthStart: Float,
        strokeWidthEnd: Float,
        duration: Long,
        resetDelay: Long? = null
    ) {
        val strokeAnimator = ValueAnimator.ofFloat(strokeWidthStart, strokeWidthEnd).apply {
            this.duration = duration
            addUpdateListener {
                val animatedValue = it.animatedValue as Float
                // Widths arrive in dp and are converted on each frame with the screen density. For
                // example, 1.4 at density 2.0 gives 2.8, which truncates to 2 px.
                cardView.strokeWidth = (animatedValue * context.resources.displayMetrics.density).toInt()
            }
        }

        cardView.strokeColor = ContextCompat.getColor(context, strokeColor)
        strokeAnimator.start()

        // Without a resetDelay the stroke stays at its end width. With one, the width and colour
        // are reset that many milliseconds after the animation ends, through a runnable posted on
        // the card.
        resetDelay?.let { delay ->
            strokeAnimator.doOnEnd {
                cardView.postDelayed({
                    cardView.strokeWidth = 0
                    cardView.strokeColor = ContextCompat.getColor(context, android.R.color.transparent)
                }, delay)
            }
        }
    }
}
