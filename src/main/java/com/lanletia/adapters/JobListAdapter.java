/*
 * Displays jobs in a RecyclerView where a null entry in the list stands for a loading row with a
 * progress bar. Rows for real jobs use data binding. JobViewHolder.bind sets the Job on the
 * binding, adjusts the location, date, video, salary, description and colour views, and routes
 * taps to the JobOpenListener. setJobList and filterList both swap in a new list reference and
 * redraw every row. Whether descriptions show is read from preferences once in the constructor, so
 * a later change to that preference takes a new adapter.
 */
package com.lanletia.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;
import com.lanletia.databinding.ItemJobBinding;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.helpers.JobOpenListener;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.Job;

import java.util.List;

public class JobListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type values returned by getItemViewType and checked in onCreateViewHolder; any type
     * other than VIEW_TYPE_ITEM inflates the loading row.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private OnItemClickListener onItemClickListener;
    private List<Job> list;
    private Context ctx;
    /**
     * Highest position animated so far by setAnimation; starting at -1 lets position 0 animate
     * first.
     */
    private int lastPosition = -1;
    private JobOpenListener listener;
    /**
     * May be null at construction, in which case bind takes the value from the first job it binds.
     */
    private String dateConfig;
    private boolean isShowJobDescription;

    public JobListAdapter(Activity act, String dateConfig, List<Job> list, JobOpenListener listener) {
        this.ctx = act;
        this.list = list;
        this.listener = listener;
        this.dateConfig = dateConfig;
        this.isShowJobDescription =
                PreferenceHelper.getInstance(act).getBoolean("is_show_job_description");
    }

    public void setJobList(List<Job> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            ItemJobBinding binding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                            R.layout.item_job,
                            parent, false);
            return new JobViewHolder(binding.getRoot(), binding);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        // Loading rows have nothing to bind beyond their layout.
        if (vh instanceof JobViewHolder) {
            JobViewHolder holder = (JobViewHolder) vh;
            Job item = list.get(position);
            holder.bind(item);
        }
    }

    public void filterList(List<Job> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries mark the loading row. For example, ten jobs followed by null show a spinner
        // at position 10.
        return list.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    public class JobViewHolder extends RecyclerView.ViewHolder {
        ItemJobBinding binding;

        public JobViewHolder(View v, ItemJobBinding binding) {
            super(v);
            this.binding = binding;
        }

        public void bind(final Job job) {
            // Only the exact string "Yes" switches the row to the work-from-home block; null,
            // empty or any other value shows city and state.
            if (job.getIsWorkFromHome() != null && !job.getIsWorkFromHome().isEmpty() &&
                    job.getIsWorkFromHome().equals("Yes")) {
                binding.llCityState.setVisibility(View.GONE);
                binding.llWorkFromHome.setVisibility(View.VISIBLE);
            } else {
                binding.llCityState.setVisibility(View.VISIBLE);
                binding.llWorkFromHome.setVisibility(View.GONE);
            }

            binding.setJob(job);

            // Once assigned here the field is no longer null, so every later job uses the first
            // bound job's setting even if its own differs.
            if (dateConfig == null)
                dateConfig = job.getDateConfig();

            // modify_date shows the converted last-modified time, or hides the view when that time
            // is missing. created_date always shows the formatted entry date, and hide_date hides
            // it. INVISIBLE keeps the row height steady. Any other value leaves tvDate as the
            // recycled view had it.
            switch (dateConfig) {
                case "modify_date":
                    if (job.getLastModified() == null || job.getLastModified().isEmpty())
                        binding.tvDate.setVisibility(View.INVISIBLE);
                    else {
                        binding.tvDate.setVisibility(View.VISIBLE);
                        binding.tvDate.setText(BasicUtils.utcToStringDate(job.getLastModified()));
                    }
                    break;
                case "created_date":
                    binding.tvDate.setVisibility(View.VISIBLE);
                    binding.tvDate.setText(BasicUtils.dateFormatter(job.getDateEnterString()));
                    break;
                case "hide_date":
                    binding.tvDate.setVisibility(View.INVISIBLE);
                    break;
            }

            // The play button and its click listener are set only when a video URL is present;
            // otherwise the button is removed from the layout.
            if (job.getVideoUrl() != null && !job.getVideoUrl().isEmpty()) {
                binding.ivPlay.setVisibility(View.VISIBLE);
                binding.ivPlay.setOnClickListener(view -> listener.onOpenVideo(job));
            } else {
                binding.ivPlay.setVisibility(View.GONE);
            }
            binding.tvSalary.setVisibility(job.getSalaryRate() == null || job.getSalaryRate().isEmpty() ? View.GONE : View.VISIBLE);
            if (isShowJobDescription) {
                binding.tvDescription.setText(job.getJobShortDesc());
                binding.tvDescription.setVisibility(View.VISIBLE);
            } else {
                binding.tvDescription.setText("");
                binding.tvDescription.setVisibility(View.INVISIBLE);
            }
            // Applied jobs show the view-details text in the accent colour; all others use the
            // primary text colour.
            binding.tvViewDetails.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(),
                    (job.isApplied() ? R.color.accent : R.color.primary_text)));
            binding.cardViewDetail.setOnClickListener(view -> listener.onJobOpen(job));
            binding.tvTitle
                    .setTextColor(ContextCompat.getColor(ctx, R.color.icon_color));
        }
    }

    class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progress_bar);
        }
    }

    /**
     * Plays slide_in_bottom only for positions past any seen before. For example, after positions
     * 0 to 5 have animated, scrolling back to 3 plays nothing, while reaching 6 animates it.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(ctx, R.anim.slide_in_bottom);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.onItemClickListener = mItemClickListener;
    }

    /**
     * Callback type for a row click that carries the view, the job and its position; the setter
     * above stores it in onItemClickListener.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, Job obj, int position);
    }

}
