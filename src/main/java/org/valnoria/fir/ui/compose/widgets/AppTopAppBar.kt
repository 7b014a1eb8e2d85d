/*
 * Wraps Material 3 TopAppBar with an optional navigation icon button and an optional actions slot.
 * The string overload stacks the title over an optional subtitle in a Column and hands that to the
 * slot-based overload. The slot-based overload renders the actual TopAppBar.
 */
package org.valnoria.fir.ui.compose.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import org.valnoria.fir.R

@Composable
fun AppTopAppBar(
    title: String,
    subtitle: String? = null,
    showNavigationIcon: Boolean = true,
    navigationIcon: ImageVector = Icons.AutoMirrored.Filled.ArrowBack,
    onNavigationClick: (() -> Unit)? = null,
    actions: @Composable (RowScope.() -> Unit)? = null,
) {
    // The composable title lambda selects the slot-based overload. The description is not passed,
    // so it falls back to that overload's default, the localized back string.
    AppTopAppBar(
        title = {
            Column {
                Text(text = title)
                // The subtitle Text is emitted only for a non-null subtitle; an empty string still
                // adds an empty line.
                subtitle?.let { Text(text = it) }
            }
        },
        showNavigationIcon = showNavigationIcon,
        navigationIcon = navigationIcon,
        onNavigationClick = onNavigationClick,
        actions = actions,
    )
}

/**
 * The opt-in is needed because TopAppBar is marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopAppBar(
    title: @Composable () -> Unit,
    showNavigationIcon: Boolean,
    navigationIcon: ImageVector,
    navigationIconDescription: String? = stringResource(R.string.back),
    onNavigationClick: (() -> Unit)?,
    actions: @Composable (RowScope.() -> Unit)?,
) {
    TopAppBar(
        title = title,
        navigationIcon = {
            if (showNavigationIcon) {
                // The button appears whenever showNavigationIcon is true, even if
                // onNavigationClick is null; in that case the tap is consumed and does nothing.
                IconButton(onClick = { onNavigationClick?.invoke() }) {
                    Icon(
                        imageVector = navigationIcon,
                        contentDescription = navigationIconDescription,
                    )
                }
            }
        },
        actions = { actions?.invoke(this) },
    )
}
