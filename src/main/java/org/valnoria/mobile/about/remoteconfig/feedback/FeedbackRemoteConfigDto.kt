/*
 * Serializable feedback config; feedbackBaseUrl decodes to null when its key is absent.
 */
package org.valnoria.mobile.about.remoteconfig.feedback

import kotlinx.serialization.Serializable

@Serializable
data class FeedbackRemoteConfigDto(
    val feedbackBaseUrl: String? = null,
)
