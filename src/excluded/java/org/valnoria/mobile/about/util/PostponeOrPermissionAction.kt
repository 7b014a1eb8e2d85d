/*
 * Runs one of two no-argument actions, chosen by which constructor built the object. In update
 * mode it clears the shared update state and reports a postponed result. In permission mode it
 * either launches the permission request or runs the accepted lambda. Fields the chosen mode does
 * not use are set to null, and invoke checks isForAppUpdate so it only dereferences the fields
 * that mode set.
 */
package org.valnoria.mobile.about.util

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import kotlinx.coroutines.flow.MutableStateFlow

@OptIn(ExperimentalPermissionsApi::class)
class PostponeOrPermissionAction : () -> Unit {

    private val showUpdateState: MutableStateFlow<UpdateMethod?>?
    private val callback: ((AppUpdateResult) -> Unit)?

    constructor(
        showUpdateState: MutableStateFlow<UpdateMethod?>,
        callback: (AppUpdateResult) -> Unit,
        requiredUpdate: Boolean,
    ) {
        this.showUpdateState = showUpdateState
        this.callback = callback
        this.requiredUpdate = requiredUpdate
        this.permissionState = null
        this.invokePermissionAcceptedLambda = null
        this.isForAppUpdate = true
    }

    private val permissionState: PermissionState?
    private val invokePermissionAcceptedLambda: (() -> Unit)?
    private val requiredUpdate: Boolean

    constructor(
        requiredUpdate: Boolean,
        permissionState: PermissionState,
        invokePermissionAcceptedLambda: () -> Unit,
    ) {
        this.requiredUpdate = requiredUpdate
        this.permissionState = permissionState
        this.invokePermissionAcceptedLambda = invokePermissionAcceptedLambda
        this.showUpdateState = null
        this.callback = null
        this.isForAppUpdate = false
    }

    // True when built for postponing an app update, false when built for a permission request
    private val isForAppUpdate: Boolean

    override fun invoke() {
        if (isForAppUpdate) {
            // The update method is reset to null before the callback runs, so the state is already
            // cleared when the result is reported.
            showUpdateState!!.value = null
            callback!!.invoke(if (requiredUpdate) AppUpdateResult.REQUIRED_UPDATE_AVAILABLE_POSTPONED else AppUpdateResult.UPDATE_AVAILABLE_POSTPONED)
        } else {
            // In permission mode requiredUpdate picks the branch: false asks for the permission,
            // and true runs the accepted lambda without asking.
            if (!requiredUpdate) {
                permissionState!!.launchPermissionRequest()
            } else {
                invokePermissionAcceptedLambda!!.invoke()
            }
        }
    }
}
