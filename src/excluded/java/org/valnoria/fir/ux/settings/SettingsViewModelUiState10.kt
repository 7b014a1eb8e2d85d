/*
 * Zero-argument callback that runs simulateOAuthFailure on the held view model, blocking the
 * calling thread until it completes.
 */
package org.valnoria.fir.ux.settings

import kotlinx.coroutines.runBlocking

internal class SettingsViewModelUiState10(
  private val receiver: SettingsViewModel,
) : () -> Unit {
  public override fun invoke(): Unit = runBlocking {
    simulateOAuthFailure(
      receiver = receiver,
    )
  }
}
