/*
 * Shows the signed-in user's account details and token states, and lets the screen force tokens to
 * expire. Each value lives in a MutableStateFlow that loadAuthenticationData fills from
 * AuthenticationManager inside viewModelScope. uiState hands those same flow instances to the
 * screen, along with callbacks that expire a token and then reload every flow. The first load runs
 * when the view model is created.
 */
package org.valnoria.fir.ux.settings.info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.prefs.OauthPrefsImpl

class InfoViewModel(
    private val authenticationManager: AuthenticationManager
) : ViewModel() {
    /**
     * The text flows start empty, and a null result from the manager is written back as an empty
     * string through orEmpty.
     */
    private val userDisplayNameFlow = MutableStateFlow("")
    private val userEmailFlow = MutableStateFlow("")
    private val currentUsernameFlow = MutableStateFlow("")
    private val currentChurchAccountIdFlow = MutableStateFlow("")
    private val signInStateFlow = MutableStateFlow("")
    
    // Update these state flows in loadAuthenticationData
    private val isAccessTokenValidFlow = MutableStateFlow(false)
    private val isIdTokenValidFlow = MutableStateFlow(false)
    private val isRefreshTokenValidFlow = MutableStateFlow(false)
    private val isRefreshTokenActiveFlow = MutableStateFlow(false)
    private val isClientTokenValidFlow = MutableStateFlow(false)
    private val isAppSignedInFlow = MutableStateFlow(false)
    private val isSignInSessionExpiredFlow = MutableStateFlow(false)

    /**
     * Each call launches its own coroutine and returns its Job, and every flow is written in
     * sequence inside that coroutine.
     */
    fun loadAuthenticationData() = viewModelScope.launch {
        userDisplayNameFlow.value = authenticationManager.getUserDisplayName()?.value.orEmpty()
        userEmailFlow.value = authenticationManager.getUserEmail()?.value.orEmpty()
        currentUsernameFlow.value = authenticationManager.getCurrentUsername()?.value.orEmpty()

        // The nullable id is kept here so that it can decide below whether the per-account token
        // checks run at all.
        val churchAccountId = authenticationManager.getCurrentChurchAccountId()
        currentChurchAccountIdFlow.value = churchAccountId?.value.orEmpty()

        signInStateFlow.value = authenticationManager.getSignInState().name

        // Token checks need a signed-in account
        if (churchAccountId != null) {
            // With no account id these four flows are not written and keep their last values,
            // which are false until a signed-in load happens.
            isAccessTokenValidFlow.value = authenticationManager.isAccessTokenValid(churchAccountId)
            isIdTokenValidFlow.value = authenticationManager.isIdTokenValid(churchAccountId)
            isRefreshTokenValidFlow.value = authenticationManager.isRefreshTokenValid(churchAccountId)
            isRefreshTokenActiveFlow.value = authenticationManager.isRefreshTokenActive(churchAccountId)
        }

        isClientTokenValidFlow.value = authenticationManager.isClientTokenValid()
        isAppSignedInFlow.value = authenticationManager.isAppSignedIn()
        isSignInSessionExpiredFlow.value = authenticationManager.isSignInSessionExpired()
    }

    /**
     * The opt-in is needed because kotlin.time.Clock is still marked experimental.
     */
    @OptIn(ExperimentalTime::class)
    private fun expireAppClientToken() = viewModelScope.launch {
        // Mark the client token as expired as of now
        val oauthPrefs = authenticationManager.oauthPrefs as OauthPrefsImpl
        // Setting the stored expiration to the current instant is enough to make the next
        // client-token check report invalid.
        oauthPrefs.setInstant(oauthPrefs.clientKeys.clientTokenExpiration, Clock.System.now())
        loadAuthenticationData()
    }

    /**
     * The reload starts only after the expire call returns, so the refreshed flows show the token
     * state after expiry.
     */
    private fun expireAccessToken() = viewModelScope.launch {
        authenticationManager.expireAccessToken()
        loadAuthenticationData()
    }
    
    private fun expireRefreshActiveToken() = viewModelScope.launch {
        authenticationManager.expireRefreshActiveToken()
        loadAuthenticationData()
    }

    private fun expireRefreshLifetimeToken() = viewModelScope.launch {
        authenticationManager.expireRefreshLifetimeToken()
        loadAuthenticationData()
    }

    /**
     * The flows are passed by reference, so any later write in loadAuthenticationData reaches
     * collectors of uiState.
     */
    val uiState = InfoUiState(
        currentChurchAccountIdFlow,
        currentUsernameFlow,
        isAccessTokenValidFlow = isAccessTokenValidFlow,
        isAppSignedInFlow = isAppSignedInFlow,
        isClientTokenValidFlow = isClientTokenValidFlow,
        isIdTokenValidFlow = isIdTokenValidFlow,
        isRefreshTokenActiveFlow = isRefreshTokenActiveFlow,
        isRefreshTokenValidFlow = isRefreshTokenValidFlow,
        isSignInSessionExpiredFlow = isSignInSessionExpiredFlow,
        signInStateFlow = signInStateFlow,
        userDisplayNameFlow = userDisplayNameFlow,
        userEmailFlow = userEmailFlow,
        onExpireAppClientToken = { expireAppClientToken() },
        onExpireAccessToken = { expireAccessToken() },
        onExpireRefreshActiveToken = { expireRefreshActiveToken() },
        onExpireRefreshLifetimeToken = { expireRefreshLifetimeToken() },
    )

    /**
     * Properties initialize in declaration order before this block runs, so every flow and uiState
     * exist before the first load writes to them.
     */
    init {
        loadAuthenticationData()
    }
}
