package org.valnoria.dev.library

import kotlinx.serialization.Serializable

/**
 * The HTTP logging levels the companion developer app can ask for.
 */
@Serializable(with = HttpLogLevelSerializer::class)
enum class HttpLogLevel { NONE, BASIC, HEADERS, BODY }
