/*
 * Bundles every argument of a RadioDialog call into one value that can itself be invoked as
 * composable content, so the whole call can be stored and passed around as a single function
 * value.
 */
package org.valnoria.mobile.ui.compose.material.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties

// Re-invokes RadioDialog with the captured arguments when it is recomposed
data class RadioDialogRestarter(
    val items: RadioDialogDataItems?,
    val onItemSelected: (Any?) -> Unit,
    val onDismissRequest: () -> Unit,
    val title: String?,
    val onConfirmButtonClicked: (() -> Unit)?,
    val onDismissButtonClicked: (() -> Unit)?,
    val confirmButtonText: String?,
    val dismissButtonText: String?,
    val shape: Shape,
    val backgroundColor: Color,
    val textButtonColor: Color,
    val properties: DialogProperties
) : @Composable
() -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are forwarded one-to-one by name, so each field must keep the type of
        // RadioDialog's matching parameter, and a field added here has no effect until it is
        // passed on.
        RadioDialog(
            items = items,
            onItemSelected = onItemSelected,
            onDismissRequest = onDismissRequest,
            title = title,
            onConfirmButtonClicked = onConfirmButtonClicked,
            onDismissButtonClicked = onDismissButtonClicked,
            confirmButtonText = confirmButtonText,
            dismissButtonText = dismissButtonText,
            shape = shape,
            backgroundColor = backgroundColor,
            textButtonColor = textButtonColor,
            properties = properties
        )
    }
}
