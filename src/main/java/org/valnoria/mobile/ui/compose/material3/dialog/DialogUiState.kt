package org.valnoria.mobile.ui.compose.material3.dialog

/**
 * A dialog to show; HandleDialogUiState shows the one in its flow, null shows none.
 */
interface DialogUiState
