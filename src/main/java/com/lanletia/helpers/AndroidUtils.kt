/*
 * Small Android helpers called from Kotlin: a colour resource as text, a one-button Material
 * alert, and typed Serializable values read from a Bundle. The Bundle extensions are inline with a
 * reified type, so T::class.java is available where they are called.
 */
package com.lanletia.helpers

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.Serializable

/**
 * Android helpers for the Kotlin screens: colour resources as "#RRGGBB" text, a Material alert
 * with one OK button, and reading Serializable arguments from a Bundle on every API level.
 */
object AndroidUtils {

    /**
     * The mask drops the alpha byte, so 0x803366CC gives "#3366CC" and the transparency is lost.
     */
    fun getHexColor(context: Context, @ColorRes colorRes: Int): String =
        String.format("#%06X", 0xFFFFFF and ContextCompat.getColor(context, colorRes))

    /**
     * Shows the message with an OK button; onPositiveClick runs after OK closes the dialog.
     */
    fun showMaterialAlertDialog(
        context: Context,
        title: String,
        message: String,
        onPositiveClick: () -> Unit
    ) {
        MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                onPositiveClick()
            }
            .show()
    }

    /**
     * The value stored under key, or null when it is missing or not a T.
     */
    inline fun <reified T : Serializable> Bundle.getSerializableExtra(key: String): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 adds a typed getSerializable; below that level, the deprecated untyped call
            // is kept and as? performs the type check.
            getSerializable(key, T::class.java)
        } else {
            @Suppress("DEPRECATION")
            getSerializable(key) as? T
        }

    /**
     * Delegates to getSerializableExtra under another name, with the same null results.
     */
    inline fun <reified T : Serializable> Bundle.getSerializableCompat(key: String): T? =
        getSerializableExtra(key)
}
