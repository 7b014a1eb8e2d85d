/*
 * Feeds Compose previews three feedback screen states, each a copy of one base state that differs
 * in a single flow, so unchanged flows and no-op callbacks stay shared.
 */
package org.valnoria.fir.ux.issues.details.feedback

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlinx.coroutines.flow.MutableStateFlow

internal class IssueFeedbackUiStatePreviewParameter : PreviewParameterProvider<IssueFeedbackUiState> {

    /**
     * A getter rather than an initializer, so reading it after construction finds uiState already
     * set even though that property is declared below.
     */
    override val values: Sequence<IssueFeedbackUiState>
        get() = sequenceOf(
            uiState,

            uiState.copy(
                submitIsEnabledFlow = MutableStateFlow(true),
            ),


            uiState.copy(
                isNegativeFeedbackFlow = MutableStateFlow(true),
            ),
        )

    private val uiState = IssueFeedbackUiState(
        fakeFeedbackOptionsFlow(selected = IssueFeedbackDisplayType.Receiver),
        additionalInfoFlow = MutableStateFlow(""),
        submitIsEnabledFlow = MutableStateFlow(false),
        additionalInfoIsErrorFlow = MutableStateFlow(false),
        isNegativeFeedbackFlow = MutableStateFlow(false),
        onFeedbackOptionSelected = {},
        onAdditionalInfoChanged = {},
        onSubmitClicked = {},
    )
}
