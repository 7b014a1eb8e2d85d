/*
 * Exposes an untyped upstream flow as a flow whose collection is routed through a Collector
 * wrapping the caller's collector.
 */
package org.valnoria.fir.model.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class AppPreferenceDataSourceMapDistinct23(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
  public override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(Collector(collector))
  }
}
