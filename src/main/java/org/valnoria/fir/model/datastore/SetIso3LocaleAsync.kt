/*
 * Suspends until DataStore has committed the new Iso3Locale, delegating the actual write to
 * setIso3Locale inside edit.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.edit

import org.valnoria.fir.domain.Iso3Locale

internal suspend fun AppPreferenceDataSource.setIso3LocaleAsync(iso3Locale: Iso3Locale) {
    application.dataStore.edit { it.setIso3Locale(iso3Locale) }
}
