/*
 * Draws the dialog body inside a Surface: an optional title, a text field bound to caller-owned
 * state, and a right-aligned row of optional dismiss and confirm buttons. The text field writes
 * textFieldValue through maxLengthOnValueChange. The confirm button reads that same state twice:
 * once to decide whether it is enabled, and once to pick the value it hands back. The caller
 * supplies the FocusRequester, which is attached to the field and asked for focus once after the
 * dialog enters composition.
 */
package org.valnoria.mobile.ui.compose.material.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalTypography
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.delay
import org.valnoria.mobile.ui.compose.material.DayNightTextField

@Suppress("LongMethod")
@Composable
internal fun InputDialogSurface(
    shape: Shape,
    backgroundColor: Color,
    title: String? = null,
    textFieldLabel: String?,
    focusRequester: FocusRequester,
    keyboardOptions: KeyboardOptions,
    maxLength: Int,
    textFieldValue: MutableState<TextFieldValue>,
    singleLine: Boolean,
    onDismissButtonClicked: (() -> Unit)? = null,
    dismissButtonText: String? = null,
    onConfirmButtonClicked: ((TextFieldValue) -> Unit)? = null,
    confirmButtonText: String? = null,
    minLength: Int,
    textButtonColor: Color,
) {
    Surface(
        shape = shape,
        color = backgroundColor
    ) {
        Column {
            // With a null title nothing is emitted, so the text field moves up and keeps only its
            // own top padding.
            title?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp),
                    style = LocalTypography.current.h6,
                )
            }
            // The controller can be null, so onDone below hides the keyboard only when one is
            // available.
            val keyboardController = LocalSoftwareKeyboardController.current
            // The caller's imeAction is replaced with Done so that onDone always handles the
            // action key. The onValueChange lambda is remembered by maxLength and the state
            // holder, so it is rebuilt only when either of them changes.
            DayNightTextField(
                value = textFieldValue.value,
                label = textFieldLabel?.let { { Text(it) } },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .focusRequester(focusRequester)
                    .testTag("DialogInputField"),
                keyboardOptions = keyboardOptions.copy(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                onValueChange = remember(maxLength, textFieldValue) { maxLengthOnValueChange(maxLength, textFieldValue) },
                singleLine = singleLine,
            )

            // Keyed on Unit, this runs once per entry into composition, not on recompositions, and
            // by then the focusRequester modifier above is attached.
            LaunchedEffect(Unit) {
                // Automatically show the keyboard when the dialog is brought into view after a 200ms delay
                delay(200)
                focusRequester.requestFocus()
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                horizontalArrangement = Arrangement.End,

                ) {
                // Dismiss Button
                if (onDismissButtonClicked != null && dismissButtonText != null) {
                    // The button appears only when both the callback and its text are non-null; if
                    // either is missing, the row holds just the confirm button.
                    TextButton(
                        onClick = remember(onDismissButtonClicked) {
                            {
                                onDismissButtonClicked()
                            }
                        },
                    ) {
                        MessageDialogButtonContent(textButtonColor, dismissButtonText)
                    }
                }

                // Confirm Button
                if (onConfirmButtonClicked != null && confirmButtonText != null) {
                    // A minLength of -1 turns the check off. Otherwise, with minLength 3, the text
                    // "ab" (length 2) disables the button and "abc" enables it. With minLength 0
                    // the button is always enabled.
                    val isButtonEnabled =
                        if (minLength != -1 && textFieldValue.value.annotatedString.text.length < minLength) {
                            false
                        } else {
                            true
                        }

                    // The click lambda reads textFieldValue.value when it is tapped, so the latest
                    // text and selection are passed on, not the value at the time of composition.
                    TextButton(
                        onClick = remember(onConfirmButtonClicked, textFieldValue) {
                            {
                                onConfirmButtonClicked(textFieldValue.value)
                            }
                        },
                        enabled = isButtonEnabled,
                    ) {
                        Text(
                            text = confirmButtonText.toUpperCase(Locale.current),
                            color = if (!isButtonEnabled) {
                                // An explicit Text color takes precedence over the content color
                                // TextButton would use, so the disabled look has to be applied
                                // here by lowering alpha.
                                textButtonColor.copy(alpha = ContentAlpha.disabled)
                            } else {
                                textButtonColor
                            },
                        )
                    }
                }
            }
        }
    }
}
