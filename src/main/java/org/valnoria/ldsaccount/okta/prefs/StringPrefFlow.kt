/*
 * Exposes one string preference as a flow of nullable strings by handing each upstream collection
 * to a new StringPrefFlowCollector.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StringPrefFlow(
    private val upstream: Flow<Preferences>,
    private val impl: OauthPrefsImpl,
    private val key: Preferences.Key<String>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(StringPrefFlowCollector(collector, impl, key))
    }
}
