/*
 * A section header row with a label, a divider line and one action, shown either as text or as an
 * icon but not both. Child views are looked up lazily on first use, after init has inflated the
 * layout. Every change to the action icon, its tint or the action text runs updateActionText. That
 * method recolors the text, shows or hides it, and throws IllegalStateException when text and icon
 * are both set. XML attributes are applied once at construction through the same setters. A
 * data-binding adapter exposes the action click as onActionClick.
 */
package org.valnoria.mobile.ui.widget.list

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic
import org.valnoria.mobile.ui.R
import org.valnoria.mobile.ui.util.LdsDrawableUtil

class SectionHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Each lookup runs once, on first access. !! turns a missing view id into a
     * NullPointerException rather than a null property.
     */
    val labelTextView: TextView by lazy { findViewById<TextView>(R.id.labelTextView)!! }
    val actionIconImageView: ImageView by lazy { findViewById<ImageView>(R.id.actionIconImageView)!! }
    val actionTextView: TextView by lazy { findViewById<TextView>(R.id.actionTextView)!! }
    val lineView: View by lazy { findViewById<View>(R.id.lineView)!! }

    /**
     * Null or blank keeps the action text view hidden.
     */
    private var actionText: String? = null

    // Declared before init, whose attributes set them, so that their initial 0 does not undo it.
    var actionIconResId: Int = 0
        set(@DrawableRes resId) {
            // Draws or hides the icon with the current tint, then rechecks the text-versus-icon
            // rule in updateActionText.
            field = resId
            setImageResource(actionIconImageView, resId, actionTint)
            updateActionText()
        }

    var actionTint: Int = 0
        set(@ColorInt color) {
            // Recolors the action text. The icon is redrawn with the new color only when one is
            // set.
            field = color
            updateActionText()
            if (actionIconResId != 0) {
                setImageResource(actionIconImageView, actionIconResId, color)
            }
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.lds_section_header, this)
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SectionHeader,
            defStyleAttr,
            0
        ).apply {
            try {
                readAttributes(this)
            } finally {
                recycle()
            }
        }
    }

    //region Set Attributes
    var actionTextColor: Int
        get() = actionTextView.currentTextColor
        set(@ColorInt color) {
            actionTextView.setTextColor(color)
        }

    var labelTextColor: Int
        get() = labelTextView.currentTextColor
        set(@ColorInt color) {
            labelTextView.setTextColor(color)
        }

    private fun setActionText(actionText: String?) {
        // Skips the update when the text is unchanged.
        if (this.actionText != actionText) {
            this.actionText = actionText
            updateActionText()
        }
    }

    /**
     * Missing color attributes fall back to the views' current colors. A missing actionTint
     * becomes Color.TRANSPARENT, which is 0, so the text color is left alone. Supplying both
     * actionIcon and action throws from updateActionText.
     */
    private fun readAttributes(typedArray: TypedArray) {
        actionIconResId = typedArray.getResourceId(R.styleable.SectionHeader_actionIcon, 0)
        actionTint = typedArray.getColor(R.styleable.SectionHeader_actionTint, Color.TRANSPARENT)
        setLabel(typedArray.getString(R.styleable.SectionHeader_label))
        setActionText(typedArray.getString(R.styleable.SectionHeader_action))
        labelTextColor = typedArray.getColor(R.styleable.SectionHeader_labelTextColor, labelTextColor)
        // labelTextColor is assigned first so this default sees it. With only
        // labelTextColor=#FF0000 set, the line is also red.
        setLineColor(typedArray.getColor(R.styleable.SectionHeader_lineColor, labelTextColor))
        // Applied after actionTint, so an explicit actionTextColor wins here. A missing one keeps
        // the current color, which may already be the tint. Later updateActionText calls reapply
        // any non-zero tint.
        actionTextColor = typedArray.getColor(R.styleable.SectionHeader_actionTextColor, actionTextColor)
    }

    fun setLineColor(@ColorInt color: Int) {
        lineView.setBackgroundColor(color)
    }

    fun setActionTextColorId(@ColorRes colorId: Int) {
        actionTextColor = ContextCompat.getColor(context, colorId)
    }

    fun setLabelTextColorId(@ColorRes colorId: Int) {
        labelTextColor = ContextCompat.getColor(context, colorId)
    }

    /**
     * Uses the color resource as a background drawable instead of resolving it to a color int as
     * the other Id setters do.
     */
    fun setLineColorId(@ColorRes colorId: Int) {
        lineView.setBackgroundResource(colorId)
    }
    //endregion

    //region ActionText
    fun setLabel(label: CharSequence?) {
        labelTextView.text = label
    }

    fun setLabel(@StringRes resId: Int) {
        labelTextView.setText(resId)
    }

    fun setAction(action: CharSequence?) {
        // Null becomes an empty string, which is blank and hides the action text view.
        action?.toString().orEmpty().let { actionText ->
            setActionText(actionText)
        }
    }

    fun setAction(@StringRes resId: Int) {
        setActionText(context.getString(resId))
    }

    /**
     * One listener serves both the icon and the text, replacing any earlier click listeners on
     * those views.
     */
    fun setOnActionClickListener(listener: () -> Unit) {
        actionIconImageView.setOnClickListener { listener() }
        actionTextView.setOnClickListener { listener() }
    }

    private fun updateActionText() {
        val tint = actionTint
        // A tint of 0 keeps the text color set before, such as actionTextColor.
        if (tint != 0) {
            actionTextView.setTextColor(ColorStateList.valueOf(tint))
        }
        actionTextView.text = actionText
        actionTextView.visibility = if (!actionText.isNullOrBlank()) VISIBLE else GONE

        if (!actionText.isNullOrBlank() && actionIconResId != 0) {
            throw IllegalStateException("Cannot set both action text and icon.")
        }
    }

    private fun setImageResource(
        imageView: ImageView,
        @DrawableRes resId: Int,
        @ColorInt tint: Int = 0,
        hiddenVisibility: Int = GONE
    ) {
        if (resId != 0) {
            imageView.setImageDrawable(
                if (tint != 0) LdsDrawableUtil.tintDrawable(LdsDrawableUtil.getDrawable(context, resId), tint)
                else LdsDrawableUtil.getDrawable(context, resId)
            )
        }

        // Shown when a drawable was set; otherwise set to hiddenVisibility, which defaults to
        // GONE.
        imageView.visibility = if (resId != 0) View.VISIBLE else hiddenVisibility
    }
    //endregion

    companion object {
        /**
         * Data-binding layouts bind the onActionClick attribute here. The listener receives the
         * SectionHeader itself as its view, not the icon or text that was tapped.
         */
        @BindingAdapter("onActionClick")
        @JvmStatic
        fun setOnActionClickListener(sectionHeader: SectionHeader, listener: View.OnClickListener) {
            sectionHeader.setOnActionClickListener { listener.onClick(sectionHeader) }
        }
    }

}
