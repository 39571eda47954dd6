/*
 * Binds a caller-owned employment list to rows and turns clicks into listener calls. The list's
 * last element is a placeholder, which is bound as the add row instead of an employer. Select and
 * remove hand back the entry and its current adapter position; the adapter itself never changes
 * the list.
 */
package com.lanletia.ui.profile.employment_history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.databinding.ItemEmploymentHistoryBinding;
import com.lanletia.models.EmploymentHistory;

import java.util.List;

/**
 * Rows of an employment history list: each employer shows its name, job title and dates, with a remove button; the last entry of the list is the placeholder shown as the
 * add row.
 */
public class EmploymentHistoryAdapter extends RecyclerView.Adapter<EmploymentHistoryAdapter.ViewHolder> {

    public interface EmploymentHistoryAdapterListener {
        void onAddItem();

        void onRemoveItem(EmploymentHistory history, int position);

        void onSelectItem(EmploymentHistory history, int position);
    }

    private final List<EmploymentHistory> list;
    private final EmploymentHistoryAdapterListener listener;

    public EmploymentHistoryAdapter(List<EmploymentHistory> list, EmploymentHistoryAdapterListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemEmploymentHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EmploymentHistory history = list.get(position);
        // The last element is the add row whatever its fields hold, e.g. with three elements rows
        // 0 and 1 are employers and row 2 is the add row.
        boolean isAddRow = position == list.size() - 1;
        // Both visibilities are set on every bind because holders are recycled between employer
        // rows and the add row.
        holder.b.llItem.setVisibility(isAddRow ? View.GONE : View.VISIBLE);
        holder.b.tvAdd.setVisibility(isAddRow ? View.VISIBLE : View.GONE);
        if (isAddRow) {
            holder.b.tvAdd.setOnClickListener(v -> listener.onAddItem());
            return;
        }
        holder.b.tvName.setText(history.getCompanyName());
        holder.b.tvTitle.setText(history.getJobTitle());
        holder.b.tvDates.setText(history.getStartDate() + " - " + history.getEndDate());
        // getBindingAdapterPosition is read at click time, so after rows move the listener gets
        // the current index rather than the one at bind time.
        holder.b.llItem.setOnClickListener(v -> listener.onSelectItem(history, holder.getBindingAdapterPosition()));
        holder.b.ivRemove.setOnClickListener(v -> listener.onRemoveItem(history, holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // Counts the placeholder too, so the add row is part of the data.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemEmploymentHistoryBinding b;

        ViewHolder(ItemEmploymentHistoryBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }
}
