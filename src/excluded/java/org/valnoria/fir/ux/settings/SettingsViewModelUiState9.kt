/*
 * Zero-argument callback that calls onExpireLocalAuthorizationClicked directly on the held view
 * model, on the caller's thread.
 */
package org.valnoria.fir.ux.settings

internal class SettingsViewModelUiState9(
  private val receiver: SettingsViewModel,
) : () -> Unit {
  public override operator fun invoke(): Unit {
    receiver.onExpireLocalAuthorizationClicked()
  }
}
