/*
 * Serializable holder of one required string, ldsAccountId.
 */
package org.valnoria.fir.datasource.webservice.dto

import kotlinx.serialization.Serializable

@Serializable
class DtoFCMPayload(
    val ldsAccountId: String,
)
