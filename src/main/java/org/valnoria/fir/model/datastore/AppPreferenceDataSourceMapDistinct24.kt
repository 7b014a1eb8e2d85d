/*
 * Maps each preferences snapshot from the upstream flow to a FilterSortOrder. The collect method
 * wraps the downstream collector in Collector, so each upstream emission is converted and
 * forwarded in order.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.fir.datasource.repository.issue.FilterSortOrder

public class AppPreferenceDataSourceMapDistinct24(
    private val upstream: Flow<Any?>,
) : Flow<FilterSortOrder> {
  public override suspend fun collect(collector: FlowCollector<FilterSortOrder>) {
    upstream.collect(Collector(collector))
  }

  public class Collector<T>(
    private val downstream: FlowCollector<FilterSortOrder>,
  ) : FlowCollector<T> {
    public override suspend fun emit(value: T) {
      // The upstream must emit MutablePreferences, and any other value fails this cast.
      val prefs = value as MutablePreferences
      // valueOf throws for a stored name that matches no constant. Only a missing key falls back
      // to DESCENDING.
      val mappedValue =
          prefs.get(AppPreferenceDataSource.Key.FILTER_SORT_ORDER)?.let { FilterSortOrder.valueOf(it) }
              ?: FilterSortOrder.DESCENDING
      downstream.emit(mappedValue)
    }
  }
}
