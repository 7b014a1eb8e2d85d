/*
 * Declares navigation and back-stack requests, a read-only flow of navigation actions, and a reset
 * taking an action.
 */
package org.valnoria.mobile.navigation;

import kotlinx.coroutines.flow.ReadonlyStateFlow;

public interface ViewModelNav {
    void navigate_ygR_SGE(String route, boolean popBackStack);

    ReadonlyStateFlow getNavigationActionFlow();

    void popBackStack_3LVlRwE(String route, boolean inclusive);

    void resetNavigate(NavigationAction navigationAction);
}
