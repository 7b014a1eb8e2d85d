/*
 * Runs the inherited account sign-in flow using the injected authentication manager. On success,
 * it starts AccessActivity in a new task and clears the sign-in task. When the view model reports
 * dev mode, it adds top content that handles the view model's dialog state and shows a bar whose
 * overflow menu lists network lanes. That menu check-marks the selected lane and forwards taps
 * back to the view model.
 */
package org.valnoria.fir.ux.auth

import android.content.Intent
import androidx.activity.viewModels
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.valnoria.fir.InternalIntents
import org.valnoria.fir.model.config.NetworkLane
import org.valnoria.fir.ux.access.AccessActivity
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenu
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.selection.SelectableItem

@AndroidEntryPoint
class SignInActivity : LdsAccountSignInActivity() {

    @Inject
    lateinit var authManager: AuthenticationManager

    override fun getAuthenticationManager(): AuthenticationManager = authManager

    @Inject
    lateinit var internalIntents: InternalIntents
    private val viewModel: SignInViewModel by viewModels()

    override fun onAuthenticationSuccess() {
        // Fails fast if injection has not happened yet
        internalIntents
        val intent = Intent(this, AccessActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
        // Finishes this activity and those below it in the task with the same affinity, so Back
        // from AccessActivity does not return to sign-in.
        finishAffinity()
    }

    override fun getCustomTopContent(): @Composable (() -> Unit)? {
        // Returning null leaves the sign-in screen without custom top content.
        return if (!viewModel.isDevModeEnabled()) {
            null
        } else {
            {
                HandleDialogUiState(viewModel.dialogUiStateFlow)
                CustomTopContent(viewModel.laneMenuItems.collectAsStateWithLifecycle().value, viewModel::onNetworkLaneClicked)
            }
        }
    }
}

/**
 * Draws an untitled top app bar with one overflow entry per item, labelled with the lane's name
 * and check-marked when the item is selected.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomTopContent(
    laneMenuItems: List<SelectableItem>,
    onNetworkLaneClicked : (lane: NetworkLane) -> Unit = {},
) {
    TopAppBar(
        title = {},
        actions = {
            val menuItems = laneMenuItems.map { item ->
                AppBarMenuItem.OverflowMenuItem(
                    icon = if (item.selected) Icons.Filled.Check else null,
                    onClick = remember (onNetworkLaneClicked, item) { { onNetworkLaneClicked((item.item as NetworkLane)) } },
                    textContent = { (item.item as NetworkLane).name },
                )
            }
            AppBarMenu(menuItems = menuItems)
        },
    )
}
