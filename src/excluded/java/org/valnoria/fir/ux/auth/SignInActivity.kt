package org.valnoria.fir.ux.auth

import android.content.Intent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.valnoria.fir.InternalIntents
import org.valnoria.fir.ux.access.AccessActivity
import org.valnoria.ldsaccount.okta.AuthenticationManager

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
        // NEW_TASK plus finishAffinity clears this task, so Back from AccessActivity cannot return
        // to sign-in.
        val intent = Intent(this, AccessActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
        finishAffinity()
    }

    override fun getCustomTopContent(): @Composable (() -> Unit)? {
        // No custom top content outside dev mode. In dev mode the lambda shows any pending dialog
        // and the network lane menu, collected with lifecycle awareness.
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
