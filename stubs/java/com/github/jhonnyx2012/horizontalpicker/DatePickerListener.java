// Stand-in for com.github.jhonnyx2012:horizontal-picker, which no registry reachable here serves.
package com.github.jhonnyx2012.horizontalpicker;

import org.joda.time.DateTime;

/** Told which day the user picked in a {@link HorizontalPicker}. */
public interface DatePickerListener {
    void onDateSelected(DateTime dateSelected);
}
