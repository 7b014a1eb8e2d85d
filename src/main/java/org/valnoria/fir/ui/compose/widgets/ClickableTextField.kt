/*
 * Shows a read-only, single-line text field that acts as a button. A touch press or Enter calls
 * onClick, while Tab, Shift+Tab and the up and down arrows move focus instead of editing. Presses
 * are detected by sharing one interaction source with the field and watching its pressed state. A
 * required field with a blank value shows the required-error string.
 */
package org.valnoria.fir.ui.compose.widgets

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import org.valnoria.fir.R

@Composable
fun ClickableTextField(
    value: String,
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    required: Boolean = false,
    onClick: () -> Unit
) {
    // Remembered so the same source survives recomposition; it is passed to the field and then
    // read below to detect presses.
    val interactionSource = remember { MutableInteractionSource() }
    val focusManager = LocalFocusManager.current
    // Edits are discarded, so the shown text changes only when the caller passes a new value.
    AppDayNightTextField(
        value = value,
        onValueChange = { },
        modifier = modifier
            .onPreviewKeyEvent {
                // Consume the key-down of Tab/Enter; navigation is handled on key-up
                val keys = listOf(Key.Tab, Key.Enter)
                if (it.type == KeyEventType.KeyDown && keys.contains(it.key)) {
                    return@onPreviewKeyEvent true
                }
                when {
                    // Events other than key-up, such as the key-down of an arrow, are not consumed
                    // and pass on to the field.
                    it.type != KeyEventType.KeyUp -> false
                    // Shift+Tab must be tested before plain Tab, or it would move focus forward.
                    it.key == Key.Tab && it.isShiftPressed -> {
                        focusManager.moveFocus(FocusDirection.Previous)
                        true
                    }
                    it.key == Key.Tab -> {
                        focusManager.moveFocus(FocusDirection.Next)
                        true
                    }
                    it.key == Key.DirectionDown -> {
                        focusManager.moveFocus(FocusDirection.Down)
                        true
                    }
                    it.key == Key.DirectionUp -> {
                        focusManager.moveFocus(FocusDirection.Up)
                        true
                    }
                    it.key == Key.Enter -> {
                        if (onClick != null) onClick()
                        true
                    }
                    else -> false
                }
            },
        singleLine = true,
        readOnly = true,
        label = label?.let { { Text(it) } },
        placeholder = placeholder?.let { { Text(it) } },
        error = if (required && value.isBlank()) stringResource(R.string.error_required) else null,
        interactionSource = interactionSource
    )

    val isPressed by interactionSource.collectIsPressedAsState()
    // Keyed on isPressed, the effect reruns on each change, so onClick fires once when a press
    // starts and not on release.
    LaunchedEffect(isPressed) {
        if (isPressed) onClick()
    }
}
