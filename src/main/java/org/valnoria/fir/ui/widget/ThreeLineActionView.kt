/*
 * Compound view showing a label, a content line, a secondary content line and up to two tinted
 * action icons, set either from XML attributes or from code. The constructor inflates the child
 * views, passes each styled attribute through the same public setters, and then recycles the
 * array. Each icon's drawable id and tint are separate properties, and setting either one redraws
 * that icon with the other's current value, so they can be assigned in any order.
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

class ThreeLineActionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Looked up on first access, which works only after init has inflated the layout; the !!
     * throws if the layout lacks the id.
     */
    val primaryAction: ImageView by lazy { findViewById<ImageView>(R.id.primaryActionImageView)!! }
    val secondaryAction: ImageView by lazy { findViewById<ImageView>(R.id.actionImageView2)!! }
    /**
     * Fallback tint, resolved once and used whenever the tint is 0.
     */
    private val accentColor: Int by lazy { ContextCompat.getColor(context, R.color.accent) }

    /**
     * Null is stored as 0, which hides the icon; the current tint is reapplied.
     */
    var primaryActionIconResId: Int? = 0
        set(value) {
            field = value ?: 0
            primaryAction.setImageResource(value ?: 0, primaryActionIconTint)
        }
    /**
     * Because 0 means the accent color, a fully transparent tint cannot be chosen here.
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
        // Must come before reading attributes, since every setter called there looks up the
        // inflated children.
        LayoutInflater.from(context).inflate(R.layout.widget_three_line_action_view, this)
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ThreeLineActionView, defStyleAttr, 0)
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

    fun setSecondaryContent(title: CharSequence?) {
        findViewById<TextView>(R.id.secondaryTextView)!!.text = title
    }

    fun setSecondaryContent(@StringRes resId: Int) {
        findViewById<TextView>(R.id.secondaryTextView)!!.setText(resId)
    }

    fun setContent(@StringRes resId: Int) {
        findViewById<TextView>(R.id.contentTextView)!!.setText(resId)
    }

    private fun readAttributes(typedArray: TypedArray) {
        // The raw indices are positions in the R.styleable.ThreeLineActionView array, so they must
        // follow that declaration's order; missing strings come back as null.
        setLabel(typedArray.getString(1))
        setContent(typedArray.getString(0))
        setSecondaryContent(typedArray.getString(6))
        // An absent attribute yields 0. The icon is first drawn with the accent color, and the
        // tint assignment that follows redraws it with the declared color, if there is one.
        primaryActionIconResId = typedArray.getResourceId(2, 0)
        primaryActionIconTint = typedArray.getColor(3, 0)
        secondaryActionIconResId = typedArray.getResourceId(4, 0)
        secondaryActionIconTint = typedArray.getColor(5, 0)
    }

    // Hides the image when no drawable is given; tints with the accent color unless a tint is set
    private fun ImageView.setImageResource(@DrawableRes drawableResId: Int, @ColorInt tintResId: Int = 0) {
        // With id 0 the old drawable stays set but the view becomes GONE and takes no space; with
        // a nonzero id and a tint of 0, the drawable is loaded and tinted with accentColor.
        if (drawableResId != 0) {
            val drawable = LdsDrawableUtil.getDrawable(this@ThreeLineActionView.context, drawableResId)
            setImageDrawable(LdsDrawableUtil.tintDrawable(drawable, if (tintResId == 0) accentColor else tintResId))
        }
        visibility = if (drawableResId == 0) View.GONE else View.VISIBLE
    }
}
