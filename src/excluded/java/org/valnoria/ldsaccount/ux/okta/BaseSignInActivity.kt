/*
 * Hosts the Compose sign-in screen and turns the view model's events into an activity result.
 * Subclasses supply the authentication manager and the view-model factory. onCreate hands the
 * manager to the view model before starting the event loop and setting SignInView as content.
 * Success defers to onAuthenticationSuccess, which by default returns RESULT_OK; Close returns
 * RESULT_CANCELED.
 */
package org.valnoria.ldsaccount.ux.okta

import android.app.Activity
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.ux.okta.SignInViewModel.Event

abstract class BaseSignInActivity : ComponentActivity() {
    abstract fun getAuthenticationManager(): AuthenticationManager

    /**
     * Abstract so that viewModels() below builds SignInViewModel through the subclass's factory.
     */
    abstract override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory

    open val customTopContent: (@Composable () -> Unit)? = null
    open fun onAuthenticationSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    val viewModel: SignInViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // init view model
        with(viewModel) {
            authenticationManager = getAuthenticationManager()
        }

        // event handling
        lifecycleScope.launchWhenStarted {
            // Reads events only while the activity is at least started; the coroutine is suspended
            // otherwise.
            for (event in viewModel.eventChannel) {
                when (event) {
                    is Event.SignInSuccess -> onAuthenticationSuccess()
                    Event.Close -> {
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }
                }
            }
        }

        // create compose ui
        setContent {
            SignInView(
                viewModel = viewModel,
                customTopContent = customTopContent,
            )
        }
    }

    companion object {
        const val EXTRA_USERNAME = "EXTRA_USERNAME"
    }
}
