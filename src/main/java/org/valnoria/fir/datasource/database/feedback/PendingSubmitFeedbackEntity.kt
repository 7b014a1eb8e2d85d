/*
 * Feedback waiting to be submitted for an issue, keyed by its uuid.
 */
package org.valnoria.fir.datasource.database.feedback

data class PendingSubmitFeedbackEntity(
    val issueUUID: String,
    val positiveFeedback: Boolean,
    val optionId: Int?,
    val message: String?
)
