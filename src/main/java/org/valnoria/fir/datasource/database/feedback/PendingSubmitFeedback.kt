/*
 * Holds one issue's feedback: a positive flag, optional option, optional message.
 */
package org.valnoria.fir.datasource.database.feedback

data class PendingSubmitFeedback(
    val issueUUID: String,
    val positiveFeedback: Boolean,
    val optionId: Int?,
    val message: String?
)
