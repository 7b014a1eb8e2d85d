package org.valnoria.fir.datasource.webservice.dto

import kotlinx.serialization.Serializable

/**
 * Holds one required appInstanceId. Deserialization is the only way to create an instance.
 */
@Serializable
class DtoFCMResult private constructor(
    val appInstanceId: String,
)
