/*
 * Builds an account label from the user's display name, optionally followed by the network lane's
 * name in parentheses.
 */
package org.valnoria.fir.ux.settings

import kotlinx.coroutines.flow.first
import org.valnoria.fir.R

internal suspend fun SettingsViewModel.accountInfo(includeNetworkLane: Boolean): String {
    // Uses the user_name_not_available string when no display name is returned.
    val accountNameBuilder = StringBuilder(
        authManager.getUserDisplayName()?.value ?: application.getString(R.string.user_name_not_available)
    )
    if (includeNetworkLane) {
        // Uses only the first lane value; a lane named Staging gives "Name (Staging)".
        prefs.networkLaneFlow.first().also {
            accountNameBuilder.append(" (${it.name})")
        }
    }
    return accountNameBuilder.toString()
}
