/*
 * Suspend callback that ignores its CoroutineScope argument and calls
 * setShowNewFeatureBanner(true) on the model's prefs.
 */
package org.valnoria.fir.ux.settings

import kotlinx.coroutines.CoroutineScope

internal class SettingsViewModelUiState181(
  private val model: SettingsViewModel,
) : suspend (CoroutineScope) -> Unit {
  public override suspend operator fun invoke(scope: CoroutineScope): Unit {
    model.prefs.setShowNewFeatureBanner(true)
  }
}
