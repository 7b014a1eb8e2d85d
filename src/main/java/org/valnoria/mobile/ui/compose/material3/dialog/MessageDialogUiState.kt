package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.runtime.Composable

/**
 * title, icon and testTag default to null, but text, onConfirm and onDismiss must always be
 * passed, even as null.
 */
data class MessageDialogUiState(
    val title: (@Composable () -> Unit)? = null,
    val text: (@Composable () -> Unit)?,
    val icon: (@Composable context(MessageDialogScope) () -> Unit)? = null,
    val testTag: String? = null,
    val confirmButtonText: @Composable () -> Unit,
    val dismissButtonText: @Composable () -> Unit,
    val onConfirm: (context(MessageDialogScope) () -> Unit)?,
    val onDismiss: (() -> Unit)?,
    val onDismissRequest: () -> Unit,
) : DialogUiState
