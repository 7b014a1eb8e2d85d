/*
 * Maps each preferences snapshot from the upstream flow to a FilterReportedBy. The collect method
 * wraps the downstream collector in Collector, so each upstream emission is converted and
 * forwarded in order.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.fir.datasource.repository.issue.FilterReportedBy

public class AppPreferenceDataSourceMapDistinct25(
    private val upstream: Flow<Any?>,
) : Flow<FilterReportedBy> {
  public override suspend fun collect(collector: FlowCollector<FilterReportedBy>) {
    upstream.collect(Collector(collector))
  }

  public class Collector<T>(
    private val downstream: FlowCollector<FilterReportedBy>,
  ) : FlowCollector<T> {
    public override suspend fun emit(value: T) {
      // The upstream must emit MutablePreferences, and any other value fails this cast.
      val prefs = value as MutablePreferences
      // valueOf throws for a stored name that matches no constant. Only a missing key falls back
      // to ALL.
      val mappedValue =
          prefs.get(AppPreferenceDataSource.Key.FILTER_REPORTED_BY)?.let { FilterReportedBy.valueOf(it) }
              ?: FilterReportedBy.ALL
      downstream.emit(mappedValue)
    }
  }
}
