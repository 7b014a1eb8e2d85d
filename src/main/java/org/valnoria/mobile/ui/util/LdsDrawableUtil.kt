/*
 * Loads drawables through AppCompat's drawable manager and tints them. Overloads take a drawable
 * resource or a Drawable, plus a color resource, a color int or a theme attribute. Each overload
 * reduces its inputs to a color int and ends in tintDrawable(Drawable, Int). The menu helpers
 * apply that same tint to menu item icons.
 */
package org.valnoria.mobile.ui.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

object LdsDrawableUtil {
    /**
     * Get the resource at the given resource id. Will search the drawable database for support for vector drawables.
     */
    fun getDrawable(context: Context, drawableResourceId: Int): Drawable {
        return AppCompatDrawableManager.get().getDrawable(context, drawableResourceId)
    }

    fun tintDrawable(context: Context, @DrawableRes drawableRes: Int, @ColorRes colorRes: Int): Drawable {
        return tintDrawable(context, getDrawable(context, drawableRes), colorRes)
    }

    fun tintDrawable(context: Context, drawable: Drawable, @ColorRes colorRes: Int): Drawable {
        return tintDrawable(drawable, ContextCompat.getColor(context, colorRes))
    }

    fun tintDrawable(drawable: Drawable, @ColorInt colorInt: Int): Drawable {
        // mutate() gives the wrapper its own state, so the tint does not reach other drawables
        // loaded from the same resource. Callers must use the returned wrapper, since it is the
        // object that carries the tint.
        val wrappedDrawable = DrawableCompat.wrap(drawable).mutate()
        DrawableCompat.setTint(wrappedDrawable, colorInt)
        return wrappedDrawable
    }

    fun tintDrawableForTheme(context: Context, drawableRes: Int, @AttrRes themeAttr: Int): Drawable {
        val colorInt = resolvedColorIntResourceId(context, themeAttr)
        return tintDrawable(getDrawable(context, drawableRes), colorInt)
    }

    fun tintDrawableForTheme(context: Context, drawable: Drawable, @AttrRes themeAttr: Int): Drawable {
        return tintDrawable(drawable, resolvedColorIntResourceId(context, themeAttr))
    }

    fun tintAllMenuIcons(menu: Menu, @ColorInt colorInt: Int) {
        // Only the menu's top-level items are visited; icons of items inside submenus are not
        // tinted here.
        val items: List<MenuItem> = (0 until menu.size()).map { menu.getItem(it) }
        for (item in items) {
            tintMenuItemIcon(item, colorInt)
        }
    }

    fun tintMenuItemIcon(menuItem: MenuItem, @ColorInt colorInt: Int) {
        // Items without an icon are skipped. The icon is set back on the item because tintDrawable
        // returns a new wrapper.
        menuItem.icon?.let {
            menuItem.icon = tintDrawable(it, colorInt)
        }
    }

    fun tintAllMenuIconsForTheme(context: Context, menu: Menu, @AttrRes themeAttr: Int) {
        tintAllMenuIcons(menu, resolvedColorIntResourceId(context, themeAttr))
    }

    fun tintMenuItemIconForTheme(context: Context, menuItem: MenuItem, @AttrRes themeAttr: Int) {
        tintMenuItemIcon(menuItem, resolvedColorIntResourceId(context, themeAttr))
    }

    @ColorInt
    fun resolvedColorIntResourceId(context: Context, @AttrRes themeAttr: Int): Int {
        val value = TypedValue()
        // resolveRefs=true follows references, so an attribute that points at a color resource
        // yields the color itself in data.
        context.theme.resolveAttribute(themeAttr, value, true)
        return value.data
    }
}
