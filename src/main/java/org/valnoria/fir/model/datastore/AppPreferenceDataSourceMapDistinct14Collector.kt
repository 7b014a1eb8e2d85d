package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps preferences to the value of Key.USER_STRUCTURE_NUMBER, or an empty string when it is unset.
 */
public class AppPreferenceDataSourceMapDistinct14Collector<T>(
    private val collector: FlowCollector<String>,
) : FlowCollector<T> {
  override public suspend fun emit(value: T) {
    // Emission suspends until downstream finishes with it, so a slow collector delays the next
    // upstream value.
    val transformed_value =
        (value as MutablePreferences)[AppPreferenceDataSource.Key.USER_STRUCTURE_NUMBER] ?: ""
    collector.emit(transformed_value)
  }
}
