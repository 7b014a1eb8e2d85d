package org.valnoria.mobile.navigation3

import androidx.navigation3.runtime.NavKey
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.fir.ux.issues.list.IssueListRoute
import unnamed.Navigation3Action

/**
 * Holds the one pending navigation action of a view model until the screen has carried it out
 * and handed it back to [resetNavigate].
 */
class ViewModelNavigation3Impl : ViewModelNavigation3 {
    private val _navigationActionFlow = MutableStateFlow<Navigation3Action?>(null)
    override fun getNavigationActionFlow(): StateFlow<Navigation3Action?> = _navigationActionFlow

    override fun navigate(route: NavKey) = navigate(Navigation3Action.Navigate(route))

    override fun navigate(navigation3Action: Navigation3Action) {
        _navigationActionFlow.value = navigation3Action
    }

    override fun popBackStack(route: NavKey?) = navigate(Navigation3Action.Pop(route))

    override fun popAndNavigate(route: IssueListRoute) = navigate(Navigation3Action.PopAndNavigate(route))

    override fun resetNavigate(navigation3Action: Navigation3Action) {
        // A newer action set meanwhile stays pending.
        _navigationActionFlow.compareAndSet(navigation3Action, null)
    }
}
