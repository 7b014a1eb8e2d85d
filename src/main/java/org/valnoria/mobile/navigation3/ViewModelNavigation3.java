package org.valnoria.mobile.navigation3;

import kotlinx.coroutines.flow.ReadonlyStateFlow;

import unnamed.Navigation3Action;

/**
 * View models expose pending navigation actions through a read-only state flow.
 */
public interface ViewModelNavigation3 {
    ReadonlyStateFlow getNavigationActionFlow();

    void resetNavigate(Navigation3Action navigation3Action);
}
