/*
 * Shows a caller-owned list of strings as removable rows, plus one extra row past its end for
 * adding, so the list itself holds names only. Clicks reach the listener with the row's current
 * position. The caller then edits the list and notifies the adapter.
 */
package com.lanletia.ui.profile.job_preferences;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;

import java.util.List;

/**
 * Rows of a job preference list of names (job types, keywords): each name with a remove button,
 * followed by an add row.
 */
public class JobPreferenceAdapter extends RecyclerView.Adapter<JobPreferenceAdapter.ViewHolder> {

    public interface JobPreferenceAdapterListener {
        void onAddItem();

        void onRemoveItem(int position);
    }

    private final List<String> names;
    private final JobPreferenceAdapterListener listener;

    public JobPreferenceAdapter(List<String> names, JobPreferenceAdapterListener listener) {
        this.names = names;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_job_preference, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The add row sits at index names.size(), one past the list, e.g. names [a, b] give rows a
        // and b and the add row at 2.
        boolean isAddRow = position == names.size();
        holder.llItem.setVisibility(isAddRow ? View.GONE : View.VISIBLE);
        holder.tvAdd.setVisibility(isAddRow ? View.VISIBLE : View.GONE);
        if (isAddRow) {
            holder.tvAdd.setOnClickListener(v -> listener.onAddItem());
            return;
        }
        holder.tvName.setText(names.get(position));
        // getBindingAdapterPosition can be NO_POSITION (-1) for a row that is not bound, and the
        // callers ignore negative positions.
        holder.ivRemove.setOnClickListener(v -> listener.onRemoveItem(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // One more than the names for the add row, so an empty list still shows it.
        return names.size() + 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final View llItem, ivRemove;
        final TextView tvName, tvAdd;

        ViewHolder(View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.ll_item);
            ivRemove = itemView.findViewById(R.id.iv_remove);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAdd = itemView.findViewById(R.id.tv_add);
        }
    }
}
