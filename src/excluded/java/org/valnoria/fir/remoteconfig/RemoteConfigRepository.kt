/*
 * Stores remote configuration in RemoteConfigPrefs. It syncs the shared and Android parameters of
 * the current lane through the base repository. The overrides map each application code to a
 * stored hash and each DTO type to a set of preference fields. Only the codes "firAndroid" and
 * "firShared" and the two DTO classes are accepted; anything else throws IllegalStateException.
 * After a sync, a changed OAuth discovery URL resets and refreshes OauthConfig.
 */
package org.valnoria.fir.remoteconfig

import javax.inject.Inject
import javax.inject.Singleton

import org.valnoria.fir.oauth.OauthConfig
import org.valnoria.fir.remoteconfig.dto.AndroidRemoteConfigDto
import org.valnoria.fir.remoteconfig.dto.SharedRemoteConfigDto
import org.valnoria.mobile.config.AbstractConfigServiceRepository
import org.valnoria.mobile.util.EncryptUtil
import org.valnoria.mobile.util.LdsNetworkUtil

import timber.log.Timber

@Singleton
class RemoteConfigRepository @Inject constructor(
        private val remoteConfigPrefs: RemoteConfigPrefs,
        private val oauthConfig: OauthConfig,
        encryptUtil: EncryptUtil,
        networkUtil: LdsNetworkUtil)
    : AbstractConfigServiceRepository(encryptUtil, networkUtil) {

    suspend fun syncAppConfig() {
        // Read before the sync so it can be compared with the value afterwards; null before and a
        // URL after also counts as a change.
        val oldOauthDiscoveryUrl = remoteConfigPrefs.oauthDiscoveryUrl
        syncAppConfig(
                listOf(
                        remoteConfigPrefs.remoteConfigLane.sharedConfigParameter,
                        remoteConfigPrefs.remoteConfigLane.androidConfigParameter
                )
        )

        // An unchanged URL leaves OauthConfig untouched; otherwise reset runs first and then
        // updateIfNeeded.
        if (oldOauthDiscoveryUrl != remoteConfigPrefs.oauthDiscoveryUrl) {
            Timber.d("Resetting oauth config: discovery url changed")
            oauthConfig.reset()
            oauthConfig.updateIfNeeded()
        }
    }

    /**
     * Returns the stored preference as is, so null is possible, while an unknown code throws
     * instead of returning null.
     */
    override fun getHashCode(applicationCode: String): String? {
        return when (applicationCode) {
            "firAndroid" -> remoteConfigPrefs.androidConfigHash
            "firShared" -> remoteConfigPrefs.sharedConfigHash
            else -> throw IllegalStateException("applicationCode ($applicationCode) not supported")
        }
    }
    /**
     * Uses the same two codes as getHashCode, so a hash written here is the one read back there.
     */
    override fun updateHashCode(applicationCode: String, newHashCode: String) {
        when (applicationCode) {
            "firAndroid" -> remoteConfigPrefs.androidConfigHash = newHashCode
            "firShared" -> remoteConfigPrefs.sharedConfigHash = newHashCode
            else -> throw IllegalStateException("applicationCode ($applicationCode) not supported")
        }
    }

    /**
     * Dispatch depends on the runtime type of config, not on an application code; both branches
     * return true.
     */
    override fun <T : Any> updateConfig(applicationCode: String, config: T): Boolean = when (config) {
        is SharedRemoteConfigDto -> updateSharedConfig(config)
        is AndroidRemoteConfigDto -> updateAndroidConfig(config)
        else -> throw IllegalStateException("config type (${config::class.java.simpleName}) not supported")
    }

    /**
     * A null DTO field keeps the stored value, e.g. a DTO carrying only firApiBaseUrl leaves the
     * other three preferences unchanged.
     */
    private fun updateSharedConfig(configDto: SharedRemoteConfigDto): Boolean {
        remoteConfigPrefs.firApiBaseUrl = configDto.firApiBaseUrl ?: remoteConfigPrefs.firApiBaseUrl
        remoteConfigPrefs.pushConfigBaseUrl = configDto.pushConfigBaseUrl ?: remoteConfigPrefs.pushConfigBaseUrl
        remoteConfigPrefs.oauthDiscoveryUrl = configDto.oauthDiscoveryUrl ?: remoteConfigPrefs.oauthDiscoveryUrl
        remoteConfigPrefs.supportPhone = configDto.contactUsPhoneNumber ?: remoteConfigPrefs.supportPhone
        return true
    }

    /**
     * Uses the same keep-if-null merge as updateSharedConfig, applied to the Android fields.
     */
    private fun updateAndroidConfig(configDto: AndroidRemoteConfigDto): Boolean {
        remoteConfigPrefs.oauthClientId = configDto.oauthClientId ?: remoteConfigPrefs.oauthClientId
        remoteConfigPrefs.oauthClientSecret = configDto.oauthClientSecret ?: remoteConfigPrefs.oauthClientSecret
        remoteConfigPrefs.pushUsername = configDto.pushUsername ?: remoteConfigPrefs.pushUsername
        remoteConfigPrefs.pushPassword = configDto.pushPassword ?: remoteConfigPrefs.pushPassword
        remoteConfigPrefs.feedbackEmail = configDto.feedbackEmail ?: remoteConfigPrefs.feedbackEmail
        return true
    }
}
