/*
 * Puts the app instance ID into an open preferences edit, replacing any earlier value.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.applyAppInstanceId(appInstanceId: String) {
    this[AppPreferenceDataSource.Key.APP_INSTANCE_ID] = appInstanceId
}
