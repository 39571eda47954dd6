/*
 * Subclass of the androidx DividerItemDecoration that adds nothing, passing context and
 * orientation straight to it so callers can use this package's name.
 */
package com.lanletia.helpers;

import android.content.Context;

/**
 * Divider lines between the rows of a list, drawn with the theme's list divider. The orientation
 * is that of the list's LinearLayoutManager (0 horizontal, 1 vertical).
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
