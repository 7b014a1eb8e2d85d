package org.valnoria.mobile.about.remoteconfig.about

import kotlinx.serialization.Serializable

/**
 * The master about config: where the legal and featured-apps configs are. A missing key is null.
 */
@Serializable
data class AboutRemoteConfigDto(
    val legalRemoteConfigUrl: String? = null,
    val appListLanguagesUrl: String? = null,
    val appListBaseUrl: String? = null,
)
