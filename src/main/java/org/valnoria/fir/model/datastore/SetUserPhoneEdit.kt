/*
 * Sets the user phone inside a preferences edit, overwriting any stored value.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.fir.model.datastore.AppPreferenceDataSource.Key

internal fun MutablePreferences.setUserPhone(value: String) {
    set(Key.USER_PHONE, value)
}
