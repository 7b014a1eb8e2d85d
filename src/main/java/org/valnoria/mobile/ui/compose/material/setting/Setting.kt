/*
 * Builds the Material list rows for a settings screen: clickable rows, switch rows and section
 * headers. Each row is a ListItem whose icon slot and second line are filled only when given. The
 * StateFlow overloads collect their flow as Compose state, so the row recomposes on each new
 * value. Switch rows make the whole row toggleable and leave the trailing Switch without its own
 * handler, so every tap goes through one callback.
 */
package org.valnoria.mobile.ui.compose.material.setting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ListItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow

@OptIn(ExperimentalMaterialApi::class)
object Setting {
    @Composable
    fun Clickable(
        text: String,
        secondaryText: String? = null,
        content: (@Composable () -> Unit)? = null,
        onClick: (() -> Unit)? = null
    ) {
        ListItem(
            modifier = Modifier.clickable {
                // With a null onClick the row still shows click feedback but does nothing.
                onClick?.invoke()
            },
            icon = { content?.invoke() },
            secondaryText = if (!secondaryText.isNullOrBlank()) {
                {
                    Text(secondaryText)
                }
            } else {
                // A null slot, rather than an empty lambda, lets ListItem lay out a single-line
                // row; an empty or whitespace-only string such as "  " counts as blank.
                null
            },
            text = { Text(text) },
        )
    }

    @Composable
    fun Switch(
        text: String,
        modifier: Modifier = Modifier,
        checked: Boolean = false,
        secondaryText: String? = null,
        content: (@Composable () -> Unit)? = null,
        onCheckedChange: ((Boolean) -> Unit)? = null
    ) {
        // A tap anywhere on the row calls onCheckedChange with the opposite of checked. The row
        // keeps no state of its own, so the caller must pass the new checked value back, or the
        // switch stays where it was.
        ListItem(
            modifier = modifier.toggleable(
                value = checked,
                role = Role.Switch,
                onValueChange = { onCheckedChange?.invoke(it) }
            ),
            icon = { content?.invoke() },
            secondaryText = if (!secondaryText.isNullOrBlank()) {
                {
                    Text(secondaryText)
                }
            } else {
                null
            },
            trailing = {
                Switch(
                    checked = checked,
                    onCheckedChange = null
                )
            },
            text = { Text(text) },
        )
    }

    @Composable
    fun Clickable(
        text: String,
        currentValueFlow: StateFlow<String>,
        content: (@Composable () -> Unit)? = null,
        onClick: (() -> Unit)? = null
    ) {
        // collectAsState starts from the StateFlow's current value, so the first frame already
        // shows it.
        val currentValue by currentValueFlow.collectAsState()
        // The current value becomes the second line, so a blank emission hides that line.
        Clickable(
            text = text,
            secondaryText = currentValue,
            content = content,
            onClick = onClick
        )
    }

    @Composable
    fun Switch(
        text: String,
        currentCheckedValueFlow: StateFlow<Boolean>,
        modifier: Modifier = Modifier,
        secondaryText: String? = null,
        content: (@Composable () -> Unit)? = null,
        onCheckedChange: ((Boolean) -> Unit)? = null
    ) {
        // The checked value read here drives both the toggleable row and the trailing Switch, so
        // they always show the same state.
        val checked by currentCheckedValueFlow.collectAsState()
        ListItem(
            modifier = modifier.toggleable(
                value = checked,
                role = Role.Switch,
                onValueChange = { onCheckedChange?.invoke(it) }
            ),
            icon = { content?.invoke() },
            secondaryText = if (!secondaryText.isNullOrBlank()) {
                {
                    Text(secondaryText)
                }
            } else {
                null
            },
            trailing = {
                Switch(
                    checked = checked,
                    onCheckedChange = null
                )
            },
            text = { Text(text) },
        )
    }


    @Composable
    fun Header(
        text: String
    ) {
        Text(
            text,
            modifier = Modifier.padding(start = 72.dp, top = 16.dp, bottom = 4.dp),
            color = MaterialTheme.colors.secondary,
            style = MaterialTheme.typography.body2
        )
    }

}
