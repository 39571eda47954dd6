/*
 * Shows a list of Specialty entries in one of two modes fixed at construction and sends taps back
 * to the owner through SpecialtyAdapterListener. The list is kept by reference and the adapter
 * never edits it, so the owner changes it and notifies the adapter itself. Each callback reports
 * the row's position at the moment of the tap together with the entry that was bound to that row.
 */
package com.lanletia.ui.profile.specialties;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.databinding.ItemSpecialtyBinding;
import com.lanletia.models.Specialty;

import java.util.List;

/**
 * Rows of specialties. As a picker (isRemovable false) each row shows a check for its selected
 * flag and a tap reports it; as the profile's list (isRemovable true) each row has a remove
 * button and the last entry is the placeholder shown as the add row.
 */
public class SpecialtiesAdapter extends RecyclerView.Adapter<SpecialtiesAdapter.ViewHolder> {

    public interface SpecialtyAdapterListener {
        void onSelect(int pos, Specialty model);

        void onRemove(int pos, Specialty model);

        void onAddSpecialty();
    }

    private final List<Specialty> list;
    private final boolean isRemovable;
    private final SpecialtyAdapterListener listener;

    public SpecialtiesAdapter(List<Specialty> list, boolean isRemovable, SpecialtyAdapterListener listener) {
        this.list = list;
        this.isRemovable = isRemovable;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemSpecialtyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Specialty specialty = list.get(position);
        // In removable mode the last entry is never shown as a specialty. With three entries,
        // position 2 is the add row and positions 0 and 1 are specialties. An empty list has no
        // rows, so it has no add row either.
        boolean isAddRow = isRemovable && position == list.size() - 1;
        holder.b.llItem.setVisibility(isAddRow ? View.GONE : View.VISIBLE);
        holder.b.tvAdd.setVisibility(isAddRow ? View.VISIBLE : View.GONE);
        // This listener is set on every row, but tvAdd is visible only on the add row, so only
        // that row can fire it.
        holder.b.tvAdd.setOnClickListener(v -> listener.onAddSpecialty());
        holder.b.tvName.setText(specialty.getName());
        holder.b.ivRemove.setVisibility(isRemovable ? View.VISIBLE : View.GONE);
        if (isRemovable) {
            holder.b.tvName.setCheckMarkDrawable(null);
            // The position is read when the button is tapped rather than captured at bind time, so
            // it stays correct after earlier rows are removed.
            holder.b.ivRemove.setOnClickListener(v -> listener.onRemove(holder.getBindingAdapterPosition(), specialty));
        } else {
            holder.b.tvName.setChecked(specialty.isSelected());
            holder.itemView.setOnClickListener(v -> listener.onSelect(holder.getBindingAdapterPosition(), specialty));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemSpecialtyBinding b;

        ViewHolder(ItemSpecialtyBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }
}
