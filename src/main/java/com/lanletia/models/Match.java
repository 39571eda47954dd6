/*
 * Extends Job with a search keyword and local loading and read flags, and offers two static
 * comparators that order matches by read state.
 */
package com.lanletia.models;

public class Match extends Job {
    private String keyword;
    private boolean isLoading, isRead;

    /**
     * Puts unread matches first: for read A and unread B, sortUnread(A, B) returns 1, so B sorts
     * first; equal states return 0, and a stable sort keeps their order.
     */
    public static int sortUnread(Match o1, Match o2) {
        boolean isO1Read = o1.isRead(), isO2Read = o2.isRead();

        if (isO1Read && !isO2Read) {
            return 1;
        } else if (!isO1Read && isO2Read) {
            return -1;
        } else return 0;
    }

    public static int sortRead(Match o1, Match o2) {
        boolean isO1Read = o1.isRead(), isO2Read = o2.isRead();

        if (isO1Read && !isO2Read) {
            return -1;
        } else if (!isO1Read && isO2Read) {
            return 1;
        } else return 0;
    }

    public String getKeyword() {
        return keyword;
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Overrides Job's isRead with this class's own field, so calls through a Job reference see
     * this flag.
     */
    @Override
    public boolean isRead() {
        return isRead;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    @Override
    public void setRead(boolean read) {
        isRead = read;
    }
}
