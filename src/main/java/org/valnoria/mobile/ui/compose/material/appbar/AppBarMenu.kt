/*
 * Lays out an app bar's actions from one mixed list. Icon items with a non-null vector become icon
 * buttons and Text items become text buttons, in list order. After them, an overflow button opens
 * a dropdown of every OverflowMenuItem. The dropdown's open flag lives in AppBarOverflowMenu,
 * which can also be used on its own with another icon or description.
 */
package org.valnoria.mobile.ui.compose.material.appbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

@Composable
fun AppBarMenu(menuItems: List<AppBarMenuItem>) {
    menuItems.forEach { menuItem ->
        when (menuItem) {
            is AppBarMenuItem.Icon -> {
                // An Icon item whose vector is null draws nothing here, and since it is not an
                // OverflowMenuItem it does not show in the dropdown either.
                menuItem.imageVector?.let { imageVector ->
                    IconButton(
                        onClick = {
                            menuItem.action()
                        }
                    ) {
                        // The item's text doubles as the icon's accessibility description.
                        Icon(imageVector = imageVector, contentDescription = menuItem.text())
                    }
                }
            }
            is AppBarMenuItem.Text -> {
                TextButton(
                    onClick = {
                        menuItem.action()
                    }
                ) {
                    Text(menuItem.text())
                }
            }
            else -> {}
        }
    }
    // Called after the inline buttons, so the overflow button, when there is one, comes after
    // them.
    OverflowMenu(menuItems)
}

@Composable
private fun OverflowMenu(menuItems: List<AppBarMenuItem>) {
    val overflowMenuItems = menuItems.filterIsInstance<AppBarMenuItem.OverflowMenuItem>()
    // With no OverflowMenuItem in the list, no overflow button is shown at all.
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
    // Remembered so the open flag survives recomposition; the button sets it, and a dismiss or an
    // item click clears it.
    val expanded = remember { mutableStateOf(false) }

    Box {
        IconButton(onClick = { expanded.value = true }) {
            Icon(imageVector = icon, contentDescription = contentDescription)
        }
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
        ) {
            // items without an icon are indented so their text lines up with items that have one
            val textWithoutIconPadding = menuItems.count { it.icon != null }
                .takeIf { it > 0 }
                ?.let { 36.dp } ?: 0.dp

            for (menuItem in menuItems) {
                // Read once so the icon description and the label use the same string.
                val menuText = menuItem.text()
                // The menu is closed before the action runs, so it closes on every item click.
                DropdownMenuItem(
                    onClick = {
                        expanded.value = false
                        menuItem.action()
                    },
                    modifier = Modifier.defaultMinSize(minWidth = 175.dp),
                ) {
                    menuItem.icon?.let { menuItemIcon ->
                        Icon(menuItemIcon, menuText, modifier = Modifier.padding(end = 12.dp))
                        Text(menuText, modifier = Modifier.align(Alignment.CenterVertically))
                    } ?: run {
                        // Example: three items where one has an icon give a count of 1, so the two
                        // iconless items get 36dp start padding; if no item has an icon, they get
                        // 0dp.
                        Text(menuText, modifier = Modifier.padding(start = textWithoutIconPadding))
                    }
                }
            }
        }
    }
}
