/*
 * Describes the three kinds of app bar entry: inline icon, inline text or overflow, each with a
 * click action and composable text.
 */
package org.valnoria.mobile.ui.compose.material.appbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

sealed interface AppBarMenuItem {
    class OverflowMenuItem(val icon: ImageVector?, val action: () -> Unit, val text: @Composable () -> String): AppBarMenuItem
    class Icon(val imageVector: ImageVector?, val action: () -> Unit, val text: @Composable () -> String): AppBarMenuItem
    class Text(val text: @Composable () -> String, val action: () -> Unit): AppBarMenuItem
}
