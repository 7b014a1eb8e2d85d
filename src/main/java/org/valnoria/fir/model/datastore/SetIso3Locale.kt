/*
 * Stores an Iso3Locale in preferences through its value property rather than the wrapper object
 * itself.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

import org.valnoria.fir.domain.Iso3Locale

internal fun MutablePreferences.setIso3Locale(iso3Locale: Iso3Locale) =
    set(AppPreferenceDataSource.Key.ISO3LOCALE, iso3Locale.value)
