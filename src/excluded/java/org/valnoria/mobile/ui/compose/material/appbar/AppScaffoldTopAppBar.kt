/*
 * Wraps a fixed set of top-bar arguments into an object that can be called like a composable body,
 * taking a Composer and a flag int. Each call either skips its group, or remembers a click wrapper
 * around onNavigationClick inside a replaceable group. It then hands every stored argument to
 * AppTopAppBar, with that wrapper in place of the raw callback.
 */
package org.valnoria.mobile.ui.compose.material.appbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

internal class AppScaffoldTopAppBar(
    title: String,
    subtitle: String,
    navigationIconVisible: Boolean,
    navigationIcon: ImageVector,
    onNavigationClick: () -> Unit,
    appBarTextColor: Color?,
    appBarBackgroundColor: Color?,
    autoSizeTitle: Boolean,
    actions: @Composable RowScope.() -> Unit
) : Function2<Composer?, Int, Unit> {
    private var title: String
    private var subtitle: String
    private var navigationIconVisible: Boolean
    private var navigationIcon: ImageVector
    private var onNavigationClick: () -> Unit
    private var appBarTextColor: Color?
    private var appBarBackgroundColor: Color?
    private var autoSizeTitle: Boolean
    private var actions: @Composable RowScope.() -> Unit

    init {
        this.title = title
        this.subtitle = subtitle
        this.navigationIconVisible = navigationIconVisible
        this.navigationIcon = navigationIcon
        this.onNavigationClick = onNavigationClick
        this.appBarTextColor = appBarTextColor
        this.appBarBackgroundColor = appBarBackgroundColor
        this.autoSizeTitle = autoSizeTitle
        this.actions = actions
    }

    override operator fun invoke(composer: Composer?, i: Int) {
        // The body is bypassed only when the flags masked by 0xb equal exactly 2 and the composer
        // may skip; for example i = 6 masks to 2, while i = 3 masks to 3 and always renders. A
        // null composer throws on either path.
        if ((i and 0xb) == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            // This start must be matched by endReplaceableGroup before AppTopAppBar runs, so the
            // remembered slot stays at a stable position.
            composer!!.startReplaceableGroup(1466065401)
            // The click wrapper is remembered and only rebuilt when onNavigationClick changes
            val onNavigationClick = onNavigationClick
            val changed = composer.changed(onNavigationClick)
            var value = composer.rememberedValue()
            // Composer.Empty marks a slot that was never filled, so the first composition always
            // stores a wrapper even when changed is false.
            if (changed || value == Composer.Empty) {
                value = { onNavigationClick() }
                composer.updateRememberedValue(value)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = value as () -> Unit
            composer.endReplaceableGroup()
            AppTopAppBar(
                title,
                subtitle,
                navigationIconVisible,
                navigationIcon,
                onClick,
                appBarTextColor,
                appBarBackgroundColor,
                autoSizeTitle,
                actions,
                composer,
                0,
                0
            )
        }
    }
}
