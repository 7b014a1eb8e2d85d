/*
 * A material card that inflates the vertical media layout into itself and exposes setters for its
 * title, two subtitle lines, label, image, icon, progress bar and menu icon. The constructor reads
 * the MediaCard styleable once and feeds each value through those setters, so attributes and code
 * calls end up with the same visibility and tint behaviour. The label hides itself when blank, and
 * the divider follows only the second subtitle. A menu icon tint is stored at the end of
 * construction and is reused by every later setIcon call.
 */
package org.valnoria.mobile.ui.widget.media

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.google.android.material.card.MaterialCardView

import org.valnoria.mobile.ui.R
import org.valnoria.mobile.ui.util.LdsDrawableUtil

class MediaCardVertical @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * Null only during init before setMenuIconTint runs. That call always passes a colour, falling
     * back to default_icon when the attribute is missing.
     */
    private var menuIconTint: Int? = null

    private val primaryTextView: TextView
    private val secondaryTextView: TextView
    private val tertiaryTextView: TextView
    private val labelTextView: TextView
    /**
     * These views are public, so changes made directly on them skip the visibility and tint
     * handling in the setters below.
     */
    val imageView: ImageView
    val iconView: ImageView
    private val dividerView: View
    val progressBar: ProgressBar
    val menuIconView: ImageView

    init {
        // Inflation has to come before the findViewById calls. A missing id makes the matching !!
        // throw during construction.
        View.inflate(context, R.layout.lds_media_card_vertical, this)

        primaryTextView = findViewById<TextView>(R.id.titleTextView)!!
        secondaryTextView = findViewById<TextView>(R.id.subtitle1TextView)!!
        tertiaryTextView = findViewById<TextView>(R.id.subtitle2TextView)!!
        labelTextView = findViewById<TextView>(R.id.labelTextView)!!
        imageView = findViewById<ImageView>(R.id.imageView)!!
        iconView = findViewById<ImageView>(R.id.iconImageView)!!
        dividerView = findViewById<View>(R.id.dividerView)!!
        progressBar = findViewById<ProgressBar>(R.id.progressBar)!!
        menuIconView = findViewById<ImageView>(R.id.menuIcon)!!

        // The array is recycled in finally so it is released even when an attribute read throws.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.MediaCard, defStyleAttr, 0)
        try {
            readAttributes(context, typedArray)
        } finally {
            typedArray.recycle()
        }
    }

    var titleTextColor: Int
        get() = primaryTextView.currentTextColor
        set(value) {
            primaryTextView.setTextColor(value)
        }

    /**
     * One colour covers both subtitle lines. The getter reports the first line, which matches the
     * second while colours are set only through this property.
     */
    var subtitleTextColor: Int
        get() = secondaryTextView.currentTextColor
        set(value) {
            secondaryTextView.setTextColor(value)
            tertiaryTextView.setTextColor(value)
        }

    fun setImage(image: Drawable?) {
        imageView.setImageDrawable(image)
    }

    fun setIcon(icon: Drawable?) {
        iconView.setImageDrawable(icon)
        // The stored tint is applied to the drawable now in the icon view. Icons loaded from XML
        // miss it because loadIcon runs before setMenuIconTint.
        menuIconTint?.let { menuIconTint ->
            LdsDrawableUtil.tintDrawable(iconView.drawable, menuIconTint)
        }
    }

    fun setTitle(title: CharSequence?) {
        primaryTextView.text = title
    }

    fun setTitle(resId: Int) {
        primaryTextView.setText(resId)
    }

    fun setTitleTextColorId(colorId: Int) {
        titleTextColor = ContextCompat.getColor(context, colorId)
    }

    fun setTitleFontFamily(fontFamily: String?) {
        fontFamily?.let {
            // Style 0 is Typeface.NORMAL. A null family leaves the typeface unchanged instead of
            // resetting it.
            val typeface = Typeface.create(fontFamily, 0)
            primaryTextView.typeface = typeface
        }
    }

    fun setSubtitle1(subtitle1: CharSequence?) {
        secondaryTextView.text = subtitle1
    }

    fun setSubtitle1(resId: Int) {
        secondaryTextView.setText(resId)
    }

    fun setSubtitle2(subtitle2: CharSequence?) {
        setTertiaryText(subtitle2)
    }

    fun setSubtitle2(resId: Int) {
        setTertiaryText(resId)
    }

    fun setSubtitleTextColorId(colorId: Int) {
        subtitleTextColor = ContextCompat.getColor(context, colorId)
    }

    fun setSubtitleFontFamily(fontFamily: String?) {
        fontFamily?.let {
            val typeface = Typeface.create(fontFamily, 0)
            secondaryTextView.typeface = typeface
            tertiaryTextView.typeface = typeface
        }
    }

    fun setLabel(label: CharSequence?) {
        labelTextView.text = label

        // The view's own text is checked because TextView turns null into empty text. A label of
        // "" or "  " ends up GONE.
        val labelText: CharSequence = labelTextView.text
        labelTextView.visibility = if (labelText.isNotBlank()) View.VISIBLE else View.GONE
    }

    fun setLabel(resId: Int) {
        labelTextView.setText(resId)

        val labelText: CharSequence = labelTextView.text
        labelTextView.visibility = if (labelText.isNotBlank()) View.VISIBLE else View.GONE
    }

    fun setProgress(progress: Int) {
        progressBar.progress = progress
    }

    fun setSecondaryProgress(secondaryProgress: Int) {
        progressBar.secondaryProgress = secondaryProgress
    }

    /**
     * Lowering the max clamps the current progress. With progress 80, setProgressMax(50) leaves
     * 50.
     */
    fun setProgressMax(max: Int) {
        progressBar.max = max
    }

    /**
     * The argument is a colour value despite its name. Both the progress and indeterminate
     * drawables get the same SRC_IN filter, and readAttributes always calls this with gray_40 as
     * the fallback.
     */
    fun setProgressBarColor(@ColorInt colorId: Int) {
        progressBar.getProgressDrawable().setColorFilter(colorId, PorterDuff.Mode.SRC_IN)
        progressBar.getIndeterminateDrawable().setColorFilter(colorId, PorterDuff.Mode.SRC_IN)
    }

    fun setProgressBarVisible(visible: Boolean) {
        progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The colour is stored for later setIcon calls and applied to the menu icon's drawable only if
     * one is present.
     */
    fun setMenuIconTint(@ColorInt colorId: Int) {
        menuIconTint = colorId
        menuIconView.drawable?.let {
            LdsDrawableUtil.tintDrawable(it, colorId)
        }
    }

    /**
     * Text colours use the getters as defaults so the layout's colours survive when no attribute
     * is set. setMenuIconTint comes last, so menuIconTint is non-null once construction ends.
     */
    private fun readAttributes(context: Context, typedArray: TypedArray) {
        loadImage(context, typedArray)
        loadIcon(context, typedArray)

        setTitle(typedArray.getString(R.styleable.MediaCard_title))
        titleTextColor = typedArray.getColor(R.styleable.MediaCard_titleTextColor, titleTextColor)
        setTitleFontFamily(typedArray.getString(R.styleable.MediaCard_titleFontFamily))
        setSubtitle1(typedArray.getString(R.styleable.MediaCard_subtitle1))
        setSubtitle2(typedArray.getString(R.styleable.MediaCard_subtitle2))
        subtitleTextColor = typedArray.getColor(R.styleable.MediaCard_subtitleTextColor, subtitleTextColor)
        setSubtitleFontFamily(typedArray.getString(R.styleable.MediaCard_subtitleFontFamily))
        setLabel(typedArray.getString(R.styleable.MediaCard_label))
        setProgressBarColor(typedArray.getColor(R.styleable.MediaCard_progressBarColor, ContextCompat.getColor(context, R.color.gray_40)))
        setMenuIconTint(typedArray.getColor(R.styleable.MediaCard_menuIconTint, ContextCompat.getColor(context, R.color.default_icon)))
    }

    private fun loadImage(context: Context, typedArray: TypedArray) {
        // A resource id of 0 means the attribute is absent, and the layout's drawable is kept.
        val imageResId = typedArray.getResourceId(R.styleable.MediaCard_image, 0)
        if (imageResId == 0) {
            return
        }

        val tintColor = typedArray.getColor(R.styleable.MediaCard_imageTint, 0)
        val drawable = LdsDrawableUtil.getDrawable(context, imageResId)
        setImage(if (tintColor != 0) LdsDrawableUtil.tintDrawable(drawable, tintColor) else drawable)
    }

    private fun loadIcon(context: Context, typedArray: TypedArray) {
        val iconResId = typedArray.getResourceId(R.styleable.MediaCard_icon, 0)
        if (iconResId == 0) {
            return
        }

        // A tint of 0 is read as no tint, so a transparent tint cannot be set from XML.
        val tintColor = typedArray.getColor(R.styleable.MediaCard_iconTint, 0)
        val drawable = LdsDrawableUtil.getDrawable(context, iconResId)
        setIcon(if (tintColor != 0) LdsDrawableUtil.tintDrawable(drawable, tintColor) else drawable)
    }

    private fun setTertiaryText(charSequence: CharSequence?) {
        tertiaryTextView.text = charSequence
        // isNullOrEmpty, not blank, decides the divider, so a subtitle of " " keeps the divider
        // visible.
        dividerView.visibility = if (charSequence.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun setTertiaryText(resId: Int) {
        tertiaryTextView.setText(resId)
        // The divider follows the id rather than the text it resolves to.
        dividerView.visibility = if (resId != 0) View.VISIBLE else View.GONE
    }
}
