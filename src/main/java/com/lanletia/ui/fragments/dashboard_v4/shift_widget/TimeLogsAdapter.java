/*
 * Binds each TimeLabel to an item view through its generated binding. The holder keeps that
 * binding, so binds need no view lookups. The adapter stores the list reference it is given and
 * never copies or sorts it, so row order is the list's order.
 */
package com.lanletia.ui.fragments.dashboard_v4.shift_widget;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.databinding.ItemTimeLogsBinding;
import com.lanletia.models.TimeLabel;

import java.util.List;

/**
 * Lists a shift's time log on the shift timesheet screen: one row per punch with its time. The
 * list is the screen's own, changed in place and announced through the notify calls.
 */
public class TimeLogsAdapter extends RecyclerView.Adapter<TimeLogsAdapter.ViewHolder> {

    private final List<TimeLabel> timeLabelList;

    public TimeLogsAdapter(List<TimeLabel> timeLabelList) {
        this.timeLabelList = timeLabelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemTimeLogsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TimeLabel timeLabel = timeLabelList.get(position);
        holder.binding.tvLabel.setText(timeLabel.getLabel());
        holder.binding.tvTime.setText(timeLabel.getTime());
    }

    @Override
    public int getItemCount() {
        return timeLabelList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemTimeLogsBinding binding;

        /**
         * The binding is created once in onCreateViewHolder and held for the holder's life.
         */
        ViewHolder(ItemTimeLogsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
