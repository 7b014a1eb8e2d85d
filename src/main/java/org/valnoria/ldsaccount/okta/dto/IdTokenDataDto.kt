/*
 * Holds claims read from an ID token. Every field is nullable with a null default, so an absent
 * claim decodes to null, and @SerialName maps the token's claim keys to the Kotlin property names.
 */
package org.valnoria.ldsaccount.okta.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IdTokenDataDto(
    @SerialName("preferred_username")
    val username: String? = null,
    @SerialName("churchAccountID")
    val churchAccountId: String? = null,
    @SerialName("churchCMISID")
    val churchCmisId: String? = null,
    @SerialName("churchCMISUUID")
    val churchCmisUuid: String? = null,
    @SerialName("displayName")
    val displayName: String? = null,
    @SerialName("personalEmail")
    val email: String? = null,
    @SerialName("exp")
    val exp: Int? = null,
)
