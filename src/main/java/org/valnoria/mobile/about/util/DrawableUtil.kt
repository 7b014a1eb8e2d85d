/*
 * Tints every menu icon with a color resolved from a theme attribute. The public entry point
 * resolves the attribute once, then applies that color to each item's icon in turn.
 */
package org.valnoria.mobile.about.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import androidx.core.graphics.drawable.DrawableCompat

object DrawableUtil {
    fun tintAllMenuIconsForTheme(context: Context, menu: Menu, themeAttr: Int) {
        // The attribute must resolve to a color value, since the raw data is used as an ARGB int.
        tintAllMenuIcons(menu, resolvedColorIntResourceId(context, themeAttr))
    }

    private fun tintAllMenuIcons(menu: Menu, colorInt: Int) {
        (0 until menu.size())
            .map { menu.getItem(it) }
            .forEach { tintMenuItemIcon(it, colorInt) }
    }

    private fun resolvedColorIntResourceId(context: Context, themeAttr: Int): Int {
        val typedValue = TypedValue()
        // Passing true follows references, so a color resource gives its final value.
        context.theme.resolveAttribute(themeAttr, typedValue, true)
        return typedValue.data
    }

    private fun tintMenuItemIcon(menuItem: MenuItem, colorInt: Int) {
        menuItem.icon?.let {
            menuItem.icon = tintDrawable(it, colorInt)
        }
    }

    private fun tintDrawable(drawable: Drawable, colorInt: Int): Drawable {
        val wrapDrawable = DrawableCompat.wrap(drawable)
        // Mutating keeps the tint from spreading to other users of the same drawable state.
        val mutateDrawable = wrapDrawable.mutate()
        DrawableCompat.setTint(mutateDrawable, colorInt)
        return mutateDrawable
    }
}
