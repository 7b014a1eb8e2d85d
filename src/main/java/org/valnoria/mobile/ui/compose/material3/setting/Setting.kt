/*
 * Provides composable rows for a settings screen: section headers, clickable items with an
 * optional subtitle, and switch rows. The StateFlow overload of Clickable collects the flow with
 * lifecycle awareness and passes the latest value to the plain overload. A null or blank subtitle
 * from either path leaves the supporting line out.
 */
package org.valnoria.mobile.ui.compose.material3.setting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.selection.toggleable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow

object Setting {

    @Composable
    fun Clickable(title: String, subtitle: String? = null, onClick: () -> Unit) {
        ListItem(
            headlineContent = { Text(title) },
            supportingContent = if (!subtitle.isNullOrBlank()) {
                { Text(subtitle) }
            } else {
                null
            },
            modifier = Modifier.clickable(onClick = onClick)
        )
    }

    @Composable
    fun Header(title: String) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.titleSmall,
            modifier = Modifier.padding(top = 16.dp, start = 16.dp, bottom = 4.dp)
        )
    }

    @Composable
    fun Switch(title: String, modifier: Modifier = Modifier, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
        // The whole row is toggleable with the switch role, so tapping anywhere calls
        // onCheckedChange with the inverted value, just as the switch itself does.
        ListItem(
            headlineContent = { Text(title) },
            trailingContent = { androidx.compose.material3.Switch(checked = checked, onCheckedChange = onCheckedChange) },
            modifier = modifier.toggleable(value = checked, role = Role.Switch, onValueChange = onCheckedChange)
        )
    }

    @Composable
    fun Clickable(title: String, titleFlow: StateFlow<String?>, onClick: () -> Unit) {
        // Recomposes with each newly emitted value while the lifecycle is at least started.
        val subtitle by titleFlow.collectAsStateWithLifecycle()
        Clickable(title, subtitle, onClick)
    }

}
