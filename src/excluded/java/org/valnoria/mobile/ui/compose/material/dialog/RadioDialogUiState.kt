/*
 * Holds what a radio dialog needs as a DialogUiState: its choices, the title and button-text
 * callbacks, and the handlers for confirm, dismiss and dismiss requests.
 */
package org.valnoria.mobile.ui.compose.material.dialog

/**
 * onDismiss may be null but onDismissRequest may not.
 */
data class RadioDialogUiState(
    val items: RadioDialogDataItems?,
    val title: (String?, String?) -> Unit,
    val confirmButtonText: (String?, String?) -> Unit = inputDialogUiStateConfirmButtonText,
    val dismissButtonText: (String?, String?) -> Unit = inputDialogUiStateDismissButtonText,
    val onConfirm: (Any?) -> Unit,
    val onDismiss: (() -> Unit)?,
    val onDismissRequest: () -> Unit,
) : DialogUiState
