/*
 * Exposes one stored instant preference as a flow of nullable Instant values by wrapping each
 * upstream collection in OffsetDateTimePrefFlowCollector. The opt-in is needed because
 * kotlin.time.Instant is experimental.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Instant

internal class OffsetDateTimePrefFlow(
    private val upstream: Flow<Preferences>,
    private val impl: OauthPrefsImpl,
    private val key: Preferences.Key<String>,
) : Flow<Instant?> {
    override suspend fun collect(collector: FlowCollector<Instant?>) {
        upstream.collect(OffsetDateTimePrefFlowCollector(collector, impl, key))
    }
}
