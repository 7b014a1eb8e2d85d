/*
 * Adapts a stream of preference snapshots into a stream of access tokens by delegating each
 * snapshot to AccessTokenFlowCollector.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.AccessToken

internal class AccessTokenFlow(
    private val upstream: Flow<Preferences>,
    private val impl: OauthPrefsImpl,
    private val keys: OauthPrefsImpl.ChurchAccountKeys,
) : Flow<AccessToken?> {
    override suspend fun collect(collector: FlowCollector<AccessToken?>) {
        // Each collect call starts its own upstream collection with a new collector, so this flow
        // holds no state between subscribers.
        upstream.collect(AccessTokenFlowCollector(collector, impl, keys))
    }
}
