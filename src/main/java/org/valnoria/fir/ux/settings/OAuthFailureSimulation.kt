/*
 * Outside the PROD lane, forces both refresh tokens to expire through the auth manager and shows a
 * long toast, while on PROD it does nothing.
 */
package org.valnoria.fir.ux.settings

import org.valnoria.mobile.ui.ext.toastLong
import kotlinx.coroutines.flow.first
import org.valnoria.fir.model.config.NetworkLane

internal suspend fun SettingsViewModel.simulateOAuthFailureAction() {
    if (prefs.networkLaneFlow.first() != NetworkLane.PROD) {
        authManager.expireRefreshActiveToken()
        authManager.expireRefreshLifetimeToken()
        application.toastLong("Simulation: Oauth has been forced to expiration.")
    }
}
