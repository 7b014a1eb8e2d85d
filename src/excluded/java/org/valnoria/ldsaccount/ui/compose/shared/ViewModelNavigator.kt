/*
 * Sealed set of navigation commands that a view model can hand to the UI. Each subclass carries
 * out its move through the given NavController or Context, then passes itself to resetNavigate on
 * the SignInViewModelNav. The Boolean result reports whether a back-stack pop succeeded, and
 * variants that make no pop return false.
 */
package org.valnoria.ldsaccount.ui.compose.shared

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import co.touchlab.kermit.Logger

sealed class ViewModelNavigator {
    /**
     * Returns the popBackStack result where a pop is made, and false otherwise; every
     * implementation calls resetNavigate after its navigation step.
     */
    abstract fun navigate(context: Context, navController: NavController, viewModelNav: SignInViewModelNav): Boolean

    class Navigate(val route: String) : ViewModelNavigator() {
        override fun navigate(context: Context, navController: NavController, viewModelNav: SignInViewModelNav): Boolean {
            navController.navigate(route)
            viewModelNav.resetNavigate(this)

            return false
        }
    }

    class PopAndNavigate(val route: String) : ViewModelNavigator() {
        override fun navigate(context: Context, navController: NavController, viewModelNav: SignInViewModelNav): Boolean {
            // The pop runs before navigate, so the new route replaces the current top entry
            // instead of stacking on top of it.
            val trackPopStatus = navController.popBackStack()
            navController.navigate(route)
            viewModelNav.resetNavigate(this)

            return trackPopStatus
        }
    }

    class Pop(val popToRoute: String?, val inclusive: Boolean) : ViewModelNavigator() {
        override fun navigate(context: Context, navController: NavController, viewModelNav: SignInViewModelNav): Boolean {
            // A null popToRoute pops only the top entry; otherwise the stack is popped back to
            // that route, and the route itself is also removed when inclusive is true.
            val trackPopStatus = if (popToRoute == null) {
                navController.popBackStack()
            } else {
                navController.popBackStack(popToRoute, inclusive)
            }
            viewModelNav.resetNavigate(this)

            return trackPopStatus
        }
    }

    class NavigateIntent(val intent: Intent, val options: Bundle? = null) : ViewModelNavigator() {
        override fun navigate(context: Context, navController: NavController, viewModelNav: SignInViewModelNav): Boolean {
            // A failing startActivity, for example when no activity handles the intent, is logged
            // and swallowed, so resetNavigate still runs.
            try {
                context.startActivity(intent, options)
            } catch (e: Exception) {
                Logger.e("Failed to startActivity for intent (${intent.data})", throwable = e)
            }
            viewModelNav.resetNavigate(this)

            return false
        }
    }

    class PopAndNavigateIntent(val intent: Intent, val options: Bundle? = null) : ViewModelNavigator() {
        override fun navigate(context: Context, navController: NavController, viewModelNav: SignInViewModelNav): Boolean {
            // The pop result is captured before the intent is launched, and it is returned even if
            // startActivity fails.
            val trackPopStatus = navController.popBackStack()
            try {
                context.startActivity(intent, options)
            } catch (e: Exception) {
                Logger.e("Failed to startActivity for intent (${intent.data})", throwable = e)
            }
            viewModelNav.resetNavigate(this)

            return trackPopStatus
        }
    }
}
