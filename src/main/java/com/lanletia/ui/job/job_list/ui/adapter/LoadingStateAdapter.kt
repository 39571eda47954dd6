/*
 * LoadStateAdapter adds this footer item only while the append state is Loading or Error, and bind
 * switches its views to match; the retry lambda given by the list reloads the failed page.
 */
package com.lanletia.ui.job.job_list.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanletia.R

/**
 * Footer of a paged list: a spinner while the next page loads, and the error with a retry button
 * when it failed.
 */
class LoadingStateAdapter(
    private val retry: () -> Unit
) : LoadStateAdapter<LoadingStateAdapter.LoadingStateViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadingStateViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_loading_state, parent, false)
        return LoadingStateViewHolder(view)
    }

    override fun onBindViewHolder(holder: LoadingStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    /**
     * Inner so the holder can reach retry.
     */
    inner class LoadingStateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws if item_loading_state lacks one of these ids.
         */
        private val progressBar: ProgressBar = ViewCompat.requireViewById(view, R.id.progress_bar)
        private val tvErrorMessage: TextView = ViewCompat.requireViewById(view, R.id.tv_error_message)
        private val btnRetry: Button = ViewCompat.requireViewById(view, R.id.btn_retry)

        init {
            // Set once per holder, since retry never changes.
            btnRetry.setOnClickListener { retry() }
        }

        fun bind(loadState: LoadState) {
            // Loading shows only the spinner, Error shows message and button, and NotLoading hides
            // all three.
            progressBar.isVisible = loadState is LoadState.Loading
            tvErrorMessage.isVisible = loadState is LoadState.Error
            btnRetry.isVisible = loadState is LoadState.Error
            if (loadState is LoadState.Error) {
                // A throwable without a message leaves the text empty.
                tvErrorMessage.text = loadState.error.message
            }
        }
    }
}
