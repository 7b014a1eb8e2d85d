/*
 * Stores the arguments of one ScaffoldAndNavigation call, including its changed and defaults
 * masks, so that the call can be repeated through the Composer-and-int function shape.
 * Construction only copies values into fields. Each invoke forwards them in the same order,
 * adjusting only the changed mask first.
 */
package org.valnoria.mobile.ui.compose.material.appbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.FabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

internal class ScaffoldAndNavigationUpdate(
    topAppBar: @Composable () -> Unit,
    modifier: Modifier,
    hideNavigation: Boolean,
    floatingActionButton: @Composable () -> Unit,
    floatingActionButtonPosition: FabPosition,
    content: @Composable (PaddingValues) -> Unit,
    changed: Int,
    defaults: Int
) : Function2<Composer?, Int, Unit> {
    private var topAppBar: @Composable () -> Unit
    private var modifier: Modifier
    private var hideNavigation: Boolean
    private var floatingActionButton: @Composable () -> Unit
    private var floatingActionButtonPosition: FabPosition
    private var content: @Composable (PaddingValues) -> Unit
    /**
     * Never modified after construction; each invoke derives a new mask from it, so every replay
     * starts from the same captured value.
     */
    private var changed: Int
    private var defaults: Int

    init {
        this.topAppBar = topAppBar
        this.modifier = modifier
        this.hideNavigation = hideNavigation
        this.floatingActionButton = floatingActionButton
        this.floatingActionButtonPosition = floatingActionButtonPosition
        this.content = content
        this.changed = changed
        this.defaults = defaults
    }

    // Re-runs ScaffoldAndNavigation with the captured arguments on recomposition
    override operator fun invoke(composer: Composer?, i: Int) {
        // Bit 0 is ORed in before updateChangedFlags on every replay, so a captured mask of 0
        // reaches ScaffoldAndNavigation as updateChangedFlags(1), while defaults passes through
        // unchanged.
        val changed = updateChangedFlags(this.changed or 0x1)
        ScaffoldAndNavigation(
            topAppBar,
            modifier,
            hideNavigation,
            floatingActionButton,
            floatingActionButtonPosition,
            content,
            composer,
            changed,
            defaults
        )
    }
}
