/*
 * Models navigation requests as a sealed set of actions. Route actions change a DefaultNavigator's
 * back stack, pass themselves to onAction, then return a Boolean. NavigateIntent only carries what
 * is needed to start an Intent and defines no navigate here.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation3.runtime.NavKey
import org.valnoria.fir.ux.issues.list.IssueListRoute
import org.valnoria.mobile.navigation3.navigator.DefaultNavigator

sealed interface Navigation3Action {
    data class Navigate(val route: NavKey) : Navigation3ActionRoute {
        override fun navigate(navigator: DefaultNavigator, onAction: (Navigation3Action) -> Unit): Boolean {
            navigator.backStack.add(route)
            // The callback runs after the back stack change, so it sees the new top entry.
            onAction(this)
            // Navigate returns false on every call because it pops nothing.
            return false
        }
    }

    data class Pop(val route: NavKey? = null) : Navigation3ActionRoute {
        override fun navigate(navigator: DefaultNavigator, onAction: (Navigation3Action) -> Unit): Boolean {
            // A null route is passed unchanged into pop.
            val result = navigator.pop(route)
            onAction(this)
            return result
        }
    }

    data class PopAndNavigate(val route: IssueListRoute) : Navigation3ActionRoute {
        override fun navigate(navigator: DefaultNavigator, onAction: (Navigation3Action) -> Unit): Boolean {
            // The pop runs before the add, and the pop's result is what this returns.
            val result = navigator.pop(null)
            navigator.backStack.add(route)
            onAction(this)
            return result
        }
    }

    data class NavigateIntent(
        val context: Context,
        val intent: Intent,
        val options: Bundle? = null,
    ) : Navigation3Action
}
