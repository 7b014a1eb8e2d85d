package org.valnoria.mobile.ui.bottomnav.sheet

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import org.valnoria.mobile.ui.bottomnav.badgeShapes.BadgeShape
import org.valnoria.mobile.ui.bottomnav.badgeShapes.RoundShape
import org.valnoria.mobile.ui.ext.tintDrawable

/**
 * Bottom navigation item.
 * It contains all the information required to properly display a [BottomNavigationView] item.
 */
open class BottomNavigationItem {

    /**
     * @return The resource ID that points to the inactive icon to use.
     */
    /**
     * Set the bottom navigation item inactive icon resource ID.
     *
     * @param inactiveIconId The bottom navigation item inactive icon resource ID to set.
     */
    var inactiveIconId: Int = 0

    /**
     * @return The inactive icon drawable to display.
     */
    /**
     * Set the bottom navigation item inactive icon drawable.
     *
     * @param inactiveIcon The drawable to set.
     */
    var inactiveIcon: Drawable? = null

    /**
     * @return The ID of the icon resource associated with this item.
     */
    /**
     * Set the bottom navigation item icon resource ID.
     *
     * @param iconId The bottom navigation item icon resource ID to set.
     */
    var iconId: Int = 0

    /**
     * @return [BottomNavigationItem]'s name.
     * It is mainly used for debugging purpose.
     */
    /**
     * Set the bottom navigation item name.
     * It is mainly used for debugging purpose.
     *
     * @param name The bottom navigation item name to set.
     */
    var name: String? = null

    /**
     * @return The item's ID.
     */
    /**
     * Set the ID of the bottom navigation item.
     *
     * @param id The item's ID.
     */
    var id = -1

    /**
     * @return The ID of the title resource associated with this item.
     */
    /**
     * Set the bottom navigation item title resource ID.
     *
     * @param labelId The bottom navigation item title resource ID to set.
     */
    var labelId: Int = 0

    /**
     * @return The bottom navigation item's active icon drawable to display.
     */
    /**
     * Set the bottom navigation item's active icon drawable to display.
     *
     * @param icon The active icon to set.
     */
    var icon: Drawable? = null

    /**
     * @return The active icon color resource ID.
     */
    /**
     * Set the active color of the bottom navigation item.
     *
     * @param activeColorId An icon color resource ID.
     */
    var activeColorId: Int = 0

    /**
     * @return The inactive icon color resource ID.
     */
    /**
     * Set the inactive color of the bottom navigation item.
     *
     * @param inactiveColorId An icon color resource ID.
     */
    var inactiveColorId: Int = 0

    /**
     * @return The active icon color [String] representation.
     */
    /**
     * Set the active color code of the bottom navigation item from a [String].
     *
     * @param activeColorCode An hexadecimal color code.
     */
    var activeColorCode: String? = null

    /**
     * @return The inactive icon color [String] representation.
     */
    /**
     * Set the inactive color code of the bottom navigation item from a [String].
     *
     * @param inactiveColorCode An hexadecimal color code.
     */
    var inactiveColorCode: String? = null

    /**
     * @return The selected state color (Integer).
     */
    /**
     * Set the active color of the bottom navigation item from an [Int].
     *
     * @param activeColor An [Int] representing a color.
     */
    var activeColor: Int = 0

    /**
     * @return The unselected state color (Integer).
     */
    /**
     * Set the inactive color of the bottom navigation item from an [Int].
     *
     * @param inactiveColor An [Int] representing a color.
     */
    var inactiveColor: Int = 0

    /**
     * @return The selection state of the item.
     */
    /**
     * Set the selection state of the item.
     *
     * @param selected `true` if the current item is selected, `false` otherwise.
     */
    var isSelected: Boolean = false

    /**
     * @return The bottom navigation item title (string).
     */
    /**
     * Set the bottom navigation item title from a [String].
     *
     * @param label A label [String].
     */
    var label: String? = null

    /**
     * Set the bottom navigation item's title from a [String].
     *
     * @param iconId An icon resource ID.
     * @param label      A label [String].
     */
    constructor(iconId: Int, label: String) {
        this.iconId = iconId
        this.label = label
    }

    /**
     * Set the bottom navigation item's active icon.
     * Without an inactive icon, the active icon is used for both states.
     *
     * @param iconId Icon resource ID to display on bar items.
     * @param labelId    Label resource ID.
     */
    constructor(iconId: Int, @StringRes labelId: Int) {
        this.iconId = iconId
        this.labelId = labelId
    }

    /**
     * Set the bottom navigation item's active icon.
     * Without an inactive icon, the active icon is used for both states.
     *
     * @param icon    Drawable to use instead of icon resource for bar items.
     * @param labelId Label resource ID.
     */
    constructor(icon: Drawable, @StringRes labelId: Int) {
        this.icon = icon
        this.labelId = labelId
    }

