package org.valnoria.fir.ui.compose.widgets

import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalInspectionMode

@Composable
fun SearchTopAppBar(
    query: String,
    onQueryChange: (String) -> Unit,
    autoCompleteList: List<String> = emptyList(),
    onBack: () -> Unit,
) {
    // Read here because a composition local cannot be read inside the LaunchedEffect coroutine.
    val previewMode = LocalInspectionMode.current
    // Remembered so the effect and the field's modifier share one requester across recompositions.
    val focusRequester = remember { FocusRequester() }

    // Focus the search field when shown, except in previews
    LaunchedEffect("") {
        // The constant key runs this once when the bar enters composition, not on every
        // recomposition.
        if (previewMode.not()) {
            focusRequester.requestFocus()
        }
    }

    TopAppBar(
        title = { SearchField(query, onQueryChange, modifier = Modifier.focusRequester(focusRequester)) },
        navigationIcon = { BackButton(onReturnClick = onBack) },
        actions = { AutoCompleteList(autoCompleteList, onQueryChange) },
    )
}
