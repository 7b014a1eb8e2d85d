/*
 * Draws a pill-shaped chip made of an optional leading composable, a single-line label and an
 * optional close button. The row's background is clipped to 24dp corners. The label's width is
 * capped at a share of the current screen width, so long text ends in an ellipsis instead of
 * pushing the close button away. The close button appears only when onClose is given, and tapping
 * it calls that callback.
 */
package org.valnoria.fir.ui.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.valnoria.fir.ui.theme.AppTheme

@Composable
fun InputChip(
    label: String,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.inputChipBackground,
    content: (@Composable () -> Unit)? = null,
    onClose: (() -> Unit)? = null
) {
    val configuration = LocalConfiguration.current
    // This is 60% of the screen width in dp, so a 360dp screen gives 216dp. Reading
    // LocalConfiguration makes the chip recompose when the configuration changes, for example on
    // rotation.
    val maxTextWidth = configuration.screenWidthDp * 0.6f

    Row(
        modifier = modifier
            .clip(RoundedCornerShape(24.dp, 24.dp, 24.dp, 24.dp))
            .background(color, shape = RectangleShape)
            .padding(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The leading content is drawn before the label; when it is null, the chip holds only the
        // label and the close button.
        content?.invoke()

        Text(
            text = label,
            modifier = Modifier
                .widthIn()
                .sizeIn(maxWidth = maxTextWidth.dp)
                .padding(horizontal = 8.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        if (onClose != null) {
            Box(
                modifier = Modifier
                    .size(16.dp)
                    .clip(CircleShape)
                    .background(AppTheme.colors.onBackground, shape = RectangleShape)
                    .clickable { onClose() }
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    tint = AppTheme.colors.background
                )
            }
        }
    }
}
