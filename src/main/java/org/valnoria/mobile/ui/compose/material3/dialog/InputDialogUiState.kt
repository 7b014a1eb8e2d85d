package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The label and the initial text default to none; the dismiss button defaults to Cancel.
 */
data class InputDialogUiState(
    val title: (@Composable () -> String)? = null,
    val supportingText: (@Composable () -> String)? = null,
    val textFieldLabel: @Composable () -> String? = { null },
    val initialTextFieldText: @Composable () -> String? = { null },
    val confirmButtonText: @Composable () -> String,
    val dismissButtonText: @Composable () -> String = { stringResource(android.R.string.cancel) },
    val keyboardOptions: KeyboardOptions? = null,
    val singleLine: Boolean = true,
    val maxLines: Int = 1,
    val minLines: Int = 1,
    val minLength: Int = -1,
    val maxLength: Int = -1,
    val testTag: String? = null,
    val onConfirm: ((String) -> Unit)?,
    val onDismiss: (() -> Unit)?,
    val onDismissRequest: () -> Unit,
) : DialogUiState
