/*
 * Static LiveData helpers with no state of their own; observeOnce wraps the caller's observer in a
 * one-shot forever-observer.
 */
package com.lanletia.helpers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * LiveData helpers.
 */
public class LiveDataUtil {

    /**
     * Delivers the next value of the LiveData (the current one, if it holds one) to the observer
     * once, then stops observing. Must be called on the main thread.
     */
    public static <T> void observeOnce(LiveData<T> liveData, Observer<T> observer) {
        liveData.observeForever(new Observer<T>() {
            @Override
            public void onChanged(T value) {
                // The wrapper is removed before the value is forwarded, so a value the callback
                // itself posts to the same LiveData is not delivered to it again.
                liveData.removeObserver(this);
                observer.onChanged(value);
            }
        });
    }
}
