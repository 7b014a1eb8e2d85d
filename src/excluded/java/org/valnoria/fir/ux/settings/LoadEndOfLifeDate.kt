/*
 * Reads the stored end-of-life info once and publishes its end date to endOfLifeDateFlow.
 */
package org.valnoria.fir.ux.settings

import java.time.LocalDate
import kotlinx.coroutines.flow.first
import org.valnoria.mobile.about.model.datastore.AboutPrefs

internal suspend fun SettingsViewModel.loadEndOfLifeDate() {
    // first() takes only the current stored value; null info leaves the flow null, and
    // LocalDate.parse expects ISO dates such as 2030-01-31.
    endOfLifeDateFlow.value = AboutPrefs.getAboutPreferenceDataSource(aboutUtil.application)
        .endOfLifeInfoFlow.first()?.let { LocalDate.parse(it.endDate) }
}
