/*
 * Saves the reported-by filter in its own suspending DataStore edit, storing the enum constant's
 * name rather than its ordinal.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.edit
import org.valnoria.fir.datasource.repository.issue.FilterReportedBy

internal suspend fun AppPreferenceDataSource.setFilterReportedByInStore(filterReportedBy: FilterReportedBy) {
    application.dataStore.edit {
        it[AppPreferenceDataSource.Key.FILTER_REPORTED_BY] = filterReportedBy.name
    }
}
