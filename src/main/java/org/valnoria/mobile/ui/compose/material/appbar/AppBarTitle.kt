/*
 * Draws a one-line title with an optional caption-style subtitle, both in the given color or the
 * ambient content color. With autoSizeTitle set, each overflowing layout shrinks the title font by
 * 10% in state, recomposing until it fits.
 */
package org.valnoria.mobile.ui.compose.material.appbar

import androidx.compose.foundation.layout.Column
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun AppBarTitle(
    title: String,
    subtitle: String? = null,
    color: Color? = null,
    autoSizeTitle: Boolean = false,
    titleOverflow: TextOverflow = TextOverflow.Ellipsis,
    subitleOverflow: TextOverflow = TextOverflow.Ellipsis,
) {
    val textColor = color ?: LocalContentColor.current
    val baseStyle = LocalTextStyle.current
    // Keyed on title and base style, so a new title or theme style starts again at full size.
    var titleStyle by remember(title, baseStyle) { mutableStateOf(baseStyle) }

    Column {
        Text(
            text = title,
            color = textColor,
            style = titleStyle,
            maxLines = 1,
            softWrap = false,
            overflow = titleOverflow,
            onTextLayout = { result ->
                // shrinks the title until it fits on one line
                if (autoSizeTitle && result.hasVisualOverflow && titleStyle.fontSize.isSp) {
                    // Example: 20sp overflows and becomes 18sp, then 16.2sp, stopping at the first
                    // size with no overflow; non-sp sizes are never scaled.
                    titleStyle = titleStyle.copy(fontSize = titleStyle.fontSize * 0.9f)
                }
            }
        )
        subtitle?.let {
            Text(
                text = it,
                color = textColor,
                style = MaterialTheme.typography.caption,
                maxLines = 1,
                overflow = subitleOverflow
            )
        }
    }
}
