/*
 * Describes a radio-choice dialog: its items with the current selection, a title, and OK and
 * Cancel buttons by default, with callbacks for confirm (given a string), dismiss and dismiss
 * requests.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

data class RadioDialogUiState(
    val items: RadioDialogDataItems,
    val title: @Composable () -> String,
    val confirmButtonText: @Composable () -> String = { stringResource(android.R.string.ok) },
    val dismissButtonText: @Composable () -> String = { stringResource(android.R.string.cancel) },
    val onConfirm: (String) -> Unit,
    val onDismiss: () -> Unit,
    val onDismissRequest: () -> Unit,
) : DialogUiState
