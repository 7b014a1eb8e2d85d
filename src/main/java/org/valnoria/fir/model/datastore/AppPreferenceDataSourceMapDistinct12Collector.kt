package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps preferences to the value of Key.USER_PHONE, or an empty string when it is unset.
 */
public class AppPreferenceDataSourceMapDistinct12Collector<T>(
    private val collector: FlowCollector<String>,
) : FlowCollector<T> {
  override public suspend fun emit(value: T) {
    // Downstream cannot tell an unset USER_PHONE from one stored as empty; both emit "".
    val transformed_value = (value as MutablePreferences)[AppPreferenceDataSource.Key.USER_PHONE] ?: ""
    collector.emit(transformed_value)
  }
}
