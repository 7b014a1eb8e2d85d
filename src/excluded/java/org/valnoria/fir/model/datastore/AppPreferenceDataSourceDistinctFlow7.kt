/*
 * Wraps an upstream flow so that each value it emits is passed to
 * AppPreferenceDataSourceDistinctFlow7Collector, which is given the downstream collector.
 */
package org.valnoria.fir.model.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppPreferenceDataSourceDistinctFlow7(private val arguments: Flow<Any?>) : Flow<Any?> {

  override suspend fun collect(collector: FlowCollector<Any?>) {
    arguments.collect(AppPreferenceDataSourceDistinctFlow7Collector(collector))
  }
}
