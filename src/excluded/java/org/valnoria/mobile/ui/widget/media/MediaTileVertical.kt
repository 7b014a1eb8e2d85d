/*
 * Shows a vertical media tile: an image, an optional icon, a title, two subtitles with a divider,
 * a label, a progress bar and a menu icon. Construction inflates a fixed layout, looks up its
 * child views and then applies the MediaTile XML attributes through the same public setters
 * callers use afterwards. Most setters forward to one child view and some also set its visibility.
 * The aspect ratio setter checks the value against ACCEPTED_RATIOS and then rewrites the image's
 * dimension ratio in the container's ConstraintLayout.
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

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import org.valnoria.mobile.media.AspectRatio
import org.valnoria.mobile.ui.R
import org.valnoria.mobile.ui.util.LdsDrawableUtil

/**
 * A view which represents a vertical tile containing media (such as an image and a title)
 */
class MediaTileVertical @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the constraints that updateAspectRatio clones, edits and writes back, so it must be
     * assigned before aspectRatio is first set.
     */
    private val containerConstraintLayout: ConstraintLayout
    private val primaryTextView: TextView
    private val secondaryTextView: TextView
    private val tertiaryTextView: TextView
    private val labelTextView: TextView
    val imageView: ImageView
    val iconView: ImageView
    private val dividerView: View
    val progressBar: ProgressBar
    val menuIconView: ImageView

    /**
     * Starts at H_8_5 without running the setter; readAttributes then assigns it during init,
     * which is when the layout first gets a ratio.
     */
    var aspectRatio = AspectRatio.H_8_5
        set(value) {
            // A ratio outside ACCEPTED_RATIOS throws before the field changes, so the stored value
            // and the layout are left as they were.
            if (!ACCEPTED_RATIOS.contains(value)) {
                throw IllegalArgumentException("This aspect ratio cannot be accepted.")
            }
            field = value
            updateAspectRatio()
        }

    /**
     * The getter reads the TextView's current color, so readAttributes can pass it as the fallback
     * and keep the layout's color when the attribute is absent.
     */
    var titleTextColor: Int
        get() {
            return primaryTextView.currentTextColor
        }
        set(value) {
            primaryTextView.setTextColor(value)
        }
    var subtitleTextColor: Int
        get() {
            return secondaryTextView.currentTextColor
        }
        set(value) {
            secondaryTextView.setTextColor(value)
            tertiaryTextView.setTextColor(value)
        }
    /**
     * The getter returns the TextView's size in pixels, while the setter interprets its value as
     * sp.
     */
    var titleTextSize: Float
        get() {
            return primaryTextView.textSize
        }
        set(value) {
            primaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, value)
        }
    var subtitleTextSize: Float
        get() {
            return secondaryTextView.textSize
        }
        set(value) {
            // Both subtitle lines always share one size, and likewise one color and one typeface
            // in the related setters.
            secondaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, value)
            tertiaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, value)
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

    fun setTitle(@StringRes title: Int) {
        primaryTextView.setText(title)
    }

    fun setTitleTextColorId(@ColorRes primaryTextColorId: Int) {
        titleTextColor = ContextCompat.getColor(context, primaryTextColorId)
    }

    fun setTitleFontFamily(fontFamily: String?) {
        // A null family leaves the current typeface unchanged instead of resetting it.
        fontFamily?.let {
            primaryTextView.typeface = Typeface.create(fontFamily, Typeface.NORMAL)
        }
    }

    fun setSubtitle1(subtitle1: CharSequence?) {
        secondaryTextView.text = subtitle1
        // GONE collapses the first subtitle's space when the text is null or empty.
        secondaryTextView.visibility = if (subtitle1.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setSubtitle1(@StringRes subtitle1: Int) {
        secondaryTextView.setText(subtitle1)
        secondaryTextView.visibility = if (subtitle1 == 0) View.GONE else View.VISIBLE
    }

    fun setSubtitle2(subtitle2: CharSequence?) {
        tertiaryTextView.text = subtitle2
        // The second subtitle uses INVISIBLE, so it keeps its space when empty, and the divider is
        // shown or hidden together with it.
        val visibilityInt = if (subtitle2.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        tertiaryTextView.visibility = visibilityInt
        dividerView.visibility = visibilityInt
    }

    fun setSubtitle2(@StringRes subtitle2: Int) {
        tertiaryTextView.setText(subtitle2)
        val visibilityInt = if (subtitle2 == 0) View.INVISIBLE else View.VISIBLE
        tertiaryTextView.visibility = visibilityInt
        dividerView.visibility = visibilityInt
    }

    fun setSubtitleTextColorId(@ColorRes subtitleTextColor: Int) {
        this.subtitleTextColor = ContextCompat.getColor(context, subtitleTextColor)
    }

    fun setSubtitleFontFamily(fontFamily: String?) {
        fontFamily?.let {
            val typeface = Typeface.create(fontFamily, Typeface.NORMAL)
            secondaryTextView.typeface = typeface
            tertiaryTextView.typeface = typeface
        }
    }

    fun setLabel(label: CharSequence?) {
        labelTextView.text = label
        // Visibility is decided from the text the view now holds, so null, empty or
        // whitespace-only labels are all hidden.
        labelTextView.visibility = if (labelTextView.text.isBlank()) View.GONE else View.VISIBLE
    }

    fun setLabel(@StringRes label: Int) {
        labelTextView.setText(label)
        labelTextView.visibility = if (labelTextView.text.isBlank()) View.GONE else View.VISIBLE
    }

    fun setProgress(progress: Int) {
        progressBar.progress = progress
    }

    fun setSecondaryProgress(progress: Int) {
        progressBar.secondaryProgress = progress
    }

    fun setProgressMax(max: Int) {
        progressBar.max = max
    }

    fun setProgressBarColor(@ColorInt color: Int) {
        // SRC_IN replaces the drawables' color while keeping their alpha, so both the determinate
        // and indeterminate styles take the color.
        progressBar.progressDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        progressBar.indeterminateDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    fun setProgressBarVisible(visible: Boolean) {
        progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setMenuIconTint(@ColorInt tintColor: Int) {
        // Tints whatever drawable menuIconView holds at call time; readAttributes calls this
        // during init with a default color.
        LdsDrawableUtil.tintDrawable(menuIconView.drawable, tintColor)
    }

    companion object {
        /**
         * Lists the only ratios the aspectRatio setter accepts.
         */
        val ACCEPTED_RATIOS = arrayOf(
            AspectRatio.H_1_1,
            AspectRatio.H_6_5,
            AspectRatio.H_5_6,
            AspectRatio.H_16_9,
            AspectRatio.H_8_3,
            AspectRatio.H_8_5,
            AspectRatio.H_5_8
        )
    }

    init {
        // Passing true attaches the inflated layout to this view, which is why the findViewById
        // calls below can find its children.
        LayoutInflater.from(context).inflate(R.layout.lds_media_tile_vertical, this, true)

        containerConstraintLayout = findViewById(R.id.containerConstraintLayout)
        primaryTextView = findViewById(R.id.titleTextView)
        secondaryTextView = findViewById(R.id.subtitle1TextView)
        tertiaryTextView = findViewById(R.id.subtitle2TextView)
        labelTextView = findViewById(R.id.labelTextView)
        imageView = findViewById(R.id.imageView)
        iconView = findViewById(R.id.iconImageView)
        dividerView = findViewById(R.id.dividerView)
        progressBar = findViewById(R.id.progressBar)
        menuIconView = findViewById(R.id.menuIcon)

        // The TypedArray is recycled in finally, so it is released even if reading an attribute
        // throws.
        context.theme
            .obtainStyledAttributes(
                attrs,
                R.styleable.MediaTile,
                defStyleAttr, 0
            ).apply {
                try {
                    readAttributes(context, this)
                } finally {
                    recycle()
                }
            }
    }

    @Suppress("SameParameterValue")
    private fun readAttributes(context: Context, typedArray: TypedArray) {

        // Image and icon are set only when a resource is given, so tiles without them keep
        // whatever the layout defines.
        loadImage(context, typedArray)
        loadIcon(context, typedArray)

        // Text sizes are read in pixels and converted to sp
        setTitle(typedArray.getString(R.styleable.MediaTile_title))
        // Each fallback is the view's current value, so absent attributes leave the layout's
        // styling in place.
        titleTextColor = typedArray.getColor(R.styleable.MediaTile_titleTextColor, titleTextColor)
        // getDimension returns pixels, and the division turns them back into sp for the setter;
        // for example, 48px at a scaledDensity of 3 becomes 16sp.
        titleTextSize = typedArray.getDimension(R.styleable.MediaTile_titleTextSize, titleTextSize) / (resources.displayMetrics.scaledDensity)
        setTitleFontFamily(typedArray.getString(R.styleable.MediaTile_titleFontFamily))

        setSubtitle1(typedArray.getString(R.styleable.MediaTile_subtitle1))
        setSubtitle2(typedArray.getString(R.styleable.MediaTile_subtitle2))
        subtitleTextColor = typedArray.getColor(R.styleable.MediaTile_subtitleTextColor, subtitleTextColor)
        subtitleTextSize = typedArray.getDimension(R.styleable.MediaTile_subtitleTextSize, subtitleTextSize) / (resources.displayMetrics.scaledDensity)
        setSubtitleFontFamily(typedArray.getString(R.styleable.MediaTile_subtitleFontFamily))

        setLabel(typedArray.getString(R.styleable.MediaTile_label))

        // The integer attribute is turned into an AspectRatio by fromOrdinal and goes through the
        // setter, so a value outside ACCEPTED_RATIOS throws IllegalArgumentException while the
        // view is being built.
        aspectRatio = AspectRatio.fromOrdinal(
            typedArray.getInteger(
                R.styleable.MediaTile_aspectRatio,
                AspectRatio.H_8_5.ordinal
            )
        )

        // Without these attributes the progress bar falls back to gray_40 and the menu icon to
        // default_icon, so both are always tinted.
        setProgressBarColor(
            typedArray.getColor(
                R.styleable.MediaTile_progressBarColor,
                ContextCompat.getColor(context, R.color.gray_40)
            )
        )
        setMenuIconTint(
            typedArray.getColor(
                R.styleable.MediaTile_menuIconTint,
                ContextCompat.getColor(context, R.color.default_icon)
            )
        )
    }

    private fun loadImage(context: Context, typedArray: TypedArray) {
        val imageResId = typedArray.getResourceId(R.styleable.MediaTile_image, 0)
        // A missing image attribute gives 0 here, and the method returns without touching
        // imageView.
        if (imageResId == 0) return
        // A tint of 0 is treated as no tint, so the drawable is used as loaded.
        val tintColor = typedArray.getColor(R.styleable.MediaTile_imageTint, 0)
        val drawable = if (tintColor != 0) {
            LdsDrawableUtil.getDrawable(context, imageResId).run {
                LdsDrawableUtil.tintDrawable(this, tintColor)
            }
        } else {
            LdsDrawableUtil.getDrawable(context, imageResId)
        }
        setImage(drawable)
    }

    private fun loadIcon(context: Context, typedArray: TypedArray) {
        val iconResId = typedArray.getResourceId(R.styleable.MediaTile_icon, 0)
        if (iconResId == 0) return
        val tintColor = typedArray.getColor(R.styleable.MediaTile_iconTint, 0)
        val drawable = if (tintColor != 0) {
            LdsDrawableUtil.getDrawable(context, iconResId).run {
                LdsDrawableUtil.tintDrawable(this, tintColor)
            }
        } else {
            LdsDrawableUtil.getDrawable(context, iconResId)
        }
        setIcon(drawable)
    }

    private fun updateAspectRatio() {
        ConstraintSet().apply {
            // Cloning copies every existing constraint, so only the image's dimension ratio
            // changes when the set is applied back.
            clone(containerConstraintLayout)
            setDimensionRatio(imageView.id, aspectRatio.dimensionRatio)
            applyTo(containerConstraintLayout)
        }
    }
}
