/*
 * Suspends until one DataStore edit has written the new user phone number.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.edit

internal suspend fun AppPreferenceDataSource.setUserPhoneAsync(value: String) {
    application.dataStore.edit { dataStore ->
        dataStore.setUserPhone(value)
    }
}
