/*
 * Turns a flow of preference snapshots into a flow of the stored USER_STRUCTURE_NUMBER string.
 * AppPreferenceDataSourceMapDistinct14Collector reads each snapshot and sends exactly one string
 * downstream.
 */
package org.valnoria.fir.model.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes every upstream value through [AppPreferenceDataSourceMapDistinct14Collector].
 */
public class AppPreferenceDataSourceMapDistinct14<T>(
    private val flow: Flow<T>,
) : Flow<String> {
  /**
   * Upstream values must be MutablePreferences or the cast throws. An unset USER_STRUCTURE_NUMBER
   * arrives downstream as "", and equal consecutive values are still emitted again.
   */
  override public suspend fun collect(collector: FlowCollector<String>): Unit =
    flow.collect(AppPreferenceDataSourceMapDistinct14Collector<T>(collector))
}
