package org.valnoria.dev.library

import kotlinx.serialization.Serializable

/**
 * expireTs and devModeEnabled are required; httpLogLevel falls back to NONE.
 */
@Serializable
data class DevInfoDto(
    val expireTs: Long,
    val devModeEnabled: Boolean,
    val httpLogLevel: HttpLogLevel = HttpLogLevel.NONE,
)
