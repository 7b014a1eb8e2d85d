/*
 * Writes the initial remote config completion flag into preferences being edited inside an edit
 * block.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setInitialRemoteConfigComplete(value: Boolean) =
    set(AppPreferenceDataSource.Key.INITIAL_REMOTE_CONFIG_COMPLETE, value)
