/*
 * Builds the datastore's setup lambdas: the migrations that copy legacy shared preferences through
 * LegacyPreferencesMigration, the corruption handler, and a Long-to-String converter.
 */
package org.valnoria.fir.model.datastore

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.emptyPreferences
import co.touchlab.kermit.Logger

// Moves the values of the legacy shared preferences into the datastore
internal val produceMigrations = { context: Context ->
    listOf(sharedPreferenceMigration(context) { view, preferences -> LegacyPreferencesMigration().migrate(view, preferences) })
}

/**
 * A corrupted store is logged, and the handler returns emptyPreferences(), so no earlier value
 * survives.
 */
internal val onCorruption = { e: CorruptionException -> Logger.e("Datastore Corrupted", e); emptyPreferences() }

internal val longToString = { it: Long -> it.toString() }
