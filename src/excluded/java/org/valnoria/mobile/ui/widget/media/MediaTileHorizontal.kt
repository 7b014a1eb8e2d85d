/*
 * Builds a horizontal media tile by inflating a fixed layout of image, icon, title, two subtitles,
 * label, divider, progress bar and menu icon, then applying the MediaTile styled attributes to
 * those child views. Every constructor funnels into the three-argument one, which reads the
 * attributes once through readAttributes and recycles them. After that, the public setters write
 * straight to the child views, and some of them also show or hide views based on the text. The
 * image's aspect ratio is kept in the ConstraintLayout and is rewritten whenever aspectRatio is
 * assigned.
 */
package org.valnoria.mobile.ui.widget.media

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import org.valnoria.mobile.media.AspectRatio
import org.valnoria.mobile.ui.R
import org.valnoria.mobile.ui.util.LdsDrawableUtil

class MediaTileHorizontal : FrameLayout {

    /**
     * Must stay above the view properties: Kotlin runs init blocks and property initializers in
     * textual order, so the layout has to be inflated before the findViewById calls below.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.lds_media_tile_horizontal, this)
    }

    private val containerConstraintLayout: ConstraintLayout = findViewById(R.id.containerConstraintLayout)
    private val primaryTextView: TextView = findViewById(R.id.titleTextView)
    private val secondaryTextView: TextView = findViewById(R.id.subtitle1TextView)
    private val tertiaryTextView: TextView = findViewById(R.id.subtitle2TextView)
    private val labelTextView: TextView = findViewById(R.id.labelTextView)
    val imageView: ImageView = findViewById(R.id.imageView)
    val iconView: ImageView = findViewById(R.id.iconImageView)
    private val dividerView: View = findViewById(R.id.dividerView)
    val progressBar: ProgressBar = findViewById(R.id.progressBar)
    val menuIconView: ImageView = findViewById(R.id.menuIcon)

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Property initializers, including the inflation, run before this body, so readAttributes can
     * rely on every child view already existing.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.MediaTile, defStyleAttr, 0)
        // The try/finally recycles the TypedArray even if applying an attribute throws, for
        // example on a rejected aspect ratio.
        try {
            readAttributes(context, a)
        } finally {
            a.recycle()
        }
    }

    /**
     * The getter and setter both work on the title view alone.
     */
    var titleTextColor: Int
        get() = primaryTextView.currentTextColor
        set(titleTextColor) {
            primaryTextView.setTextColor(titleTextColor)
        }

    /**
     * The getter reads only the first subtitle, while the setter keeps both subtitle views the
     * same colour.
     */
    var subtitleTextColor: Int
        get() = secondaryTextView.currentTextColor
        set(subtitleTextColor) {
            secondaryTextView.setTextColor(subtitleTextColor)
            tertiaryTextView.setTextColor(subtitleTextColor)
        }

    /**
     * The setter takes sp, but TextView.textSize reads back in px, so a value read here has to be
     * converted before it is set again.
     */
    var titleTextSize: Float
        get() = primaryTextView.textSize
        set(textSize) {
            primaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        }

    var subtitleTextSize: Float
        get() = secondaryTextView.textSize
        set(textSize) {
            secondaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            tertiaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        }

    /**
     * The initializer fills the backing field without running the setter, so the constraint layout
     * is not touched until readAttributes assigns a ratio.
     */
    var aspectRatio: AspectRatio = AspectRatio.W_8_5
        set(aspectRatio) {
            // Only the six ratios in ACCEPTED_RATIOS are allowed; any other value leaves the field
            // unchanged and throws.
            if (aspectRatio in ACCEPTED_RATIOS) {
                field = aspectRatio
                updateAspectRatio()
            } else {
                throw IllegalArgumentException("This aspect ratio cannot be accepted.")
            }
        }

    fun setImage(image: Drawable?) {
        imageView.setImageDrawable(image)
    }

    fun setIcon(icon: Drawable?) {
        iconView.setImageDrawable(icon)
    }

