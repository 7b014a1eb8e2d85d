/*
 * Runs each navigation action the view model sets: routes that carry their own action navigate and
 * report back, and intents start an activity. Each action is then passed to resetNavigate, so a
 * recomposition does not repeat it.
 */
package org.valnoria.mobile.navigation3.navigator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.touchlab.kermit.Logger
import org.valnoria.mobile.navigation3.ViewModelNavigation3
import unnamed.Navigation3Action
import unnamed.Navigation3ActionRoute

/**
 * Carries out each navigation action the view model sets, then hands it back to resetNavigate.
 */
@Composable
fun HandleNavigation3(viewModel: ViewModelNavigation3, navigator: DefaultNavigator) {
    val action by viewModel.navigationActionFlow.collectAsStateWithLifecycle()
    // Keyed on the action, so the effect reruns only for a new value; a null action matches no
    // branch and does nothing.
    LaunchedEffect(action) {
        when (val current = action) {
            is Navigation3ActionRoute -> current.navigate(navigator) { viewModel.resetNavigate(it) }
            is Navigation3Action.NavigateIntent -> {
                // Launch failures are logged and swallowed, so resetNavigate still runs.
                try {
                    current.context.startActivity(current.intent, current.options)
                } catch (e: Exception) {
                    Logger.e("Failed to startActivity for intent (${current.intent.data})", throwable = e)
                }
                viewModel.resetNavigate(current)
            }
            else -> {}
        }
    }
}

/**
 * Both functions take the same two parameters on the JVM, so the receiver form needs its own name.
 */
@JvmName("HandleNavigation3Receiver")
@Composable
fun ViewModelNavigation3.HandleNavigation3(navigator: DefaultNavigator) = HandleNavigation3(this, navigator)
