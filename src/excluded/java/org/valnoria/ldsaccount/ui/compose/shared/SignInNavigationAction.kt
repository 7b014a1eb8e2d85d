/*
 * Sign-in navigation commands as values that act on a NavController themselves; each calls
 * onNavigated with itself after acting, then returns a Boolean.
 */
package org.valnoria.ldsaccount.ui.compose.shared

import androidx.navigation.NavController

object SignInNavigationAction {
    data class Navigate(val route: SignInNavigationRoute) : NavigationActionRoute {
        override fun navigate(navController: NavController, onNavigated: (NavigationActionRoute) -> Unit): Boolean {
            navController.navigate(route)
            onNavigated(this)
            return false
        }
    }

    data class Pop(val route: String? = null, val inclusive: Boolean = false) : NavigationActionRoute {
        override fun navigate(navController: NavController, onNavigated: (NavigationActionRoute) -> Unit): Boolean {
            // A null route pops only the top entry; the result is popBackStack's, true only when
            // something was popped.
            val result = if (route != null) navController.popBackStack(route, inclusive) else navController.popBackStack()
            onNavigated(this)
            return result
        }
    }
}
