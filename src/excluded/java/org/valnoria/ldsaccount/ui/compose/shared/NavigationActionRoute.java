package org.valnoria.ldsaccount.ui.compose.shared;

import androidx.navigation.NavController;

import kotlinx.coroutines.JobKt__JobKt$invokeOnCompletion$1;

public interface NavigationActionRoute extends SignInNavigationAction {
    /**
     * Implemented by routes that navigate with the given controller and scope.
     */
    boolean navigate(NavController navController, JobKt__JobKt$invokeOnCompletion$1 scope);
}
