/*
 * Maps each upstream preferences snapshot to whether the new-feature banner should show. The
 * collect method routes every emission through Collector.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class AppPreferenceDataSourceMapDistinct27(
    private val upstream: Flow<Any?>,
) : Flow<Boolean> {
  public override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(Collector(collector))
  }

  public class Collector<T>(
    private val downstream: FlowCollector<Boolean>,
  ) : FlowCollector<T> {
    public override suspend fun emit(value: T) {
      val prefs = value as MutablePreferences
      // The value falls back to true when the key was never written, so the banner shows until the
      // key is stored as false.
      val mappedValue = prefs.get(AppPreferenceDataSource.Key.SHOW_NEW_FEATURE_BANNER) ?: true
      downstream.emit(mappedValue)
    }
  }
}
