/*
 * Serializable emergency-contact data nested in the user record, holding one nullable field.
 */
package org.valnoria.fir.datasource.webservice.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoUserEmergencyContactInformation(
    val structureNumber: String? = null,
)
