/*
 * Saves the sort-order filter in its own suspending DataStore edit, storing the enum constant's
 * name as the string value.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.edit
import org.valnoria.fir.datasource.repository.issue.FilterSortOrder

internal suspend fun AppPreferenceDataSource.setFilterSortOrderInStore(filterSortOrder: FilterSortOrder) {
    application.dataStore.edit {
        it[AppPreferenceDataSource.Key.FILTER_SORT_ORDER] = filterSortOrder.name
    }
}
