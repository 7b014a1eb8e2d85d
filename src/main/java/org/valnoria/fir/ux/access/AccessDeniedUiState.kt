/*
 * Bundles the callbacks AccessDeniedContent takes: view authorized positions, log out from an
 * activity, handle a tapped email link.
 */
package org.valnoria.fir.ux.access

import android.content.Context
import androidx.activity.ComponentActivity

data class AccessDeniedUiState(
    val onViewAuthorizedPositionsClicked: () -> Unit,
    val onLogout: (ComponentActivity) -> Unit,
    val onEmailLinkTapped: (Context, String) -> Unit,
)
