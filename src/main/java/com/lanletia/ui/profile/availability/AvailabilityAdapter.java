/*
 * Binds a caller-owned list of Availability entries to rows and passes taps to
 * AvailabilityAdapterListener. The adapter keeps no copy, so the owner changes the list and then
 * notifies. Every row but the last shows an entry, and the last shows only the add text.
 */
package com.lanletia.ui.profile.availability;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;
import com.lanletia.databinding.ItemAvailabilityBinding;
import com.lanletia.models.Availability;

import java.util.List;

/**
 * Rows of an availability (or unavailability) list: each entry shows its days, start date and
 * hours with a remove button; the last entry of the list is the placeholder shown as the add row.
 */
public class AvailabilityAdapter extends RecyclerView.Adapter<AvailabilityAdapter.ViewHolder> {

    /**
     * Callbacks for the three row actions; position is the holder's adapter position read when the
     * row is tapped.
     */
    public interface AvailabilityAdapterListener {
        void onAddItem();

        void onRemoveItem(Availability availability, int position);

        void onSelectItem(Availability availability, int position);
    }

    private final List<Availability> list;
    private final AvailabilityAdapterListener listener;

    public AvailabilityAdapter(List<Availability> list, AvailabilityAdapterListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemAvailabilityBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Availability availability = list.get(position);
        // Only the last position is the add row, whatever it holds. A one-entry list shows just
        // the add row, and an empty list shows no rows at all.
        boolean isAddRow = position == list.size() - 1;
        holder.b.llItem.setVisibility(isAddRow ? View.GONE : View.VISIBLE);
        holder.b.tvAdd.setVisibility(isAddRow ? View.VISIBLE : View.GONE);
        if (isAddRow) {
            holder.b.tvAdd.setOnClickListener(v -> listener.onAddItem());
            return;
        }
        // Null days show as blank; otherwise the days are joined with ", ", so [Mon, Tue] shows as
        // "Mon, Tue".
        holder.b.tvDays.setText(availability.getDays() == null ? "" : TextUtils.join(", ", availability.getDays()));
        holder.b.tvDate.setText(availability.getStartDate());
        // All-day entries show the all_day string; others show start and end joined by " - ", so
        // 9:00 and 17:00 give "9:00 - 17:00".
        holder.b.tvTime.setText(availability.isAllDay()
                ? holder.itemView.getContext().getString(R.string.all_day)
                : availability.getStartTime() + " - " + availability.getEndTime());
        // getBindingAdapterPosition is read at click time rather than captured from position, so
        // the index stays right after rows are inserted or removed without a rebind.
        holder.b.llItem.setOnClickListener(v -> listener.onSelectItem(availability, holder.getBindingAdapterPosition()));
        holder.b.ivRemove.setOnClickListener(v -> listener.onRemoveItem(availability, holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemAvailabilityBinding b;

        ViewHolder(ItemAvailabilityBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }
}
