/*
 * Captures every argument of one AppScaffold call, including its three flag ints, so that the same
 * call can be replayed later through the Composer-and-int function shape. The constructor only
 * stores values. invoke derives fresh changed masks from the stored ones and forwards everything
 * else to AppScaffold in the same order. The composer it receives is passed straight through.
 */
package org.valnoria.mobile.ui.compose.material.appbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.FabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * changed and changed1 are two separate masks, passed in the positions AppScaffold takes them,
 * while defaults is carried through untouched.
 */
internal class AppScaffoldUpdate(
    title: String,
    modifier: Modifier,
    subtitle: String,
    navigationIconVisible: Boolean,
    navigationIcon: ImageVector,
    onNavigationClick: () -> Unit,
    appBarTextColor: Color?,
    appBarBackgroundColor: Color?,
    autoSizeTitle: Boolean,
    hideTopAppBar: Boolean,
    hideNavigation: Boolean,
    actions: @Composable RowScope.() -> Unit,
    floatingActionButton: @Composable () -> Unit,
    floatingActionButtonPosition: FabPosition,
    content: @Composable (PaddingValues) -> Unit,
    changed: Int,
    changed1: Int,
    defaults: Int
) : Function2<Composer?, Int, Unit> {
    private var title: String
    private var modifier: Modifier
    private var subtitle: String
    private var navigationIconVisible: Boolean
    private var navigationIcon: ImageVector
    private var onNavigationClick: () -> Unit
    private var appBarTextColor: Color?
    private var appBarBackgroundColor: Color?
    private var autoSizeTitle: Boolean
    private var hideTopAppBar: Boolean
    private var hideNavigation: Boolean
    private var actions: @Composable RowScope.() -> Unit
    private var floatingActionButton: @Composable () -> Unit
    private var floatingActionButtonPosition: FabPosition
    private var content: @Composable (PaddingValues) -> Unit
    /**
     * Kept exactly as given at construction: invoke derives the flags it passes from this value
     * without writing it back, so repeated invocations start from identical input.
     */
    private var changed: Int
    private var changed1: Int
    private var defaults: Int

    init {
        this.title = title
        this.modifier = modifier
        this.subtitle = subtitle
        this.navigationIconVisible = navigationIconVisible
        this.navigationIcon = navigationIcon
        this.onNavigationClick = onNavigationClick
        this.appBarTextColor = appBarTextColor
        this.appBarBackgroundColor = appBarBackgroundColor
        this.autoSizeTitle = autoSizeTitle
        this.hideTopAppBar = hideTopAppBar
        this.hideNavigation = hideNavigation
        this.actions = actions
        this.floatingActionButton = floatingActionButton
        this.floatingActionButtonPosition = floatingActionButtonPosition
        this.content = content
        this.changed = changed
        this.changed1 = changed1
        this.defaults = defaults
    }

    // Re-runs AppScaffold with the captured arguments on recomposition
    override operator fun invoke(composer: Composer?, i: Int) {
        // Bit 0 is set before updateChangedFlags, so the replayed call carries that bit even if
        // the captured mask had it clear; for example a captured 0x30 becomes 0x31 before
        // updateChangedFlags processes it.
        val changed = updateChangedFlags(this.changed or 0x1)
        // changed1 gets no extra bit, only the updateChangedFlags pass.
        val changed1 = updateChangedFlags(this.changed1)
        AppScaffold(
            title,
            modifier,
            subtitle,
            navigationIconVisible,
            navigationIcon,
            onNavigationClick,
            appBarTextColor,
            appBarBackgroundColor,
            autoSizeTitle,
            hideTopAppBar,
            hideNavigation,
            actions,
            floatingActionButton,
            floatingActionButtonPosition,
            content,
            composer,
            changed,
            changed1,
            defaults
        )
    }
}
