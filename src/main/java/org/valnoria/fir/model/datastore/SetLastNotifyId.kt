/*
 * Stores the last notification ID as an Int preference, overwriting any earlier value.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setLastNotifyId(value: Int) {
    set(AppPreferenceDataSource.Key.LAST_NOTIFY_ID, value)
}
