/*
 * Records the work scheduler version in a preferences edit, replacing any earlier stored number.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.fir.model.datastore.AppPreferenceDataSource.Key

internal fun MutablePreferences.setWorkSchedulerVersion(value: Int) {
    set(Key.WORK_SCHEDULER_VERSION, value)
}
