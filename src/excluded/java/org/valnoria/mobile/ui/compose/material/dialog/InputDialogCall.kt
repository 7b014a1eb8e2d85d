/*
 * Passes every argument unchanged, by name, to InputDialog, so this composable adds no state,
 * layout or defaults of its own beyond letting onConfirmButtonClicked default to null.
 */
package org.valnoria.mobile.ui.compose.material.dialog

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.window.DialogProperties

/**
 * All sixteen parameters are required except onConfirmButtonClicked, so callers must choose even
 * the nullable texts and callbacks explicitly.
 */
@Composable
internal fun InputDialogCall(
    onDismissRequest: () -> Unit,
    title: String?,
    textFieldLabel: String?,
    initialTextFieldText: String?,
    confirmButtonText: String?,
    onConfirmButtonClicked: ((TextFieldValue) -> Unit)? = null,
    dismissButtonText: String?,
    onDismissButtonClicked: (() -> Unit)?,
    keyboardOptions: KeyboardOptions,
    singleLine: Boolean,
    minLength: Int,
    maxLength: Int,
    properties: DialogProperties,
    shape: Shape?,
    backgroundColor: Color,
    textButtonColor: Color,
) {

    // Named arguments keep each value bound to the same-named parameter, so reordering either
    // parameter list cannot swap two values of the same type, such as the two Colors.
    InputDialog(
        onDismissRequest = onDismissRequest,
        title = title,
        textFieldLabel = textFieldLabel,
        initialTextFieldText = initialTextFieldText,
        confirmButtonText = confirmButtonText,
        onConfirmButtonClicked = onConfirmButtonClicked,
        dismissButtonText = dismissButtonText,
        onDismissButtonClicked = onDismissButtonClicked,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        minLength = minLength,
        maxLength = maxLength,
        properties = properties,
        shape = shape,
        backgroundColor = backgroundColor,
        textButtonColor = textButtonColor,
    )

}
