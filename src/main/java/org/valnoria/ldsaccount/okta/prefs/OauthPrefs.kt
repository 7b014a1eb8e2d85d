/*
 * Declares storage of OAuth data under DataStore preference keys: flows for the current account
 * id, a refresh token, stored instants and strings, plus writes and a per-account clear.
 * getSignInState reads the refresh token and its two expiration instants once each and turns them
 * into a SIGNED_IN, EXPIRED or SIGNED_OUT state.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import org.valnoria.ldsaccount.model.domain.ChurchAccountId
import org.valnoria.ldsaccount.model.domain.RefreshToken
import kotlin.text.isBlank
import org.valnoria.ldsaccount.model.domain.RefreshTokenExpiration
import org.valnoria.ldsaccount.model.domain.RefreshTokenInactiveExpiration
import org.valnoria.ldsaccount.okta.SignInState
import org.valnoria.ldsaccount.okta.SignInState.EXPIRED
import org.valnoria.ldsaccount.okta.SignInState.SIGNED_IN
import org.valnoria.ldsaccount.okta.SignInState.SIGNED_OUT

@OptIn(ExperimentalTime::class)
interface OauthPrefs {

    fun getCurrentChurchAccountIdFlow(): Flow<ChurchAccountId?>
    suspend fun clearAllUserPrefs(churchAccountId: ChurchAccountId)
    suspend fun setInstant(key: Preferences.Key<String>, instant: Instant)
    fun getRefreshTokenFlow(churchAccountId: ChurchAccountId): Flow<RefreshToken?>
    fun getPrefOffsetDateTimeFlow(key: Preferences.Key<String>): Flow<Instant?>
    fun getPrefStringFlow(key: Preferences.Key<String>): Flow<String?>

    /**
     * Needs this object to be an OauthPrefsImpl, since the cast below fails for any other
     * implementation; a missing token or a missing expiration returns SIGNED_OUT before the clock
     * is read.
     */
    suspend fun getSignInState(churchAccountId: ChurchAccountId): SignInState {
        // The preference flows live on the implementation
        val prefs = this as OauthPrefsImpl
        // first() takes only the value stored now, so later changes to the preference do not
        // affect this result.
        val refreshToken = prefs.getRefreshTokenFlow(churchAccountId).first()?.value ?: return SIGNED_OUT
        val refreshTokenExpiration =
            prefs.getPrefOffsetDateTimeFlow(prefs.getChurchAccountIdKeys(churchAccountId).refreshTokenExpiration)
                .map { instant -> instant?.let { RefreshTokenExpiration(it) } }
                .first()?.value ?: return SIGNED_OUT
        val refreshTokenInactiveExpiration =
            prefs.getPrefOffsetDateTimeFlow(prefs.getChurchAccountIdKeys(churchAccountId).refreshTokenInactiveExpiration)
                .map { instant -> instant?.let { RefreshTokenInactiveExpiration(it) } }
                .first()?.value ?: return SIGNED_OUT

        val now = Clock.System.now()
        // A blank token gives SIGNED_OUT even if it has not expired. Passing either expiration
        // gives EXPIRED. Because the comparison is strict, a token is still SIGNED_IN at the exact
        // expiration instant.
        return when {
            refreshToken.isBlank() -> SIGNED_OUT
            now > refreshTokenInactiveExpiration -> EXPIRED
            now > refreshTokenExpiration -> EXPIRED
            else -> SIGNED_IN
        }
    }

    companion object {
        // The one instance per process, set by the first AuthenticationManager
        var INSTANCE: OauthPrefs? = null
    }
}
