/*
 * Holds one user's current and previous PIN and an optional unlock instant.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package org.valnoria.ldsaccount.prefs

import kotlin.time.Instant

data class PinInfo(
    val userId: String,
    val pin: String?,
    val oldPin: String?,
    val unlockTime: Instant?,
)
