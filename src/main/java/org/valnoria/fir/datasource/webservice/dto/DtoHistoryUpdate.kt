package org.valnoria.fir.datasource.webservice.dto

import kotlinx.serialization.Serializable

/**
 * Request body with one required long, days. Any long is stored, including 0 and negatives.
 */
@Serializable
class DtoHistoryUpdate(
    val days: Long,
)
