/*
 * Turns a flow of preference snapshots into a flow of the stored user phone.
 * AppPreferenceDataSourceMapDistinct12Collector reads each snapshot and sends exactly one string
 * downstream.
 */
package org.valnoria.fir.model.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes every upstream value through [AppPreferenceDataSourceMapDistinct12Collector].
 */
public class AppPreferenceDataSourceMapDistinct12<T>(
    private val flow: Flow<T>,
) : Flow<String> {
  /**
   * Upstream values must be MutablePreferences or the cast throws. An unset USER_PHONE arrives
   * downstream as "", and equal consecutive phones are still emitted again.
   */
  override public suspend fun collect(collector: FlowCollector<String>): Unit =
    flow.collect(AppPreferenceDataSourceMapDistinct12Collector<T>(collector))
}
