/*
 * Holds the feedback detail to show; null leaves the screen empty.
 */
package org.valnoria.fir.ux.settings.feedback

import org.valnoria.mobile.about.util.FeedbackDetail

data class FeedbackUiState(
    val feedbackDetail: FeedbackDetail?,
)
