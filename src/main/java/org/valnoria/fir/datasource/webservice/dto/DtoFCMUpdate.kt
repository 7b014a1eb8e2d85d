package org.valnoria.fir.datasource.webservice.dto

import kotlinx.serialization.Serializable

/**
 * Request body with one required string, deviceRegistrationToken. It has no default, so input
 * without it is rejected.
 */
@Serializable
class DtoFCMUpdate(
    val deviceRegistrationToken: String,
)
