package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps preferences to the value of Key.USER_EMAIL, or an empty string when it is unset.
 */
public class AppPreferenceDataSourceMapDistinct13Collector<T>(
    private val collector: FlowCollector<String>,
) : FlowCollector<T> {
  override public suspend fun emit(value: T) {
    // The cast requires MutablePreferences; a read-only Preferences or other type throws
    // ClassCastException before emitting.
    val transformed_value = (value as MutablePreferences)[AppPreferenceDataSource.Key.USER_EMAIL] ?: ""
    collector.emit(transformed_value)
  }
}
