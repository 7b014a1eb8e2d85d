package org.valnoria.fir.ux.facility

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.fir.R

/** In multi-select mode the title is plural and the navigation icon is a done mark. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(
    onNavigateBack: () -> Unit,
    multiSelect: Boolean,
    actions: @Composable RowScope.() -> Unit,
) {
    TopAppBar(
        title = { Text(stringResource(if (multiSelect) R.string.select_facilities else R.string.select_facility)) },
        navigationIcon = {
            IconButton(onClick = onNavigateBack) {
                Icon(if (multiSelect) Icons.Filled.Done else Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = actions,
    )
}
