/*
 * Holds two state flows for the approved callings UI: callings paired with their category, and a
 * list of tab titles.
 */
package org.valnoria.fir.ux.access.callings

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.fir.datasource.database.user.ApprovedCallingEntity

data class ApprovedCallingsUiState(
    val approvedCallingsFlow: StateFlow<List<Pair<String, List<ApprovedCallingEntity>>>>,
    val tabTitlesFlow: StateFlow<List<String>>,
)
