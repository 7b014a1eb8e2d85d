/*
 * Wraps an upstream UiState flow; each collect call collects upstream afresh, passing values
 * through SettingsViewModelMappedFlowCollector around the downstream collector.
 */
package org.valnoria.fir.ux.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class SettingsViewModelMappedFlow(
  private val upstream: Flow<UiState>,
) : Flow<UiState> {
  override suspend fun collect(collector: FlowCollector<UiState>) {
    upstream.collect(SettingsViewModelMappedFlowCollector(collector))
  }
}
