/*
 * Places RadioDialogBody on a Material3 Surface that uses the theme's extraLarge shape and the
 * caller's color and tonal elevation.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
fun RadioDialogSurface(
    items: RadioDialogDataItems,
    onSelect: (String) -> Unit,
    title: String? = null,
    text: String? = null,
    extra: String? = null,
    buttonText: String? = null,
    onButtonClick: (() -> Unit)? = null,
    tonalElevation: Dp,
    color: Color,
) {
    Surface(
        shape = MaterialTheme.shapes.extraLarge,
        color = color,
        tonalElevation = tonalElevation,
    ) {
        // The arguments are passed by position, and extra becomes the body's footer text.
        RadioDialogBody(title, text, items, onSelect, onButtonClick, buttonText, extra)
    }
}
