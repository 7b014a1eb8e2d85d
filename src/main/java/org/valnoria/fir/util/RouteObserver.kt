package org.valnoria.fir.util

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey

@Deprecated("Might be able to remove because back dispatcher")
class RouteObserver {
    private val ignoreBack: Boolean = true

    private val previousBackStack: NavBackStack<NavKey> = NavBackStack(SnapshotStateList())

    fun updateBackStack(backStack: NavBackStack<NavKey>, onChange: (NavKey) -> Unit) {
        // Loop through previous backstack and new backstack
        // to determine whether the backstack changed;
        // if there are 1 or more differences, we have changed the back stack
        if (previousBackStack.size == backStack.size
            && previousBackStack.zip(backStack).all { (first, second) -> first == second }
        ) {
            return
        }

        // A shorter new stack counts as back navigation. It still replaces the saved copy, but it
        // never reaches onChange.
        val changedBack = previousBackStack.size > backStack.size
        previousBackStack.clear()
        previousBackStack.addAll(backStack)

        if (ignoreBack && changedBack) {
            return
        }

        // This is reached only when the stack differs and is at least as long as before, so it is
        // never empty here.
        onChange(backStack.last())
    }
}
