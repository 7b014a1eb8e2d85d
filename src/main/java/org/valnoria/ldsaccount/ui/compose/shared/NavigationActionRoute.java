package org.valnoria.ldsaccount.ui.compose.shared;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface NavigationActionRoute {
    /**
     * Implemented by routes that navigate with the given controller, then report to onNavigated.
     */
    boolean navigate(NavController navController, Function1<? super NavigationActionRoute, Unit> onNavigated);
}
