/*
 * Runs setLocalAuthorizationExpiration in its own DataStore edit transaction, so passing null
 * clears the stored expiration.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.edit

import java.time.Instant

internal suspend fun AppPreferenceDataSource.setLocalAuthorizationExpirationAsync(value: Instant?) {
    application.dataStore.edit { it.setLocalAuthorizationExpiration(value) }
}
