/*
 * Binds a list of JobType items to the platform's multiple-choice row layout, checking each row
 * from the item's selected flag. The adapter keeps the caller's list itself, not a copy, so
 * whoever owns that list changes the flags and then notifies the adapter to redraw. A tap never
 * toggles anything here; it only forwards the job type and its current position to the listener.
 */
package com.lanletia.ui.profile.jobtype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.models.JobType;

import java.util.List;

/**
 * Rows of the job type picker: each job type's name with a check for its selected flag; a tap
 * reports the job type and its position.
 */
public class JobTypeSelectionAdapter extends RecyclerView.Adapter<JobTypeSelectionAdapter.ViewHolder> {

    public interface OnJobTypeSelectListener {
        void onSelect(JobType jobType, int position);
    }

    /**
     * The caller's list, read on every bind; changes to it show only after the adapter is
     * notified.
     */
    private final List<JobType> jobTypeList;
    private final OnJobTypeSelectListener listener;

    public JobTypeSelectionAdapter(List<JobType> jobTypeList, OnJobTypeSelectListener listener) {
        this.jobTypeList = jobTypeList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JobType jobType = jobTypeList.get(position);
        holder.tvName.setText(jobType.getName());
        holder.tvName.setChecked(jobType.isSelected());
        // The position is read when the tap happens, not captured at bind time, so it stays
        // correct after rows move; it is RecyclerView.NO_POSITION while the row is being removed.
        holder.itemView.setOnClickListener(v -> listener.onSelect(jobType, holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return jobTypeList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckedTextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(android.R.id.text1);
        }
    }
}
