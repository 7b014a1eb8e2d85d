/*
 * Declares a navigation action that performs itself on a NavController, given a coroutine
 * completion handler, and returns a boolean.
 */
package org.valnoria.mobile.navigation;

import androidx.navigation.NavController;

import kotlinx.coroutines.JobKt__JobKt$invokeOnCompletion$1;

public interface NavigationActionRoute extends NavigationAction {
    boolean navigate(NavController navController, JobKt__JobKt$invokeOnCompletion$1 job);
}
