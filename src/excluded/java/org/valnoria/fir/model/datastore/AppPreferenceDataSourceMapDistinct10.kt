/*
 * Adapts an upstream flow into a cold Flow<String>. Nothing runs until collect is called, and then
 * values pass through AppPreferenceDataSourceMapDistinct10Collector.
 */
package org.valnoria.fir.model.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes every upstream value through [AppPreferenceDataSourceMapDistinct10Collector].
 */
public class AppPreferenceDataSourceMapDistinct10<T>(
    private val flow: Flow<T>,
) : Flow<String> {
  /**
   * Each collection subscribes to the upstream again and wraps the downstream collector in a new
   * AppPreferenceDataSourceMapDistinct10Collector, so separate collections share no collector
   * state.
   */
  override public suspend fun collect(collector: FlowCollector<String>): Unit =
    flow.collect(AppPreferenceDataSourceMapDistinct10Collector<T>(collector))
}
