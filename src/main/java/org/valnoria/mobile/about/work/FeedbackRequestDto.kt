/*
 * Holds the data of a feedback email request as a serializable value, and only fromPersonal and
 * attachments have defaults.
 */
package org.valnoria.mobile.about.work

import kotlinx.serialization.Serializable

/**
 * When decoding, kotlinx.serialization fills in the empty defaults for fields missing from the
 * input.
 */
@Serializable
internal data class FeedbackRequestDto(
    val email: String,
    val fromAddress: String,
    val bounceBack: String,
    val replyTo: String,
    val subject: String,
    val html: String,
    val text: String,
    val fromPersonal: String = "",
    val attachments: Map<String, String> = emptyMap(),
    val senderAddress: String,
    val senderPersonal: String,
)
