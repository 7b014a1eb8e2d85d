/*
 * Renders each overflow entry as a dropdown row that runs the entry's action and then closes the
 * menu by setting the shared showMenuState to false. Before drawing rows it counts the entries
 * that have a trailing icon. When that count is above zero, rows without an icon get a 24 dp
 * spacer in the trailing slot, and every row's text gets 16 dp end padding, so the labels line up.
 */
package org.valnoria.mobile.ui.compose.material3.menu

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem

@Composable
internal fun OverflowMenuItemsContent(overflowMenuItems: ArrayList<AppBarMenuItem.OverflowMenuItem>, showMenuState: MutableState<Boolean>) {
    if (overflowMenuItems.isNotEmpty()) {
        overflowMenuItems.forEach { overflowMenuItem ->
        }
    }

    // For example, three entries with one icon give 1. An empty list skips counting and gives 0,
    // so no row gets a spacer or padding.
    val overflowTrailingIconItemCount = overflowMenuItems.takeIf { it.isNotEmpty() }?.count {
        it is AppBarMenuItem.OverflowMenuItem && it.trailingIcon != null
    } ?: 0

    overflowMenuItems.forEach { overflowMenuItem ->
        val trailingPadding = if (overflowTrailingIconItemCount > 0 && overflowMenuItem is AppBarMenuItem.OverflowMenuItem) 16f else 0f
        if (overflowMenuItem is AppBarMenuItem.OverflowMenuItem) {
            val text = overflowMenuItem.text()
            DropdownMenuItem(
                text = { Text(text, modifier = Modifier.padding(end = trailingPadding.dp)) },
                onClick = remember(overflowMenuItem) {
                    {
                        overflowMenuItem.action()
                        // This runs after the action, so the menu hides once the action returns.
                        // Keying remember on the entry keeps the same lambda across recompositions
                        // until the entry changes.
                        showMenuState.value = false
                    }
                },
                modifier = Modifier.defaultMinSize(minWidth = 175.dp),
                trailingIcon = overflowMenuItem.trailingIcon?.let {
                    @Composable {
                        Icon(
                            it,
                            contentDescription = null
                        )
                    }
                } ?: run {
                    if (overflowTrailingIconItemCount > 0) {
                        overflowTrailingSpacer
                    } else {
                        null
                    }
                }
            )
        }
    }
}

// Keeps item text aligned when other items show a trailing icon
private val overflowTrailingSpacer = @Composable {
    Spacer(modifier = Modifier.size(24.dp))
}
