/*
 * Turns each preference snapshot into an ID token or null, emitting once per snapshot.
 */
package org.valnoria.ldsaccount.okta.prefs

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.IdToken

internal class IdTokenFlowCollector(
    private val collector: FlowCollector<IdToken?>,
    private val impl: OauthPrefsImpl,
    private val keys: OauthPrefsImpl.ChurchAccountKeys,
) : FlowCollector<androidx.datastore.preferences.core.Preferences> {
    override suspend fun emit(value: androidx.datastore.preferences.core.Preferences) {
        // The string is read only when idTokenExpiration passes isTokenValid. A stored but expired
        // ID token still yields null.
        val idToken = if (impl.isTokenValid(value, keys.idTokenExpiration)) {
            impl.getString(value, keys.idToken)
        } else null
        // Null is forwarded as is rather than wrapped, so collectors see an absent token as null.
        collector.emit(idToken?.let { IdToken(it) })
    }
}
