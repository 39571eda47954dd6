/*
 * A plain holder with no Gson annotations, filled through its setters. fixedMinutes is stored by
 * reference and stays null if it is never set, while allowOpen starts out false.
 */
package com.lanletia.models;

import java.util.List;

/**
 * Break choices offered when the worker starts a break: an open-ended break and/or fixed lengths
 * in minutes.
 */
public class BreakOptions {
    private boolean allowOpen;
    private List<Integer> fixedMinutes;

    public void setAllowOpen(boolean allowOpen) {
        this.allowOpen = allowOpen;
    }

    public void setFixedMinutes(List<Integer> fixedMinutes) {
        this.fixedMinutes = fixedMinutes;
    }

    public boolean isAllowOpen() {
        return allowOpen;
    }

    public List<Integer> getFixedMinutes() {
        return fixedMinutes;
    }
}
