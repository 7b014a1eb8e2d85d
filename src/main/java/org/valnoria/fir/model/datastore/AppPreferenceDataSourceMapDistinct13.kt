/*
 * Turns a flow of preference snapshots into a flow of the stored user email.
 * AppPreferenceDataSourceMapDistinct13Collector reads each snapshot and sends exactly one string
 * downstream.
 */
package org.valnoria.fir.model.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes every upstream value through [AppPreferenceDataSourceMapDistinct13Collector].
 */
public class AppPreferenceDataSourceMapDistinct13<T>(
    private val flow: Flow<T>,
) : Flow<String> {
  /**
   * Upstream values must be MutablePreferences or the cast throws. An unset USER_EMAIL arrives
   * downstream as "", and equal consecutive emails are still emitted again.
   */
  override public suspend fun collect(collector: FlowCollector<String>): Unit =
    flow.collect(AppPreferenceDataSourceMapDistinct13Collector<T>(collector))
}
