/*
 * Draws a rounded, non-interactive chip with a place icon and a text label, plus a small circular
 * close button that reports removal to the caller.
 */
package org.valnoria.fir.ui.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Place
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * The removal callback is attached only to the trailing box's own clickable, separate from the
 * chip's click handling, and defaults to a no-op.
 */
@Composable
fun FacilityChip(text: String, modifier: Modifier = Modifier, onRemoveClick: () -> Unit = {}) {
    // With enabled set to false the chip uses its disabled colours and its empty onClick is never
    // invoked.
    AssistChip(
        modifier = modifier,
        onClick = {},
        label = { Text(text) },
        leadingIcon = { Icon(imageVector = Icons.Default.Place, contentDescription = null) },
        enabled = false,
        trailingIcon = {
            Box(
                modifier = Modifier
                    .size(16.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.onBackground)
                    .clickable(onClick = onRemoveClick)
            ) {
                // The background tint on an onBackground circle inverts the theme colours so the
                // cross stays visible.
                Icon(imageVector = Icons.Default.Close,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.background)
            }
        },
        shape = RoundedCornerShape(16.dp)
    )
}
