/*
 * Static helpers load drawables and tint them with a color resource, a raw color int, or a color
 * looked up from a theme attribute. The theme variants resolve the attribute through
 * resolvedColorIntResourceId and then fall through to the color-int tint. The menu helpers apply
 * the same wrap-and-tint steps to each menu icon. Every tint path goes through
 * DrawableCompat.wrap, so callers must use the returned drawable rather than the one they passed
 * in.
 */
package org.valnoria.mobile.resources.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class LdsDrawableUtil {

    public static @NonNull Drawable getDrawable(@NonNull Context context, @DrawableRes int resId) {
        return AppCompatDrawableManager.get().getDrawable(context, resId);
    }

    /**
     *
     * @param context       Activity context
     * @param resId         Drawable resource
     * @param color         A color resource
     *
     * @return              Tinted drawable
     */
    public static Drawable tintDrawable(@NonNull Context context, @DrawableRes int resId, @ColorRes int color) {
        // mutate() gives this drawable its own state, so tinting it does not recolor other
        // drawables loaded from the same resource.
        Drawable drawable = getDrawable(context, resId).mutate();
        return tintDrawable(context, drawable, color);
    }

    /**
     *
     * @param context       Activity context
     * @param drawable      A Drawable
     * @param resId         A tintable resource id
     *
     * @return              Tinted drawable
     */
    public static Drawable tintDrawable(@NonNull Context context, @NonNull Drawable drawable, @ColorRes int resId) {
        // The drawable is not mutated here, so pass an already-mutated drawable if other users of
        // the same resource must keep their color; the color resource is resolved against the
        // given context.
        Drawable wrapDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(context, resId));
        return wrapDrawable;
    }

    public static Drawable tintDrawable(@NonNull Drawable drawable, @ColorInt int color) {
        Drawable wrapDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrapDrawable, color);
        return wrapDrawable;
    }

    public static Drawable tintDrawableForTheme(@NonNull Context context, @DrawableRes int drawableResId, @AttrRes int attributeResId) {
        @ColorInt int color = resolvedColorIntResourceId(context, attributeResId);

        Drawable drawable = getDrawable(context, drawableResId).mutate();
        return tintDrawable(drawable, color);
    }

    public static Drawable tintDrawableForTheme(@NonNull Context context, @NonNull Drawable drawable, @AttrRes int attributeResId) {
        // Works on a drawable the caller already holds and tints it without calling mutate().
        @ColorInt int color = resolvedColorIntResourceId(context, attributeResId);
        return tintDrawable(drawable, color);
    }

    /**
     * Tint all the menu item icons for a particular menu.
     *
     * @param menu      - A menu
     * @param color     - Tint color
     */
    public static void tintAllMenuIcons(@NonNull Menu menu, @ColorInt int color) {
        // Items are visited by index; items without an icon are skipped inside tintMenuItemIcon.
        for (int i=0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            tintMenuItemIcon(menuItem, color);
        }
    }

    /**
     * Tint the menu item icon.
     * @param menuItem      - A menu item
     * @param color         - Color to tint
     */
    public static void tintMenuItemIcon(@NonNull MenuItem menuItem, @ColorInt int color) {
        Drawable drawable = menuItem.getIcon();
        if (null != drawable) {
            // The wrapper is set back on the item because the tint lives on the wrapper and not on
            // the original icon; mutate() keeps the tint from reaching other icons that share the
            // same resource.
            Drawable wrapDrawable = DrawableCompat.wrap(drawable);
            drawable.mutate();
            DrawableCompat.setTint(wrapDrawable, color);
            menuItem.setIcon(wrapDrawable);
        }
    }

    public static void tintAllMenuIconsForTheme(@NonNull Context context, @NonNull Menu menu, @AttrRes int attributeResId) {
        @ColorInt int color = resolvedColorIntResourceId(context, attributeResId);
        tintAllMenuIcons(menu, color);
    }

    public static void tintMenuItemIconForTheme(@NonNull Context context, @NonNull MenuItem menuItem, @AttrRes int attributeResId) {
        @ColorInt int color = resolvedColorIntResourceId(context, attributeResId);
        tintMenuItemIcon(menuItem, color);
    }

    public static @ColorInt
    int resolvedColorIntResourceId(Context context, @AttrRes int attributeResId){
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // resolveRefs is true, so an attribute that points at a color resource is followed to its
        // final value; if the theme lacks the attribute, data keeps its default 0, which is fully
        // transparent.
        theme.resolveAttribute(attributeResId, typedValue, true);
        @ColorInt int color = typedValue.data;
        return color;
    }

}