    /**
     * Indicate whether the item is movable.
     *
     * @return `true` if the item is movable, `false` otherwise.
     */
    /**
     * Indicate if the item is movable.
     *
     * @param isMovable Define the movable state of the item.
     */
    var isMovable = true

    /**
     * Indicate if the badge should animate when it appears, disappears or when the text changes
     * @return whether the badge should animate.
     */
    /**
     * Sets whether the badge should animate when it appears, disappears or when the text changes
     *
     * @param animateBadge whether the badge should animate
     */
    var animateBadge = true

    /**
     * Indicate whether the inactive icon associated with this item is customized.
     *
     * @return **true** if an inactive icon has been set, **false** otherwise.
     */
    fun isInactiveIconAvailable(): Boolean {
        // A zero resource ID counts as unset, so either a resource ID or a drawable marks a custom
        // inactive icon.
        return inactiveIconId != 0 || inactiveIcon != null
    }

    override fun toString(): String {
        return if (name != null) {
            "BottomNavigationItem " + name!!
        } else super.toString()
    }

    /**
     * Get the icon corresponding to the current state of the item (active or inactive),
     * tinted with the color of that state.
     *
     * @param context A context.
     * @return The tinted icon to use, corresponding to the item current state.
     * @see BottomNavigationItem.getActiveColor
     * @see BottomNavigationItem.getInactiveColor
     */
    fun getCurrentIcon(context: Context): Drawable? {
        // Returns null when the current state has no icon. Otherwise the icon is tinted with that
        // state's color, which is transparent when no color was set.
        return if (isSelected) {
            val icon = getActiveIcon(context)
            if (icon != null) tintDrawable(context, icon, getActiveColor(context)) else null
        } else {
            val icon = getInactiveIcon(context)
            if (icon != null) tintDrawable(context, icon, getInactiveColor(context)) else null
        }
    }

    /**
     * @param context A context.
     * @return The title's associated string.
     */
    internal fun getLabel(context: Context): String? {
        // A non-zero labelId wins over label, so setting both shows the resource string.
        return if (labelId != 0) context.getString(labelId) else label
    }

    /**
     * @param context A context.
     * @return The bottom navigation item active icon.
     */
    internal fun getActiveIcon(context: Context): Drawable? {
        // A non-zero iconId wins over the icon drawable. The resource is loaded again on every
        // call.
        return if (iconId != 0) {
            ContextCompat.getDrawable(context, iconId)
        } else icon
    }

    /**
     * @param context A context.
     * @return The bottom navigation item inactive icon.
     */
    internal fun getInactiveIcon(context: Context): Drawable? {
        // Without a custom inactive icon, the active icon is reused and only the tint tells the
        // states apart.
        return if (!isInactiveIconAvailable()) {
            getActiveIcon(context)
        } else if (inactiveIconId != 0) {
            ContextCompat.getDrawable(context, inactiveIconId)
        } else {
            inactiveIcon
        }
    }

    /**
     * @param context A context.
     * @return The bottom navigation item active color.
     */
    internal fun getActiveColor(context: Context): Int {
        // Precedence is resource ID, then hex code, then Int, then transparent. An activeColor of
        // 0 is the same value as Color.TRANSPARENT, so it reads as unset. Color.parseColor throws
        // IllegalArgumentException for a code it cannot parse, such as "red1".
        return if (activeColorId != 0) {
            ContextCompat.getColor(context, activeColorId)
        } else if (!activeColorCode.isNullOrEmpty()) {
            Color.parseColor(activeColorCode)
        } else if (activeColor != 0) {
            activeColor
        } else {
            Color.TRANSPARENT
        }
    }

    /**
     * @param context A context.
     * @return The bottom navigation item inactive color.
     */
    internal fun getInactiveColor(context: Context): Int {
        // Same precedence as getActiveColor, applied to the inactive values.
        return if (inactiveColorId != 0) {
            ContextCompat.getColor(context, inactiveColorId)
        } else if (!inactiveColorCode.isNullOrEmpty()) {
            Color.parseColor(inactiveColorCode)
        } else if (inactiveColor != 0) {
            inactiveColor
        } else {
            Color.TRANSPARENT
        }
    }

