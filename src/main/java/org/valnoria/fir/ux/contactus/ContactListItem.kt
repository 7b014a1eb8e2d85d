/*
 * Shows a Material 3 list row with the title as headline, the phone number beneath it, and one or
 * two trailing composables side by side.
 */
package org.valnoria.fir.ux.contactus

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun ContactListItem(
    title: String,
    phone: String,
    modifier: Modifier = Modifier,
    trailingContent: @Composable (() -> Unit),
    extraTrailingContent: (@Composable (() -> Unit))? = null,
) {
    ListItem(
        headlineContent = { Text(title) },
        modifier = modifier,
        supportingContent = { Text(phone) },
        // Both actions are shown together at the end of the item
        trailingContent = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // When extraTrailingContent is null nothing is drawn here, leaving only
                // trailingContent.
                extraTrailingContent?.invoke()
                // Drawn last, so it sits at the row's far end.
                trailingContent()
            }
        },
    )
}
