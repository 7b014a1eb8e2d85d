/*
 * Records the last installed version code as an Int preference during a DataStore edit.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setLastInstalledVersionCode(value: Int) {
    set(AppPreferenceDataSource.Key.LAST_INSTALLED_VERSION_CODE, value)
}
