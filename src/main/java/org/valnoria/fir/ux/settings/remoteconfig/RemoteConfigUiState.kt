/*
 * Bundles the list and refreshing flows with the callback that a pull-to-refresh triggers.
 */
package org.valnoria.fir.ux.settings.remoteconfig

import kotlinx.coroutines.flow.StateFlow

data class RemoteConfigUiState(
    val configValuesFlow: StateFlow<List<String>>,
    val isRefreshingFlow: StateFlow<Boolean>,
    val onRefresh: () -> Unit,
)
