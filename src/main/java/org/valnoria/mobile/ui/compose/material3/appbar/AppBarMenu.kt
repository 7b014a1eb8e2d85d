/*
 * Lays out an app bar's actions: icon and text items become inline buttons in list order, then one
 * overflow button opens a dropdown with every overflow item. The dropdown's open state lives in
 * the overflow menu and is handed to the item content with a copy of the list.
 */
package org.valnoria.mobile.ui.compose.material3.appbar

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItemsContent

/**
 * The Material 3 form of the material app-bar menu: Icon and Text items inline in list order, then
 * one overflow button for every OverflowMenuItem.
 */
@Composable
fun AppBarMenu(menuItems: List<AppBarMenuItem>) {
    // An Icon item without an image vector draws nothing, and overflow items are skipped in this
    // pass.
    menuItems.forEach { menuItem ->
        when (menuItem) {
            is AppBarMenuItem.Icon -> menuItem.imageVector?.let { imageVector ->
                IconButton(onClick = menuItem.action) {
                    // The item's text doubles as the icon's accessibility label.
                    Icon(imageVector = imageVector, contentDescription = menuItem.text())
                }
            }
            is AppBarMenuItem.Text -> TextButton(onClick = menuItem.action) { Text(menuItem.text()) }
            is AppBarMenuItem.OverflowMenuItem -> {}
        }
    }
    // Filtering keeps list order; with no overflow items, no overflow button is drawn.
    val overflowMenuItems = menuItems.filterIsInstance<AppBarMenuItem.OverflowMenuItem>()
    if (overflowMenuItems.isNotEmpty()) {
        AppBarOverflowMenu(overflowMenuItems)
    }
}

@Composable
fun AppBarOverflowMenu(
    menuItems: List<AppBarMenuItem.OverflowMenuItem>,
    icon: ImageVector = Icons.Default.MoreVert,
    contentDescription: String? = null,
) {
    // Remembered so the open state survives recomposition; it starts closed.
    val expanded = remember { mutableStateOf(false) }
    Box {
        IconButton(onClick = { expanded.value = true }) {
            Icon(imageVector = icon, contentDescription = contentDescription)
        }
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            OverflowMenuItemsContent(ArrayList(menuItems), expanded)
        }
    }
}
