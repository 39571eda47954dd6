/*
 * Shows a list of strings in the platform's one-line row layout and reports taps as positions. The
 * adapter keeps a reference to the caller's list, not a copy, so each picker fills or filters that
 * same list in place and then calls notifyDataSetChanged. The position handed back indexes the
 * list as it is at tap time, and callers map it to their own parallel list of objects.
 */
package com.lanletia.ui.profile.personal_info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Rows of the profile pickers (country, state, city, custom list): one name per row; a tap reports
 * the row's position.
 */
public class SelectionListAdapter extends RecyclerView.Adapter<SelectionListAdapter.ViewHolder> {

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    private final List<String> names;
    private final OnItemSelectedListener listener;

    public SelectionListAdapter(List<String> names, OnItemSelectedListener listener) {
        this.names = names;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(names.get(position));
        // Read at tap time so the position matches the current rows even after a refilter.
        holder.itemView.setOnClickListener(v -> listener.onItemSelected(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(android.R.id.text1);
        }
    }
}
