/*
 * Serializable legal config; every field is nullable with a null default, so payloads lacking any
 * key still decode.
 */
package org.valnoria.mobile.about.remoteconfig.legal

import kotlinx.serialization.Serializable

@Serializable
data class LegalRemoteConfigDto(
    val privacyPolicyUrl: String? = null,
    val privacyUpdated: String? = null,
    val termsOfUseUrl: String? = null,
    val termsUpdated: String? = null,
    val copyrightYear: Int? = null,
    val accessibilitySupportUrl: String? = null,
)
