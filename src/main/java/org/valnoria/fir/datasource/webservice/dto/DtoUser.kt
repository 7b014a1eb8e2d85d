/*
 * Serializable user record; every field is nullable, and each takes its default when its key is
 * missing from the input.
 */
package org.valnoria.fir.datasource.webservice.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoUser(
    val name: String? = "",
    val phone: String? = "",
    val email: String? = "",
    val editableStatusId: Long? = -1,
    val emergencyContactInformation: DtoUserEmergencyContactInformation? = null,
)
