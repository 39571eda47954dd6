/*
 * Binds a list of TimeSheetData into a RecyclerView that uses two row kinds chosen per item. An
 * entry flagged as a loading view gets a shimmer row, and every other entry gets a bound timesheet
 * card. The list is stored as given, not copied, so changes the caller makes to it appear once the
 * adapter is notified. Taps and long presses go to OnSelectTimeSheetListener with the adapter
 * position current at the moment of the gesture.
 */
package com.lanletia.ui.timesheet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.databinding.ItemTimesheetBinding;
import com.lanletia.databinding.ItemTimesheetShimmerBinding;
import com.lanletia.models.TimeSheetData;
import com.lanletia.helpers.DateUtils;
import com.lanletia.models.TimeCard;
import com.lanletia.ui.timekeeping_v2.timesheet.helpers.TimekeepingHelper;

import java.util.List;
import java.util.TimeZone;

/**
 * Rows of the legacy timesheet lists: one card per timesheet (its dates, total hours and status),
 * and a loading row while the next page comes. A tap opens the timesheet; where the list allows
 * deleting, a long press asks to delete it.
 */
public class TimeSheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view-type constants are returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_LOADING = 1;

    private final Context context;
    /**
     * When this is false, long presses are not consumed and no delete is offered.
     */
    private final boolean isDeletable;
    private final List<TimeSheetData> timeSheets;
    private final OnSelectTimeSheetListener listener;

    public TimeSheetAdapter(Context context, boolean isDeletable, List<TimeSheetData> timeSheets, OnSelectTimeSheetListener listener) {
        this.context = context;
        this.isDeletable = isDeletable;
        this.timeSheets = timeSheets;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The row type comes from the item itself, so a placeholder entry inside the same list is
        // what stands for the loading row.
        return timeSheets.get(position).isLoadingView() ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == VIEW_TYPE_LOADING) {
            return new LoadingViewHolder(ItemTimesheetShimmerBinding.inflate(inflater, parent, false));
        }
        return new TimeSheetViewHolder(ItemTimesheetBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Shimmer rows carry no data, so binding ends here for them.
        if (!(holder instanceof TimeSheetViewHolder)) return;
        ItemTimesheetBinding binding = ((TimeSheetViewHolder) holder).binding;
        TimeSheetData timeSheet = timeSheets.get(position);
        binding.setTimesheet(timeSheet);
        binding.tvDate.setText(dateLabel(timeSheet.getTimecards()));
        // Total hours are worked out by TimekeepingHelper from all of this timesheet's time cards.
        binding.tvTotalHours.setText(TimekeepingHelper.INSTANCE.processAllTimeCardToWorkHours(timeSheet.getTimecards()));
        binding.executePendingBindings();
        // The position is read when the click happens, not when the row is bound, so it stays
        // correct after rows above are inserted or removed. It can be NO_POSITION (-1) while a
        // change is still pending.
        binding.cardTimesheet.setOnClickListener(view -> listener.onSelectTimeSheet(timeSheet, holder.getAdapterPosition()));
        binding.cardTimesheet.setOnLongClickListener(view -> {
            // Returning isDeletable consumes the long press only when a delete was offered;
            // otherwise the default behaviour runs.
            if (isDeletable) listener.onDeleteTimeSheet(timeSheet, holder.getAdapterPosition());
            return isDeletable;
        });
    }

    /**
     * First to last day of the time cards, in the device's time zone.
     */
    private String dateLabel(List<TimeCard> timeCards) {
        // A null or empty card list gives an empty label.
        if (timeCards == null || timeCards.isEmpty()) return "";
        String timeZone = TimeZone.getDefault().getID();
        // The first and last cards are taken as the ends of the range, so the cards are expected
        // to be in date order.
        long start = timeCards.get(0).getDate();
        long end = timeCards.get(timeCards.size() - 1).getDate();
        // One card is formatted with formatMillisToDateMMMDDYYYY alone. Several cards join
        // formatMillisToDateMMMdd of the first and formatMillisToDateMMMDDYYYY of the last with "
        // - ".
        return timeCards.size() == 1 ? DateUtils.formatMillisToDateMMMDDYYYY(start, timeZone)
                : DateUtils.formatMillisToDateMMMdd(start, timeZone) + " - " + DateUtils.formatMillisToDateMMMDDYYYY(end, timeZone);
    }

    @Override
    public int getItemCount() {
        return timeSheets.size();
    }

    static class TimeSheetViewHolder extends RecyclerView.ViewHolder {
        final ItemTimesheetBinding binding;

        TimeSheetViewHolder(ItemTimesheetBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class LoadingViewHolder extends RecyclerView.ViewHolder {
        LoadingViewHolder(ItemTimesheetShimmerBinding binding) {
            super(binding.getRoot());
        }
    }

    /**
     * Implemented by the list screens. The position passed is the adapter position at the time of
     * the tap or long press.
     */
    public interface OnSelectTimeSheetListener {
        void onSelectTimeSheet(TimeSheetData timeSheet, int position);

        void onDeleteTimeSheet(TimeSheetData timeSheet, int position);
    }
}
