/*
 * Supplies sample reporter states for Compose previews: one fully filled in, one with blank phone
 * and email, and one with a different email address.
 */
package org.valnoria.fir.ux.issues.create.section

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlinx.coroutines.flow.MutableStateFlow

class ReportedBySectionUiStatePreviewParameter : PreviewParameterProvider<ReportedBySectionUiState> {
    /**
     * This is the shared base state that both variants copy, so every preview shows the same name,
     * has no email error and uses callbacks that do nothing.
     */
    private val uiState = ReportedBySectionUiState(
        nameFlow = MutableStateFlow("Test Name"),
        phoneFlow = MutableStateFlow("(222) 222-2244"),
        emailFlow = MutableStateFlow("test@example.com"),
        emailErrorFlow = MutableStateFlow(null),
        setPhone = { },
        setEmail = { },
        getErrorMessage = { null },
    )

    override val values: Sequence<ReportedBySectionUiState>
        get() = sequenceOf(
            uiState,
            uiState.copy(
                phoneFlow = MutableStateFlow(""),
                emailFlow = MutableStateFlow(""),
            ),
            uiState.copy(
                emailFlow = MutableStateFlow("user.name.@mail.example")
            )
        )
}
