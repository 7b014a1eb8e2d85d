package org.valnoria.fir.ux.auth

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import org.valnoria.fir.model.config.NetworkLane
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.selection.SelectableItem

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomTopContent(
    laneMenuItems: List<SelectableItem>,
    onNetworkLaneClicked : (lane: NetworkLane) -> Unit = {},
) {
    // Every item.item must be a NetworkLane, or the casts throw ClassCastException. Each click
    // lambda is remembered per callback and item, so it stays the same across recompositions. Only
    // selected lanes show a check mark.
    TopAppBar(
        title = {},
        actions = {
            val menuItems = laneMenuItems.map { item ->
                AppBarMenuItem.OverflowMenuItem(
                    icon = if (item.selected) Icons.Filled.Check else null,
                    onClick = remember (onNetworkLaneClicked, item) { { onNetworkLaneClicked((item.item as NetworkLane)) } },
                    textContent = { (item.item as NetworkLane).name },
                )
            }
            AppBarMenu(menuItems = menuItems)
        },
    )
}
