/*
 * Supplies the OAuth client settings to the OauthConfiguration base class. The client id, secret
 * and discovery URL come from remote-config preferences, and the id and secret are decrypted
 * there; the remaining values are fixed constants.
 */
package org.valnoria.fir.oauth

import android.app.Application
import android.net.ConnectivityManager

import javax.inject.Inject

import org.valnoria.fir.remoteconfig.RemoteConfigPrefs
import org.valnoria.ldsaccount.oauth2.OauthConfiguration
import org.valnoria.mobile.coroutine.CoroutineContextProvider
import org.valnoria.mobile.util.EncryptUtil

class OauthConfig @Inject constructor(
    application: Application,
    coroutineContextProvider: CoroutineContextProvider,
    connectivityManager: ConnectivityManager,
    private val encryptUtil: EncryptUtil,
    private val remoteConfigPrefs: RemoteConfigPrefs
) : OauthConfiguration(application, coroutineContextProvider, connectivityManager) {

    /**
     * This getter reads the preference and decrypts it again on every access, so a remote-config
     * change takes effect on the next read. When decryption yields null, the getter returns an
     * empty string.
     */
    override val clientId: String get() = encryptUtil.decrypt(remoteConfigPrefs.oauthClientId) ?: ""
    override val clientSecret: String get() = encryptUtil.decrypt(remoteConfigPrefs.oauthClientSecret) ?: ""
    override val discoveryUri: String get() = remoteConfigPrefs.oauthDiscoveryUrl
    override val scope: String = "profile"
    override val redirectScheme: String = "org.valnoria.fir"
    override val redirectHost: String = "ldsoauth"
    override val responseType: String = "code"
    /**
     * 30 × 24 × 60 × 60 = 2,592,000 seconds.
     */
    override val refreshTokenLifespanSeconds: Long = 30L * 24 * 60 * 60 // 30 days, seconds
    /**
     * 365.25 × 86,400 = 31,557,600 seconds.
     */
    override val refreshTokenMaxAgeSeconds: Long = 31_557_600L  // 365.25 days, seconds
}
