/*
 * Wraps the radio dialog's column layout in a Surface that supplies the dialog's shape and
 * background colour.
 */
package org.valnoria.mobile.ui.compose.material.dialog

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

@Composable
fun RadioDialogSurfaceContent(
    shape: Shape,
    backgroundColor: Color,
    title: String?,
    items: RadioDialogDataItems?,
    onItemSelected: (Any?) -> Unit,
    onDismissButtonClicked: (() -> Unit)?,
    dismissButtonText: String?,
    onConfirmButtonClicked: (() -> Unit)?,
    confirmButtonText: String?,
    textButtonColor: Color
) {
    // The column is passed as a RadioDialogColumnContent instance, not a trailing lambda; every
    // text and callback argument goes to it unchanged, while shape and backgroundColor stay with
    // the Surface.
    Surface(
        shape = shape,
        color = backgroundColor,
        content = RadioDialogColumnContent(
            title = title,
            items = items,
            onItemSelected = onItemSelected,
            onDismissButtonClicked = onDismissButtonClicked,
            dismissButtonText = dismissButtonText,
            onConfirmButtonClicked = onConfirmButtonClicked,
            confirmButtonText = confirmButtonText,
            textButtonColor = textButtonColor
        )
    )
}
