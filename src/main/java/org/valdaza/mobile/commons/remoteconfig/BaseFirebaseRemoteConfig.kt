/*
 * Lets subclasses read Firebase Remote Config values by key and start fetch-and-activate,
 * reporting the result through callbacks.
 */
package org.valdaza.mobile.commons.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Base for an app's remote config: reads its values from Firebase Remote Config.
 */
abstract class BaseFirebaseRemoteConfig {

    /**
     * Fetched from getInstance on every access instead of being stored.
     */
    val firebaseRemoteConfig: FirebaseRemoteConfig
        get() = FirebaseRemoteConfig.getInstance()

    fun getString(key: String): String = firebaseRemoteConfig.getString(key)

    fun getLong(key: String): Long = firebaseRemoteConfig.getLong(key)

    fun getBoolean(key: String): Boolean = firebaseRemoteConfig.getBoolean(key)

    /**
     * Returns at once. onSuccess or onFailure runs later, when the fetch task completes.
     */
    fun fetchAndActivateAsync(onSuccess: () -> Unit, onFailure: (Exception) -> Unit) {
        firebaseRemoteConfig.fetchAndActivate()
            .addOnSuccessListener { onSuccess() }
            .addOnFailureListener { onFailure(it) }
    }
}
