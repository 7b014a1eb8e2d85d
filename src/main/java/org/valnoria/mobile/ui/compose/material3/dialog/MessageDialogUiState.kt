/*
 * Holds the content and callbacks of one message dialog; each text is a composable lambda, so it
 * is resolved while composing.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.runtime.Composable

/**
 * Confirm and dismiss callbacks may be null, but onDismissRequest must always be supplied.
 */
data class MessageDialogUiState(
    val title: (@Composable () -> String)? = null,
    val text: (@Composable () -> String)?,
    val icon: (@Composable () -> Unit)? = null,
    val testTag: String? = null,
    val confirmButtonText: @Composable () -> String,
    val dismissButtonText: @Composable () -> String,
    val onConfirm: (() -> Unit)?,
    val onDismiss: (() -> Unit)?,
    val onDismissRequest: () -> Unit,
) : DialogUiState
