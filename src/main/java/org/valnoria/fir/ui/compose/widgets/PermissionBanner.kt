/*
 * Shows a banner asking for one runtime permission until it is granted, using Accompanist's
 * permission state. PermissionBanner watches the status, reports changes through an optional
 * callback, and renders PermissionBannerContent only while the status is not Granted. If no
 * rationale is needed, the request launches on its own and again from the button; if a rationale
 * is due, the button calls the caller's onClick instead.
 */
package org.valnoria.fir.ui.compose.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PermissionBanner(
    text: String,
    permission: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onPermissionStatusChanged: ((PermissionStatus) -> Unit)? = null
) {
    val permissionState = rememberPermissionState(permission)

    // Keyed on the status, so the callback runs on first composition and again after every status
    // change; a null callback skips reporting.
    LaunchedEffect(permissionState.status) {
        onPermissionStatusChanged?.invoke(permissionState.status)
    }

    if (permissionState.status != PermissionStatus.Granted) {
        // Only Denied carries the rationale flag; the Granted branch cannot be reached under the
        // outer check but keeps the when exhaustive.
        val shouldShowRationale = when (val status = permissionState.status) {
            PermissionStatus.Granted -> false
            is PermissionStatus.Denied -> status.shouldShowRationale
        }

        PermissionBannerContent(
            text = text,
            modifier = modifier,
            onClick = {
                when (shouldShowRationale) {
                    // With a rationale due, the caller decides what to show before any request is
                    // made.
                    true -> onClick()
                    false -> permissionState.launchPermissionRequest()
                }
            }
        )

        // Without a rationale to show, ask for the permission right away
        if (shouldShowRationale.not()) {
            // Runs once when this branch enters composition, not again on each recomposition.
            LaunchedEffect(Unit) {
                permissionState.launchPermissionRequest()
            }
        }
    }
}

@Composable
fun PermissionBannerContent(
    text: String,
    modifier: Modifier = Modifier,
    buttonText: String = "Allow",
    onRationale: () -> Unit = {},
    onClick: () -> Unit
) {
    Banner(
        modifier = modifier.padding(16.dp)
    ) {
        // Tapping the text calls onRationale, apart from the button; PermissionBanner leaves it at
        // its empty default.
        Text(
            text = text,
            modifier = Modifier.clickable(onClick = onRationale)
        )
        TextButton(onClick = onClick) {
            Text(text = buttonText)
        }
    }
}
