/*
 * Navigation contract for view models: they emit Navigation3Action values through a StateFlow and
 * push, pop or reset routes by NavKey or by action.
 */
package org.valnoria.mobile.navigation3;

import androidx.navigation3.runtime.NavKey;

import kotlinx.coroutines.flow.StateFlow;

import org.valnoria.fir.ux.issues.list.IssueListRoute;

import unnamed.Navigation3Action;

public interface ViewModelNavigation3 {
    StateFlow<Navigation3Action> getNavigationActionFlow();

    void navigate(NavKey route);

    void navigate(Navigation3Action navigation3Action);

    void popBackStack(NavKey route);

    /**
     * Passes null, so every implementation of popBackStack(NavKey) must accept a null route.
     */
    default void popBackStack() {
        popBackStack(null);
    }

    void popAndNavigate(IssueListRoute route);

    void resetNavigate(Navigation3Action navigation3Action);
}
