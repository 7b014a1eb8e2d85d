/*
 * Draws a full-width checkbox row where the whole surface toggles the value. The row passes the
 * inverted checked state to onCheckedChange, and the caller must feed the new value back through
 * checked.
 */
package org.valnoria.fir.ui.compose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

@Composable
fun CheckboxListItem(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .selectable(
                selected = checked,
                onClick = { onCheckedChange(!checked) },
                role = Role.Checkbox
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // With no handler and disabled, the box only mirrors checked, and all input goes through
        // the row.
        Checkbox(
            checked = checked,
            onCheckedChange = null,
            enabled = false,
        )

        Text(
            text = text,
            modifier = Modifier.padding(start = 16.dp),
        )
    }
}
