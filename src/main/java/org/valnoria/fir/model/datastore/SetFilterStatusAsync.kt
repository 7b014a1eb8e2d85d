/*
 * Persists the filter status list in a single suspending DataStore edit transaction through
 * setFilterStatus.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.edit

internal suspend fun AppPreferenceDataSource.setFilterStatusAsync(value: List<Long>) {
    application.dataStore.edit { it.setFilterStatus(value) }
}
