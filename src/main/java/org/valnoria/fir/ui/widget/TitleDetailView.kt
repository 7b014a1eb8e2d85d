/*
 * Compound view with a label, a content line and two optional action icons, configured from XML
 * attributes or from code. Inflation happens first in the constructor, so the lazily found
 * children exist before the attribute values are applied through the public setters. Each icon
 * keeps its drawable id and its tint as separate properties, and writing either one reapplies both
 * to the image.
 */
package org.valnoria.fir.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import org.valnoria.fir.R
import org.valnoria.mobile.ui.util.LdsDrawableUtil

class TitleDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved lazily, so first access must follow inflation; the !! fails if the layout has no
     * such id.
     */
    val primaryAction: ImageView by lazy { findViewById<ImageView>(R.id.primaryActionImageView)!! }
    val secondaryAction: ImageView by lazy { findViewById<ImageView>(R.id.actionImageView2)!! }
    /**
     * Used as the tint whenever no nonzero tint is set.
     */
    private val accentColor: Int by lazy { ContextCompat.getColor(context, R.color.accent) }

    /**
     * Assigning null or 0 hides the primary icon.
     */
    var primaryActionIconResId: Int? = 0
        set(value) {
            field = value ?: 0
            primaryAction.setImageResource(value ?: 0, primaryActionIconTint)
        }
    /**
     * Reapplies the current primary icon, so a tint set before the icon still takes effect once
     * the icon arrives.
     */
    var primaryActionIconTint: Int = 0
        set(value) {
            field = value
            primaryAction.setImageResource(primaryActionIconResId ?: 0, value)
        }

    var secondaryActionIconResId: Int? = 0
        set(value) {
            field = value ?: 0
            secondaryAction.setImageResource(value ?: 0, secondaryActionIconTint)
        }
    var secondaryActionIconTint: Int = 0
        set(value) {
            field = value
            secondaryAction.setImageResource(secondaryActionIconResId ?: 0, value)
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.title_detail_view, this)
        // Uses the theme, so values from defStyleAttr are honoured; the default style resource is
        // 0.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.TitleDetailView, defStyleAttr, 0)
        try {
            readAttributes(typedArray)
        } finally {
            typedArray.recycle()
        }
    }

    fun setLabel(title: CharSequence?) {
        findViewById<TextView>(R.id.labelTextView)!!.text = title
    }

    fun setLabel(@StringRes resId: Int) {
        findViewById<TextView>(R.id.labelTextView)!!.setText(resId)
    }

    fun setContent(title: CharSequence?) {
        findViewById<TextView>(R.id.contentTextView)!!.text = title
    }

    fun setContent(@StringRes resId: Int) {
        findViewById<TextView>(R.id.contentTextView)!!.setText(resId)
    }

    /**
     * The indices refer to positions in R.styleable.TitleDetailView and must stay in step with it.
     */
    private fun readAttributes(typedArray: TypedArray) {
        setLabel(typedArray.getString(1))
        setContent(typedArray.getString(0))
        // Missing drawable or color attributes read as 0, which leaves that icon hidden or
        // accent-tinted.
        primaryActionIconResId = typedArray.getResourceId(2, 0)
        primaryActionIconTint = typedArray.getColor(3, 0)
        secondaryActionIconResId = typedArray.getResourceId(4, 0)
        secondaryActionIconTint = typedArray.getColor(5, 0)
    }

    // Hides the image when no drawable is given; tints with the accent color unless a tint is set
    private fun ImageView.setImageResource(@DrawableRes drawableResId: Int, @ColorInt tintResId: Int = 0) {
        // For example, a nonzero id with tint 0 is drawn in accentColor, and id 0 skips loading
        // and sets the view to GONE.
        if (drawableResId != 0) {
            val drawable = LdsDrawableUtil.getDrawable(this@TitleDetailView.context, drawableResId)
            setImageDrawable(LdsDrawableUtil.tintDrawable(drawable, if (tintResId == 0) accentColor else tintResId))
        }
        visibility = if (drawableResId == 0) View.GONE else View.VISIBLE
    }
}
