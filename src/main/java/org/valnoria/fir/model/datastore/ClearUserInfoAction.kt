/*
 * Removes the five user identity entries from mutable preferences and leaves every other entry as
 * it is; a key that is absent is simply skipped.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.fir.model.datastore.AppPreferenceDataSource.Key

class ClearUserInfoAction {

    suspend operator fun invoke(it: MutablePreferences) {
        listOf(
            Key.USER_NAME,
            Key.USER_PHONE,
            Key.USER_EMAIL,
            Key.EDITABLE_STATUS_ID,
            Key.USER_STRUCTURE_NUMBER,
        ).forEach { key -> it.remove(key) }
    }
}
