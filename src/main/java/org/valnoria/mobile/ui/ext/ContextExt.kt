package org.valnoria.mobile.ui.ext

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt
import org.valnoria.mobile.ui.util.LdsDrawableUtil

val Context.displayMetrics: DisplayMetrics
    get() = resources.displayMetrics

/**
 * @param res layout resource id
 * @param parent parent view
 * @param attachToParent if true, attach to the view hierarchy immediately, otherwise attach later
 *
 * @return parametrized view
 */
fun Context.inflate(
    @LayoutRes res: Int,
    parent: ViewGroup? = null,
    attachToParent: Boolean = false
): View {
    // When attachToParent is false, a non-null parent still supplies the root's layout params.
    return LayoutInflater.from(this).inflate(res, parent, attachToParent)
}

/**
 * Converts requested dimension into raw pixels
 *
 * @param dimenId dimension ID
 */
fun Context.getDimension(@DimenRes dimenId: Int): Int {
    return resources.getDimension(dimenId).roundToInt()
}

/**
 * Rounds to the nearest pixel, e.g. 16dp at density 2.625 is 42.0, giving 42px.
 */
fun Context.dpToPx(dpValue: Float): Int = (dpValue * displayMetrics.density).roundToInt()
/**
 * scaledDensity includes the user's font scale, e.g. 14sp at 2.6 is 36.4, giving 36px.
 */
fun Context.spToPx(spValue: Float): Int = (spValue * displayMetrics.scaledDensity).roundToInt()

fun Context.getColorCompat(@ColorRes colorId: Int): Int {
    return ContextCompat.getColor(this, colorId)
}

fun Context.getColorStateListCompat(@ColorRes colorId: Int): ColorStateList? {
    return ContextCompat.getColorStateList(this, colorId)
}

fun Context.resolveColor(@AttrRes themeAttr: Int): Int {
    return LdsDrawableUtil.resolvedColorIntResourceId(this, themeAttr)
}

fun Context.getDrawableCompat(@DrawableRes drawableId: Int): Drawable? {
    return LdsDrawableUtil.getDrawable(this, drawableId)
}

fun Context.tintDrawable(@DrawableRes drawableRes: Int, @ColorRes colorRes: Int): Drawable? {
    return LdsDrawableUtil.tintDrawable(this, drawableRes, colorRes)
}

fun Context.tintDrawable(drawable: Drawable, @ColorRes colorRes: Int): Drawable? {
    return LdsDrawableUtil.tintDrawable(this, drawable, colorRes)
}

/**
 * Toast is shown immediately. Duration is expected to be Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
 */
fun Context.toast(stringId: Int, duration: Int) =
    Toast.makeText(this, stringId, duration).show()

fun Context.toast(text: CharSequence, duration: Int) =
    Toast.makeText(this, text, duration).show()

/**
 * Shows a Toast with the set message and duration from a resource ID.
 */
fun Context.toastLong(stringId: Int) = toast(stringId, Toast.LENGTH_LONG)

/**
 * Shows a Toast with the set message and duration from a CharSequence.
 */
fun Context.toastLong(text: CharSequence) = toast(text, Toast.LENGTH_LONG)

/**
 * Shows a Toast with the set message and duration from a resource ID.
 */
fun Context.toastShort(stringId: Int) = toast(stringId, Toast.LENGTH_SHORT)

/**
 * Shows a Toast with the set message and duration from a CharSequence.
 */
fun Context.toastShort(text: CharSequence) = toast(text, Toast.LENGTH_SHORT)

val Context.density: Float
    get() = displayMetrics.density

val Context.scaledDensity: Float
    get() = displayMetrics.scaledDensity

/**
 * Inverse of dpToPx without rounding, e.g. 42px at density 2.625 gives 16.0dp.
 */
fun Context.pxToDp(pxValue: Int): Float = pxValue / displayMetrics.density

/**
 * Divides by scaledDensity, so the result follows the user's font scale.
 */
fun Context.pxToSp(pxValue: Int): Float = pxValue / displayMetrics.scaledDensity
