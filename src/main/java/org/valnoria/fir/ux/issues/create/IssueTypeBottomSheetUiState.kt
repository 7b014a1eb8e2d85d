package org.valnoria.fir.ux.issues.create

/**
 * One bottom sheet variant; the callback receives the chosen IssueType.
 */
data class IssueTypeBottomSheetUiState(
    val onIssueTypeSelected: (IssueType) -> Unit,
) : BottomSheetUiState()
