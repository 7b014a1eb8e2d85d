/*
 * Pops a Navigation 3 back stack, either one entry or down to a given key, and never removes the
 * last remaining entry.
 */
package org.valnoria.mobile.navigation3.navigator

import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey

import kotlin.collections.removeLastOrNull

class DefaultNavigator(
    val backStack: NavBackStack<NavKey>,
) {
    public fun pop(toRoute: NavKey?): Boolean {
        var popped: NavKey? = null
        if (toRoute == null) {
            if (backStack.size > 1) {
                popped = backStack.removeLastOrNull()
            }
        } else {
            // If toRoute is absent, this pops down to the root. last() throws on an empty stack.
            while (backStack.last() != toRoute && backStack.size > 1) {
                popped = backStack.removeLastOrNull()
            }
        }

        // Returns true only if at least one entry was removed.
        return popped != null
    }
}
