/*
 * Saves the local authorization expiration as epoch milliseconds, or deletes its key when given
 * null.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

import java.time.Instant

internal fun MutablePreferences.setLocalAuthorizationExpiration(value: Instant?) {
    // For example, Instant.ofEpochSecond(2) is stored as 2000.
    value?.toEpochMilli()?.let { set(AppPreferenceDataSource.Key.LOCAL_AUTHORIZATION_INSTANT, it) }
        ?: remove(AppPreferenceDataSource.Key.LOCAL_AUTHORIZATION_INSTANT)
}
