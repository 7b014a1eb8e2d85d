/*
 * Renders a clickable list row with the given text and a trailing check icon only while checked is
 * true. A tap anywhere on the row calls onClick, and the caller owns the checked state.
 */
package org.valnoria.fir.ui.compose.widgets

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun CheckableItem(
    text: String,
    checked: Boolean,
    onClick: () -> Unit
) {
    ListItem(
        headlineContent = { Text(text) },
        modifier = Modifier.clickable(onClick = { onClick() }),
        trailingContent = if (checked) {
            { Icon(imageVector = Icons.Default.Check, contentDescription = null) }
        } else null
    )
}
