/*
 * Settings shared across platforms; any field left null keeps its stored preference on update.
 */
package org.valnoria.fir.remoteconfig.dto

data class SharedRemoteConfigDto constructor(
        val firApiBaseUrl: String? = null,
        val pushConfigBaseUrl: String? = null,
        val oauthDiscoveryUrl: String? = null,
        val contactUsPhoneNumber: String? = null
)
