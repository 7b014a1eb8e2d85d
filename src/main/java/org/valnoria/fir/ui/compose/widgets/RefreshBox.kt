/*
 * Wraps content in a full-size Box with pull-to-refresh, driven by a StateFlow that says whether a
 * refresh is running. The flow is collected lifecycle-aware, and its value feeds both the
 * pull-refresh state and the indicator. onRefresh fires when the user pulls far enough, and the
 * indicator stays visible until the flow goes back to false.
 */
package org.valnoria.fir.ui.compose.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RefreshBox(
    flow: StateFlow<Boolean>,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    val refreshing by flow.collectAsStateWithLifecycle()
    val state = rememberPullRefreshState(refreshing, onRefresh)

    // fillMaxSize is appended after the caller's modifier, so the box fills whatever space that
    // modifier leaves.
    Box(
        modifier = modifier.then(Modifier.fillMaxSize())
            .pullRefresh(state),
        contentAlignment = Alignment.TopStart
    ) {
        content()

        // Drawn after content so it sits above it, centered on the top edge.
        PullRefreshIndicator(refreshing, state, Modifier.align(Alignment.TopCenter))
    }
}
