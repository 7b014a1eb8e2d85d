/*
 * Android-only remote settings; each field defaults to null, and null keeps the stored value.
 */
package org.valnoria.fir.remoteconfig.dto

data class AndroidRemoteConfigDto constructor(
        val oauthClientId: String? = null,
        val oauthClientSecret: String? = null,
        val pushUsername: String? = null,
        val pushPassword: String? = null,
        val feedbackEmail: String? = null
)
