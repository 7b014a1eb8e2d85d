/*
 * Collects the view model's feedback state in a lifecycle-aware way and passes any present detail
 * to the shared feedback screen.
 */
package org.valnoria.fir.ux.settings.feedback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.mobile.about.ux.feedback.FeedbackScreen
import org.valnoria.mobile.navigation3.navigator.DefaultNavigator

@Composable
fun FeedbackScreen(
    navigator: DefaultNavigator,
    model: FeedbackViewModel,
) {
    val uiState by model.feedbackUiStateFlow.collectAsStateWithLifecycle()

    // Renders nothing while the detail is null; back pops the navigator.
    uiState.feedbackDetail?.let {
        FeedbackScreen(
            it,
            { navigator.pop(null) },
            null,
        )
    }
}