    fun setTitle(title: CharSequence?) {
        primaryTextView.text = title
    }

    fun setTitle(resId: Int) {
        primaryTextView.setText(resId)
    }

    fun setTitleTextColorId(@ColorRes resId: Int) {
        titleTextColor = ContextCompat.getColor(context, resId)
    }

    fun setTitleFontFamily(family: String?) {
        family?.let {
            primaryTextView.typeface = Typeface.create(it, Typeface.NORMAL)
        }
    }

    fun setSubtitle1(subtitle1: CharSequence?) {
        secondaryTextView.text = subtitle1
        // Null and empty text both hide the view, so it takes no space in the layout.
        secondaryTextView.visibility = if (subtitle1.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setSubtitle1(resId: Int) {
        // A resId of 0 means no text: it clears and hides the view instead of resolving a
        // resource.
        if (resId == 0) secondaryTextView.text = null else secondaryTextView.setText(resId)
        secondaryTextView.visibility = if (resId == 0) View.GONE else View.VISIBLE
    }

    fun setSubtitle2(subtitle2: CharSequence?) {
        tertiaryTextView.text = subtitle2
        tertiaryTextView.visibility = if (subtitle2.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The divider is shown and hidden together with the second subtitle, so it only appears
        // while that line has text.
        dividerView.visibility = if (subtitle2.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setSubtitle2(resId: Int) {
        if (resId == 0) tertiaryTextView.text = null else tertiaryTextView.setText(resId)
        tertiaryTextView.visibility = if (resId == 0) View.GONE else View.VISIBLE
        dividerView.visibility = if (resId == 0) View.GONE else View.VISIBLE
    }

    fun setSubtitleTextColorId(@ColorRes resId: Int) {
        subtitleTextColor = ContextCompat.getColor(context, resId)
    }

    fun setSubtitleFontFamily(family: String?) {
        if (family != null) {
            val typeface = Typeface.create(family, Typeface.NORMAL)
            secondaryTextView.typeface = typeface
            tertiaryTextView.typeface = typeface
        }
    }

    fun setLabel(label: CharSequence?) {
        labelTextView.text = label
        // Checks the view's stored text rather than the argument, so null, empty and
        // whitespace-only labels all hide the view.
        labelTextView.visibility = if (labelTextView.text.isNotBlank()) View.VISIBLE else View.GONE
    }

    fun setLabel(resId: Int) {
        labelTextView.setText(resId)
        labelTextView.visibility = if (labelTextView.text.isNotBlank()) View.VISIBLE else View.GONE
    }

    fun setProgress(progress: Int) {
        progressBar.progress = progress
    }

    fun setSecondaryProgress(secondaryProgress: Int) {
        progressBar.secondaryProgress = secondaryProgress
    }

    fun setProgressMax(progressMax: Int) {
        progressBar.max = progressMax
    }

    fun setProgressBarColor(progressBarColor: Int) {
        // SRC_IN recolours both the determinate and indeterminate drawables while keeping their
        // shapes, so the colour holds in either mode.
        progressBar.progressDrawable.setColorFilter(progressBarColor, PorterDuff.Mode.SRC_IN)
        progressBar.indeterminateDrawable.setColorFilter(progressBarColor, PorterDuff.Mode.SRC_IN)
    }

    fun setProgressBarVisible(visible: Boolean) {
        progressBar.visibility = if (visible) VISIBLE else GONE
    }

    fun setMenuIconTint(menuIconTint: Int) {
        LdsDrawableUtil.tintDrawable(menuIconView.drawable, menuIconTint)
    }

    private fun readAttributes(context: Context, typedArray: TypedArray) {
        // Each fallback below is the value the view already has from the inflated layout, so
        // attributes left unset keep the layout's styling.
        loadImage(context, typedArray)
        loadIcon(context, typedArray)
        setTitle(typedArray.getString(R.styleable.MediaTile_title))
        titleTextColor = typedArray.getColor(R.styleable.MediaTile_titleTextColor, titleTextColor)
        // Dimensions come back in px; the text size setters expect sp
        titleTextSize = typedArray.getDimension(R.styleable.MediaTile_titleTextSize, titleTextSize) / resources.displayMetrics.scaledDensity
        // A missing font family gives null, which the setter ignores, keeping the layout's
        // typeface.
        setTitleFontFamily(typedArray.getString(R.styleable.MediaTile_titleFontFamily))
        setSubtitle1(typedArray.getString(R.styleable.MediaTile_subtitle1))
        setSubtitle2(typedArray.getString(R.styleable.MediaTile_subtitle2))
        subtitleTextColor = typedArray.getColor(R.styleable.MediaTile_subtitleTextColor, subtitleTextColor)
        subtitleTextSize = typedArray.getDimension(R.styleable.MediaTile_subtitleTextSize, subtitleTextSize) / resources.displayMetrics.scaledDensity
        setSubtitleFontFamily(typedArray.getString(R.styleable.MediaTile_subtitleFontFamily))
        setLabel(typedArray.getString(R.styleable.MediaTile_label))
        // Assigning through the setter applies the ratio to the layout, and an attribute value
        // outside ACCEPTED_RATIOS makes construction fail.
        aspectRatio = AspectRatio.fromOrdinal(typedArray.getInteger(R.styleable.MediaTile_aspectRatio, AspectRatio.W_8_5.ordinal))
        setProgressBarColor(typedArray.getColor(R.styleable.MediaTile_progressBarColor, ContextCompat.getColor(context, R.color.gray_40)))
        setMenuIconTint(typedArray.getColor(R.styleable.MediaTile_menuIconTint, ContextCompat.getColor(context, R.color.default_icon)))
    }

    private fun loadImage(context: Context, typedArray: TypedArray) {
        // 0 means the attribute is absent; the image then stays as the layout defines it.
        val drawableResId = typedArray.getResourceId(R.styleable.MediaTile_image, 0)
        if (drawableResId == 0) return
        // A tint of 0 is treated as no tint, so a fully transparent tint colour can't be requested
        // this way.
        val tint = typedArray.getColor(R.styleable.MediaTile_imageTint, 0)
        var drawable: Drawable = LdsDrawableUtil.getDrawable(context, drawableResId)
        if (tint != 0) {
            drawable = LdsDrawableUtil.tintDrawable(drawable, tint)
        }
        setImage(drawable)
    }

    private fun loadIcon(context: Context, typedArray: TypedArray) {
        // Same rules as loadImage: a missing icon resource leaves the view as it is, and a tint of
        // 0 skips tinting.
        val drawableResId = typedArray.getResourceId(R.styleable.MediaTile_icon, 0)
        if (drawableResId == 0) return
        val tint = typedArray.getColor(R.styleable.MediaTile_iconTint, 0)
        var drawable: Drawable = LdsDrawableUtil.getDrawable(context, drawableResId)
        if (tint != 0) {
            drawable = LdsDrawableUtil.tintDrawable(drawable, tint)
        }
        setIcon(drawable)
    }

    private fun updateAspectRatio() {
        // Cloning the live constraints means only the image's dimension ratio changes, and every
        // other constraint in the container is written back unchanged. For example, W_16_9 sets
        // the image's ratio from AspectRatio.dimensionRatio.
        val constraintSet = ConstraintSet()
        constraintSet.clone(containerConstraintLayout)
        constraintSet.setDimensionRatio(imageView.id, aspectRatio.dimensionRatio)
        constraintSet.applyTo(containerConstraintLayout)
    }

    companion object {
        /**
         * Also used by the aspectRatio setter to check values, so any ratio added here becomes
         * valid at once.
         */
        val ACCEPTED_RATIOS = arrayOf(AspectRatio.W_6_5, AspectRatio.W_5_6, AspectRatio.W_16_9, AspectRatio.W_8_3, AspectRatio.W_8_5, AspectRatio.W_5_8)
    }

}
