package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps preferences to the value of Key.USER_NAME, or an empty string when it is unset.
 */
public class AppPreferenceDataSourceMapDistinct11Collector<T>(
    private val collector: FlowCollector<String>,
) : FlowCollector<T> {
  override public suspend fun emit(value: T) {
    // Any value that is not MutablePreferences throws ClassCastException; unset and empty names
    // both become "".
    val transformed_value = (value as MutablePreferences)[AppPreferenceDataSource.Key.USER_NAME] ?: ""
    collector.emit(transformed_value)
  }
}
