/*
 * Implemented by the screen that opens the city and state dialogs, which call back on a pick and
 * on a sort change.
 */
package com.lanletia.helpers;

/**
 * Callbacks of the city and state pick lists (Commons.getCityDialog / getStateDialog): a picked
 * value with its position in the list, and a changed sort option.
 */
public interface SortCityStateSearchListener {

    void onCityStateSelected(int location, String value);

    void onSortChanged(int value, String type);
}
