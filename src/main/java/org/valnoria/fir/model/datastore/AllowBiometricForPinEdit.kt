/*
 * Stores the biometric-for-PIN flag into an open preferences edit; the enclosing edit block
 * persists it.
 */
package org.valnoria.fir.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.applyAllowBiometricForPin(allowBiometricForPin: Boolean) {
    this[AppPreferenceDataSource.Key.ALLOW_BIOMETRIC_FOR_PIN] = allowBiometricForPin
}
