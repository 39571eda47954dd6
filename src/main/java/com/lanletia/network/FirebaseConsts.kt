/*
 * A companion val, not const: Kotlin reads FirebaseConsts.MAINTENANCE_MODE, and Java reads
 * FirebaseConsts.Companion.getMAINTENANCE_MODE().
 */
package com.lanletia.network

/**
 * Paths of the values the app reads from Firebase Realtime Database.
 */
class FirebaseConsts {
    companion object {
        /** Root of the maintenance flags, one boolean per company id under it. */
        val MAINTENANCE_MODE = "maintenance_mode"
    }
}
