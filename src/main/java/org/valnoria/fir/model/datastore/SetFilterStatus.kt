/*
 * Stores the Long ID list as one pipe-joined string, so listOf(3L, 7L) becomes "3|7".
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setFilterStatus(value: List<Long>) =
    set(AppPreferenceDataSource.Key.FILTER_STATUS, value.joinToString(separator = "|") { it.toString() })
