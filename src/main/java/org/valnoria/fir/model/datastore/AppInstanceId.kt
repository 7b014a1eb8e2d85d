/*
 * Turns a stream of stored preferences into the app instance id, emitting only when that value
 * changes, with an absent key read as empty.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.valnoria.fir.model.datastore.AppPreferenceDataSource.Key

internal fun Flow<Preferences>.appInstanceId(): Flow<String> =
    map { preferences -> preferences[Key.APP_INSTANCE_ID] ?: "" }
        .distinctUntilChanged()
