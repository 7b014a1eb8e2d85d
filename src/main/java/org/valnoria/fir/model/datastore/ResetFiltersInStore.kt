package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.edit

/**
 * Reset the saved filter sort order, status, and reportedBy to the defaults.
 */
internal suspend fun AppPreferenceDataSource.resetFiltersInStore() {
    // One edit removes all three keys atomically, so readers fall back to defaults together.
    application.dataStore.edit {
        it.remove(AppPreferenceDataSource.Key.FILTER_SORT_ORDER)
        it.remove(AppPreferenceDataSource.Key.FILTER_REPORTED_BY)
        it.remove(AppPreferenceDataSource.Key.FILTER_STATUS)
    }
}
