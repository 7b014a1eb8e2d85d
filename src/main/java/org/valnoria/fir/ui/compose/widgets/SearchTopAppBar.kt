/*
 * Shows a top app bar whose title is a single-line text field bound to the caller's query, with a
 * back arrow that calls onBack and the given menu items as actions. The field requests focus once
 * when the bar first enters composition, except in inspection mode.
 */
package org.valnoria.fir.ui.compose.widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalInspectionMode
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem

@Composable
fun SearchTopAppBar(
    query: String,
    onQueryChange: (String) -> Unit,
    actions: List<AppBarMenuItem> = emptyList(),
    onBack: () -> Unit,
) {
    val previewMode = LocalInspectionMode.current
    // Remembered so the same requester survives recomposition and stays attached to the field's
    // modifier.
    val focusRequester = remember { FocusRequester() }

    // Focus the search field when shown, except in previews
    LaunchedEffect("") {
        if (previewMode.not()) {
            focusRequester.requestFocus()
        }
    }

    // The field holds no text of its own: each keystroke goes to onQueryChange and shows only once
    // the caller passes the new query back.
    AppTopAppBar(
        title = { TextField(query, onQueryChange, singleLine = true, modifier = Modifier.focusRequester(focusRequester)) },
        showNavigationIcon = true,
        navigationIcon = Icons.AutoMirrored.Filled.ArrowBack,
        onNavigationClick = onBack,
        actions = { AppBarMenu(actions) },
    )
}
