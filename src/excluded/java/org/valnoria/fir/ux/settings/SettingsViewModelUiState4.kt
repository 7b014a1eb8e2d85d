/*
 * Zero-argument callback that launches onContactUsClicked on the held view model.
 */
package org.valnoria.fir.ux.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SettingsViewModelUiState4(
  private val receiver: SettingsViewModel,
) : () -> Unit {
  public override fun invoke(): Unit {
    // The launch returns at once, and the job is cancelled when the view model is cleared.
    receiver.viewModelScope.launch {
      onContactUsClicked(
        receiver = receiver,
      )
    }
  }
}
