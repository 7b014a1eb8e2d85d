/*
 * Shows a radio-choice dialog by handing every argument on to RadioDialog, so this wrapper adds no
 * state or logic of its own.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogProperties

@Composable
fun RadioDialogCall(
    onDismiss: () -> Unit,
    items: RadioDialogDataItems,
    onSelect: (String) -> Unit,
    title: String? = null,
    text: String? = null,
    extra: String? = null,
    confirmText: String? = null,
    onConfirm: (() -> Unit)? = null,
    color: Color,
    properties: DialogProperties,
    elevation: Dp,
) {
    // Arguments are passed by position in an order unlike this function's own list, so changing
    // either signature means rechecking this call.
    RadioDialog(items, onSelect, onDismiss, title, text, onConfirm, confirmText, extra, color, properties, elevation)
}
