package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

// Transformers
internal fun MutablePreferences.setShowNewFeatureBanner(
    show: Boolean,
) {
    set(AppPreferenceDataSource.Key.SHOW_NEW_FEATURE_BANNER, show)
}
