/*
 * Binds a caller-owned list of EducationHistory entries to rows and passes taps to
 * EducationHistoryAdapterListener. The list is held as passed, so the owner refills it and
 * notifies. Every row but the last shows a school, and the last shows only the add text.
 */
package com.lanletia.ui.profile.education_history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.databinding.ItemEducationHistoryBinding;
import com.lanletia.models.EducationHistory;

import java.util.List;

/**
 * Rows of an education history list: each school shows its name, degree and dates, with a remove button; the last entry of the list is the placeholder shown as the
 * add row.
 */
public class EducationHistoryAdapter extends RecyclerView.Adapter<EducationHistoryAdapter.ViewHolder> {

    /**
     * position is read when the row is tapped, so it matches the list as it is at that moment.
     */
    public interface EducationHistoryAdapterListener {
        void onAddItem();

        void onRemoveItem(EducationHistory history, int position);

        void onSelectItem(EducationHistory history, int position);
    }

    private final List<EducationHistory> list;
    private final EducationHistoryAdapterListener listener;

    public EducationHistoryAdapter(List<EducationHistory> list, EducationHistoryAdapterListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemEducationHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EducationHistory history = list.get(position);
        // Only the last position is the add row, whatever it holds; EducationHistoryFragment
        // always appends a blank entry to fill it.
        boolean isAddRow = position == list.size() - 1;
        holder.b.llItem.setVisibility(isAddRow ? View.GONE : View.VISIBLE);
        holder.b.tvAdd.setVisibility(isAddRow ? View.VISIBLE : View.GONE);
        if (isAddRow) {
            holder.b.tvAdd.setOnClickListener(v -> listener.onAddItem());
            return;
        }
        holder.b.tvName.setText(history.getSchoolName());
        holder.b.tvTitle.setText(history.getDegree());
        // Start and end are joined with " - ", so an entry without dates shows just the dash.
        holder.b.tvDates.setText(history.getStartDate() + " - " + history.getEndDate());
        // getBindingAdapterPosition gives the index at click time instead of the bound position.
        // The fragment uses that index to replace or remove the matching profile entry.
        holder.b.llItem.setOnClickListener(v -> listener.onSelectItem(history, holder.getBindingAdapterPosition()));
        holder.b.ivRemove.setOnClickListener(v -> listener.onRemoveItem(history, holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemEducationHistoryBinding b;

        ViewHolder(ItemEducationHistoryBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }
}
