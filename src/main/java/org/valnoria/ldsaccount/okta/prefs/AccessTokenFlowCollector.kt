/*
 * Turns each preference snapshot into an access token or null, checking the token's expiration
 * entry before reading the stored string.
 */
package org.valnoria.ldsaccount.okta.prefs

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldsaccount.model.domain.AccessToken

internal class AccessTokenFlowCollector(
    private val collector: FlowCollector<AccessToken?>,
    private val impl: OauthPrefsImpl,
    private val keys: OauthPrefsImpl.ChurchAccountKeys,
) : FlowCollector<androidx.datastore.preferences.core.Preferences> {
    override suspend fun emit(value: androidx.datastore.preferences.core.Preferences) {
        // If isTokenValid fails for the expiration key, null is emitted even when a token string
        // is still stored.
        val accessToken = if (impl.isTokenValid(value, keys.accessTokenExpiration)) {
            impl.getString(value, keys.accessToken)
        } else null
        // A missing string also gives null. One value is emitted per snapshot, so repeated equal
        // tokens are not filtered out.
        collector.emit(accessToken?.let { AccessToken(it) })
    }
}
