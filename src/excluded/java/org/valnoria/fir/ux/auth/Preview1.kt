/*
 * Renders CustomTopContent with the given menu items inside a default MaterialTheme, which
 * supplies the theme's colors and typography.
 */
package org.valnoria.fir.ux.auth

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import org.valnoria.mobile.ui.selection.SelectableItem

@Composable
internal fun Preview(laneMenuItems: List<SelectableItem>) {
    MaterialTheme {
        CustomTopContent(laneMenuItems)
    }
}
