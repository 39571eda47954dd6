// Stand-in for com.github.jhonnyx2012:horizontal-picker, which no registry reachable here serves.
package com.github.jhonnyx2012.horizontalpicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.joda.time.DateTime;

import java.util.Locale;

/**
 * A horizontal strip of days starting today: tapping a day, or {@link #setDate}, selects it,
 * marks it in the selected colour and tells the listener.
 */
public class HorizontalPicker extends LinearLayout {
    private DatePickerListener listener;
    private int days = 30;
    private int dateSelectedColor = Color.DKGRAY;
    private int todayButtonTextColor = Color.DKGRAY;
    private boolean showTodayButton = true;
    private LinearLayout dayRow;
    private TextView todayButton;
    private DateTime firstDay;
    private int selected = -1;

    public HorizontalPicker(Context context) {
        super(context);
    }

    public HorizontalPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalPicker setListener(DatePickerListener listener) {
        this.listener = listener;
        return this;
    }

    public HorizontalPicker setDateSelectedColor(int color) {
        this.dateSelectedColor = color;
        return this;
    }

    public HorizontalPicker setTodayButtonTextColor(int color) {
        this.todayButtonTextColor = color;
        return this;
    }

    public HorizontalPicker showTodayButton(boolean show) {
        this.showTodayButton = show;
        return this;
    }

    public HorizontalPicker setDays(int days) {
        this.days = days;
        return this;
    }

    /** Builds the strip: one entry per day from today, and the optional today button. */
    public void init() {
        removeAllViews();
        setOrientation(VERTICAL);
        firstDay = new DateTime().withTimeAtStartOfDay();
        if (showTodayButton) {
            todayButton = new TextView(getContext());
            todayButton.setText("Today");
            todayButton.setTextColor(todayButtonTextColor);
            todayButton.setPadding(16, 8, 16, 8);
            todayButton.setOnClickListener(v -> setDate(new DateTime()));
            addView(todayButton);
        }
        HorizontalScrollView scroll = new HorizontalScrollView(getContext());
        dayRow = new LinearLayout(getContext());
        dayRow.setOrientation(HORIZONTAL);
        for (int i = 0; i < days; i++) {
            DateTime day = firstDay.plusDays(i);
            TextView dayView = new TextView(getContext());
            dayView.setGravity(Gravity.CENTER);
            dayView.setPadding(24, 12, 24, 12);
            dayView.setText(day.dayOfWeek().getAsShortText(Locale.getDefault()) + "\n" + day.getDayOfMonth());
            final int index = i;
            dayView.setOnClickListener(v -> select(index));
            dayRow.addView(dayView);
        }
        scroll.addView(dayRow);
        addView(scroll);
    }

    /** Selects the given day when it lies in the strip. */
    public void setDate(DateTime date) {
        if (dayRow == null) {
            return;
        }
        int index = (int) ((date.withTimeAtStartOfDay().getMillis() - firstDay.getMillis()) / 86_400_000L);
        if (index >= 0 && index < dayRow.getChildCount()) {
            select(index);
        }
    }

    private void select(int index) {
        if (selected >= 0) {
            ((TextView) dayRow.getChildAt(selected)).setTextColor(Color.DKGRAY);
        }
        selected = index;
        ((TextView) dayRow.getChildAt(index)).setTextColor(dateSelectedColor);
        if (listener != null) {
            listener.onDateSelected(firstDay.plusDays(index));
        }
    }
}
