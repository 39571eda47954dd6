/*
 * Both functions live in the companion so Java can reach them statically. The Bundle extension
 * only forwards to the two-argument form, so the API-level switch exists in one place.
 */
package com.lanletia.helpers

import android.os.Build
import android.os.Bundle
import java.io.Serializable

/**
 * Reads Serializable arguments and results from a Bundle on every API level (the typed
 * getSerializable from Android 13 on, the untyped one before). Callable as
 * Extensions.getCustomSerializable(bundle, key, clazz) or, imported, as
 * bundle.getCustomSerializable(key, clazz).
 */
class Extensions {
    companion object {

        /**
         * The value stored under key; a missing key throws NullPointerException.
         */
        fun <T : Serializable> getCustomSerializable(bundle: Bundle, key: String, clazz: Class<T>): T =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The typed lookup returns null for a missing key or a value of another class, and
                // !! turns that null into NullPointerException.
                bundle.getSerializable(key, clazz)!!
            } else {
                // On older levels a value of another class fails in clazz.cast with
                // ClassCastException rather than being returned as null.
                @Suppress("DEPRECATION")
                clazz.cast(bundle.getSerializable(key))!!
            }

        /**
         * Without this JVM name the extension would compile to the same static signature as the
         * function above, getCustomSerializable(Bundle, String, Class), and the two would clash.
         */
        @JvmName("getCustomSerializableOf")
        fun <T : Serializable> Bundle.getCustomSerializable(key: String, clazz: Class<T>): T =
            getCustomSerializable(this, key, clazz)
    }
}