    /**
     * Shows the BottomNavigationItem's badge with an optionally animated appearance.
     */
    fun showBadge(badgeText: String? = null) {
        // Passing null keeps the previous text, so showBadge() re-shows the last text. Before any
        // text is set, that is an empty string.
        this.badgeText = badgeText ?: this.badgeText
        val badgeView = badgeTextView

        // The view is touched only when it is hidden, flagged hidden, or showing other text. A
        // repeat call with the same text does not restart the animation.
        if (badgeView != null && (badgeView.visibility != View.VISIBLE || !badgeIsVisible || badgeView.text != this.badgeText)) {
            if (animateBadge) {
                // Starts from zero scale so the badge grows to full size over ANIMATION_DURATION.
                badgeView.scaleX = 0f
                badgeView.scaleY = 0f
                badgeView.text = this.badgeText
                badgeView.visibility = View.VISIBLE
                val animator = ViewCompat.animate(badgeView)
                // Drops the listener hideBadge installs before the cancel, so neither the cancel of
                // its shrink nor the end of this grow animation sets the badge GONE.
                animator.setListener(null)
                // Stops a running animation on this view before the new one is configured.
                animator.cancel()
                animator.setDuration(ANIMATION_DURATION)
                animator.scaleX(1f).scaleY(1f)
                animator.start()
            } else {
                // Resets scale because an earlier animated hide can leave the view at zero scale.
                badgeView.scaleX = 1f
                badgeView.scaleY = 1f
                badgeView.text = this.badgeText
                badgeView.visibility = View.VISIBLE
            }
            //don't bother initializing visibility if we don't have a badge TextView bound to update
        }
        // Set even when no view is bound, so a later bindBadgeView shows the badge.
        badgeIsVisible = true
    }

    /**
     * Hides the BottomNavigationItem's badge with an optionally animated appearance.
     */
    fun hideBadge() {
        // Recorded before the view check, so a view bound later starts hidden.
        badgeIsVisible = false
        val badgeView = badgeTextView
        if (badgeView != null) {
            if (animateBadge) {
                val animator = ViewCompat.animate(badgeView)
                animator.cancel()
                animator.setDuration(ANIMATION_DURATION)
                animator.scaleX(0f).scaleY(0f)
                animator.setListener(object : ViewPropertyAnimatorListener {
                    override fun onAnimationStart(view: View) {}

                    // The view becomes GONE only after it has shrunk to zero, so the shrink stays
                    // visible.
                    override fun onAnimationEnd(view: View) {
                        view.visibility = View.GONE
                    }

                    // A cancelled shrink also ends GONE, so an interrupted hide never leaves a
                    // half-scaled visible badge.
                    override fun onAnimationCancel(view: View) {
                        view.visibility = View.GONE
                    }
                })
                animator.start()
            } else {
                badgeView.visibility = View.GONE
            }
        }
    }

    /**
     * Sets the TextView that this BottomNavigationItem should use to display its badge text.
     */
    fun bindBadgeView(badgeView: TextView?) {
        // A null argument is ignored and any previously bound view stays bound.
        badgeView?.let {
            badgeTextView = it
            // Shape and text color are applied only here. A later setBadgeShape does not restyle
            // an already bound view.
            it.background = getBadgeDrawable(badgeView.context)
            it.setTextColor(badgeTextColor)

            if (badgeIsVisible) {
                // Re-applies the stored text and visibility to the newly bound view.
                showBadge()
            } else {
                //a bound badge is GONE by default.
                //Visibility of the underlying TextView is managed by this class, not the consumer, so we must initialize here
                it.visibility = View.GONE
                hideBadge()
            }
        }
    }

    /**
     * Returns the drawable suitable for use in this badge. By default, returns a [RoundShape]
     * @param context A context.
     */
    protected open fun getBadgeDrawable(context: Context): Drawable {
        // Falls back to a RoundShape when no badge shape has been set.
        return ShapeDrawable(badgeShape ?: RoundShape())
    }

    companion object {
        /**
         * Milliseconds, shared by the show and hide animations.
         */
        private const val ANIMATION_DURATION = 300L
    }

    /**
     * The badge shape
     */
    private var badgeShape: BadgeShape? = null

    /**
     * Retrieves the badge shape for this badge. If not set, this will return null.
     * @return shape
     */
    fun getBadgeShape(): BadgeShape? {
        return badgeShape
    }
    /**
     * Sets the badge shape
     * @param shape shape to be used
     */
    fun setBadgeShape(shape: BadgeShape?) {
        badgeShape = shape
    }

    /**
     * The badge text color
     */
    private var badgeTextColor = Color.WHITE
    /**
     * The badge's text
     */
    private var badgeText = ""
    /**
     * Is the badge visible? Keeps track of whether we want to appear visible, even if we lack a badge TextView to show on.
     */
    private var badgeIsVisible = false
    /**
     * Reference to the bound badge TextView. Null if the BottomNavigationItem has not been bound to one.
     */
    private var badgeTextView: TextView? = null

}
