/*
 * Decodes the stored status filter in each upstream preferences snapshot into a list of ids. The
 * collect method routes every emission through Collector, which parses the value and forwards it
 * downstream.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class AppPreferenceDataSourceMapDistinct26(
    private val upstream: Flow<Any?>,
) : Flow<List<Long>> {
  public override suspend fun collect(collector: FlowCollector<List<Long>>) {
    upstream.collect(Collector(collector))
  }

  public class Collector<T>(
    private val downstream: FlowCollector<List<Long>>,
  ) : FlowCollector<T> {
    public override suspend fun emit(value: T) {
      // The upstream must emit MutablePreferences, and any other value fails this cast.
      val prefs = value as MutablePreferences
      // Stored as "|"-separated ids; empty parts are skipped
      val mappedValue =
          prefs.get(AppPreferenceDataSource.Key.FILTER_STATUS)?.let { it.split("|").mapNotNull { it2 ->
                if (it2.isEmpty()) null else it2.toLong()
              } } ?: emptyList()
      // A stored "3||7|" emits [3, 7]. A non-numeric part makes toLong throw, and a missing key
      // emits an empty list.
      downstream.emit(mappedValue)
    }
  }
}
