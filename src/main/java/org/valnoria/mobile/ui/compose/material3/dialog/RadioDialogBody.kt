/*
 * Lays out a radio dialog's content top to bottom: optional title, optional text, the radio list,
 * an optional footer, then a right-aligned button row. Each optional text is drawn only when it is
 * non-null. A chosen entry reaches the caller only as its item string.
 */
package org.valnoria.mobile.ui.compose.material3.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun RadioDialogBody(
    title: String?,
    text: String?,
    items: RadioDialogDataItems,
    onItemSelected: (String) -> Unit,
    onButtonClick: (() -> Unit)?,
    buttonText: String?,
    footerText: String? = null,
) {
    Column(modifier = Modifier.padding(DialogDefaults.DialogPadding)) {
        // A null title adds nothing, not even spacing.
        title?.let {
            Text(
                text = it,
                style = MaterialTheme.typography.headlineSmall
            )
        }

        // The 16dp top padding stays even with no title, so the text then starts 16dp below the
        // column padding.
        text?.let {
            Text(
                modifier = Modifier.padding(top = 16.dp),
                text = it,
                style = MaterialTheme.typography.bodyMedium
            )
        }

        Box(modifier = Modifier.padding(top = 16.dp), contentAlignment = Alignment.TopStart) {
            // Only the selected entry's item string is passed on, not the whole entry.
            RadioDialogItems(items = items, onItemSelected = { onItemSelected(it.item) })
        }

        footerText?.let {
            Text(
                modifier = Modifier.padding(top = 16.dp),
                text = it,
                style = MaterialTheme.typography.bodySmall
            )
        }

        // The row and its 24dp top padding are always laid out, so the space stays even when no
        // button is drawn.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // The button appears only when both the click handler and its label are given; if
            // either is null, it is hidden.
            if (onButtonClick != null && buttonText != null) {
                TextButton(
                    onClick = onButtonClick
                ) {
                    Text(buttonText)
                }
            }
        }
    }
}
