/*
 * Decodes the instant stored under one string key from every preference snapshot and forwards it
 * downstream.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Instant

internal class OffsetDateTimePrefFlowCollector(
    private val collector: FlowCollector<Instant?>,
    private val impl: OauthPrefsImpl,
    private val key: Preferences.Key<String>,
) : FlowCollector<androidx.datastore.preferences.core.Preferences> {
    override suspend fun emit(value: androidx.datastore.preferences.core.Preferences) {
        // The Instant? from decodeInstantPref passes through unchanged, so downstream code must
        // handle null. No expiry check is applied here.
        val odt = impl.decodeInstantPref(value, key)
        collector.emit(odt)
    }
}
