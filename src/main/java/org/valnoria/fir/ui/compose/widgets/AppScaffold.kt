/*
 * Offers three AppScaffold overloads that all lead to one Material3 Scaffold. The slot form lays
 * out the screen. The form with a string title builds an AppTopAppBar with a back handler and
 * actions, and the form with a composable title uses a plain TopAppBar without a navigation icon.
 * Both convenience forms call the slot form, which wraps the content in a full-size Surface.
 */
package org.valnoria.fir.ui.compose.widgets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Lays out a Material3 Scaffold from the given slots; the content sits on a full-size surface.
 */
@Composable
fun AppScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Scaffold hands content the padding its bars take up. The Surface fills the whole area and
    // applies none of that padding, so content must use it or it will be drawn under the top and
    // bottom bars.
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        floatingActionButton = floatingActionButton,
        floatingActionButtonPosition = floatingActionButtonPosition,
    ) { padding ->
        Surface(Modifier.fillMaxSize()) { content(padding) }
    }
}

/**
 * Builds the top app bar from the title, back icon, back handler and actions.
 */
@Composable
fun AppScaffold(
    title: String,
    modifier: Modifier = Modifier,
    showNavigationIcon: Boolean = true,
    navigationIcon: ImageVector = Icons.AutoMirrored.Filled.ArrowBack,
    onBack: (() -> Unit)? = null,
    actions: @Composable (RowScope.() -> Unit)? = null,
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    // This overload has no floating action button parameter, so the slot form's empty button and
    // End position apply. onBack is passed to AppTopAppBar as is, including when it is null.
    AppScaffold(
        modifier = modifier,
        topBar = {
            AppTopAppBar(
                title = title,
                showNavigationIcon = showNavigationIcon,
                navigationIcon = navigationIcon,
                onNavigationClick = onBack,
                actions = actions,
            )
        },
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        content = content,
    )
}

/**
 * Top app bar with a composable title and actions, without navigation icon.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppScaffold(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    // Only modifier, topBar and content are passed, so the bottom bar, snackbar host and floating
    // action button keep the slot form's empty defaults. TopAppBar needs the experimental
    // Material3 opt-in.
    AppScaffold(modifier = modifier, topBar = { TopAppBar(title = title, actions = actions) }, content = content)
}
