/*
 * Reads the minimum software requirements override from every preferences update, emitting null
 * when unset and repeating unchanged values.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.valnoria.fir.model.datastore.AppPreferenceDataSource.Key

internal fun Flow<Preferences>.minimumSoftwareRequirementsOverride() =
    map { preferences -> preferences[Key.MINIMUM_SOFTWARE_REQUIREMENTS_OVERRIDE] }
