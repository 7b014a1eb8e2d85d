/*
 * Maps stored preferences to the local authorization time, kept as epoch milliseconds, and
 * suppresses repeated values.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.Preferences
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.valnoria.fir.model.datastore.AppPreferenceDataSource.Key

/**
 * A missing key yields null; for example, a stored 1000 becomes one second past the epoch.
 */
internal fun Flow<Preferences>.localAuthorizationInstant(): Flow<Instant?> =
    map { preferences ->
        preferences[Key.LOCAL_AUTHORIZATION_INSTANT]
            ?.let { longValue -> Instant.ofEpochMilli(longValue) }
    }
        .distinctUntilChanged()
