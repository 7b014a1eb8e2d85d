/*
 * Serializable maintenance-mode response with an optional start instant and an optional duration,
 * both null when their keys are missing.
 */
package org.valnoria.fir.datasource.webservice.dto

import java.time.Instant
import kotlinx.serialization.Serializable
import org.valnoria.fir.datasource.webservice.serializer.InstantSerializer

@Serializable
data class MaintenanceModeResponseDto(
    @Serializable(with = InstantSerializer::class)
    val start: Instant? = null,
    val duration: Long? = null,
)
