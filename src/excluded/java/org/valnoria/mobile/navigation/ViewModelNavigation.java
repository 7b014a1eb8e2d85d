/*
 * Contract for a view model that exposes navigation actions as a read-only state flow, accepts
 * navigate and pop requests, and takes actions back through resetNavigate.
 */
package org.valnoria.mobile.navigation;

import kotlinx.coroutines.flow.ReadonlyStateFlow;

public interface ViewModelNavigation {
    ReadonlyStateFlow getNavigationActionFlow();

    void navigate(NavigationRoute navigationRoute, boolean popBackStack);

    void popBackStack(NavigationRoute navigationRoute, boolean inclusive);

    void resetNavigate(NavigationAction navigationAction);
}
