/*
 * Suspending extension that hands the start-up dev-mode check to prefs.
 */
package org.valnoria.fir.ux.settings

internal suspend fun SettingsViewModel.checkDevModeOnStart() {
    prefs.checkDevMode()
}
