/*
 * Adapts a stream of preference snapshots into a stream of ID tokens by delegating each snapshot
 * to IdTokenFlowCollector, in the same way AccessTokenFlow does with access-token keys.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.IdToken

internal class IdTokenFlow(
    private val upstream: Flow<Preferences>,
    private val impl: OauthPrefsImpl,
    private val keys: OauthPrefsImpl.ChurchAccountKeys,
) : Flow<IdToken?> {
    override suspend fun collect(collector: FlowCollector<IdToken?>) {
        upstream.collect(IdTokenFlowCollector(collector, impl, keys))
    }
}
