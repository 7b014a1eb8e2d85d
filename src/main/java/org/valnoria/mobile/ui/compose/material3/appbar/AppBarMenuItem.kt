package org.valnoria.mobile.ui.compose.material3.appbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Overflow items go in the dropdown (with an optional trailing icon). Icon and Text items are drawn
 * inline in list order.
 */
sealed interface AppBarMenuItem {
    class OverflowMenuItem(val trailingIcon: ImageVector?, onClick: () -> Unit, val text: @Composable () -> String) : AppBarMenuItem {
        val action = onClick
    }

    class Icon(val imageVector: ImageVector?, onClick: () -> Unit, val text: @Composable () -> String) : AppBarMenuItem {
        val action = onClick
    }

    class Text(val text: @Composable () -> String, onClick: () -> Unit) : AppBarMenuItem {
        val action = onClick
    }
}
