/*
 * A material card that inflates a fixed media layout into itself and drives it through setters: a
 * title, two subtitle lines with a divider shown only alongside the second, a label that hides
 * itself when blank, an image, an icon, a progress bar and a menu icon. At construction the
 * MediaCard attributes are read once and passed through the same public setters callers use, so
 * XML and code follow the same visibility and tint rules. The stored menu icon tint is shared
 * state. It is set last during construction, and from then on setIcon applies it to every icon.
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

class MediaCardHorizontal @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * Tint that setIcon applies to each new icon. It is null only until readAttributes calls
     * setMenuIconTint at the end of init, which always supplies a colour and falls back to
     * default_icon.
     */
    private var menuIconTint: Int? = null

    private val primaryTextView: TextView
    private val secondaryTextView: TextView
    private val tertiaryTextView: TextView
    private val labelTextView: TextView
    val imageView: ImageView
    val iconView: ImageView
    private val dividerView: View
    val progressBar: ProgressBar
    val menuIconView: ImageView

    init {
        // This must run before the lookups below, because they find the inflated children. Each !!
        // throws if the layout lacks that id.
        View.inflate(context, R.layout.lds_media_card_horizontal, this)

        primaryTextView = findViewById<TextView>(R.id.titleTextView)!!
        secondaryTextView = findViewById<TextView>(R.id.subtitle1TextView)!!
        tertiaryTextView = findViewById<TextView>(R.id.subtitle2TextView)!!
        labelTextView = findViewById<TextView>(R.id.labelTextView)!!
        imageView = findViewById<ImageView>(R.id.imageView)!!
        iconView = findViewById<ImageView>(R.id.iconImageView)!!
        dividerView = findViewById<View>(R.id.dividerView)!!
        progressBar = findViewById<ProgressBar>(R.id.progressBar)!!
        menuIconView = findViewById<ImageView>(R.id.menuIcon)!!

        // The default style resource is 0, so values come from the XML attributes, the
        // defStyleAttr theme attribute and the theme. The finally block recycles the array even if
        // reading throws.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.MediaCard, defStyleAttr, 0)
        try {
            readAttributes(context, typedArray)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * The getter reads the view's current colour. readAttributes passes it as the default, so the
     * layout's colour stays when the attribute is absent.
     */
    var titleTextColor: Int
        get() = primaryTextView.currentTextColor
        set(value) {
            primaryTextView.setTextColor(value)
        }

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
        // This reapplies the stored menu icon tint to whatever the icon view now holds. During
        // construction loadIcon runs before the tint is stored, so an XML icon gets only its
        // iconTint. The return value of tintDrawable is not kept.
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
            // Style 0 is Typeface.NORMAL. A null family leaves the current typeface in place.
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

        // The text is read back from the view because TextView stores null as empty text. Blank
        // text such as "  " gives GONE, so the label takes no space.
        val labelText: CharSequence = labelTextView.text
        labelTextView.visibility = if (labelText.isNotBlank()) View.VISIBLE else View.GONE
    }

    fun setLabel(resId: Int) {
        labelTextView.setText(resId)

        val labelText: CharSequence = labelTextView.text
        labelTextView.visibility = if (labelText.isNotBlank()) View.VISIBLE else View.GONE
    }

    /**
     * ProgressBar clamps progress to its max. With the default max of 100, setProgress(150)
     * followed by setProgressMax(200) shows 100, so set the max first.
     */
    fun setProgress(progress: Int) {
        progressBar.progress = progress
    }

    fun setSecondaryProgress(secondaryProgress: Int) {
        progressBar.secondaryProgress = secondaryProgress
    }

    fun setProgressMax(max: Int) {
        progressBar.max = max
    }

    /**
     * This takes a resolved colour int, not a resource id. SRC_IN keeps each drawable's shape and
     * alpha but replaces its colour, in both determinate and indeterminate modes.
     */
    fun setProgressBarColor(@ColorInt colorId: Int) {
        progressBar.getProgressDrawable().setColorFilter(colorId, PorterDuff.Mode.SRC_IN)
        progressBar.getIndeterminateDrawable().setColorFilter(colorId, PorterDuff.Mode.SRC_IN)
    }

    fun setProgressBarVisible(visible: Boolean) {
        progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Only the menu icon's current drawable is tinted. A drawable set on menuIconView later is not
     * tinted here.
     */
    fun setMenuIconTint(@ColorInt colorId: Int) {
        menuIconTint = colorId
        menuIconView.drawable?.let {
            LdsDrawableUtil.tintDrawable(it, colorId)
        }
    }

    /**
     * Order matters. Images load before the tint is stored, and text colours default to the
     * layout's own colours read through the getters. Missing strings arrive as null, which the
     * text setters treat as empty and the font setters as no change.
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
        val imageResId = typedArray.getResourceId(R.styleable.MediaCard_image, 0)
        if (imageResId == 0) {
            return
        }

        // A tint of 0 means no tint, so a fully transparent tint cannot be requested from XML.
        val tintColor = typedArray.getColor(R.styleable.MediaCard_imageTint, 0)
        val drawable = LdsDrawableUtil.getDrawable(context, imageResId)
        setImage(if (tintColor != 0) LdsDrawableUtil.tintDrawable(drawable, tintColor) else drawable)
    }

    private fun loadIcon(context: Context, typedArray: TypedArray) {
        val iconResId = typedArray.getResourceId(R.styleable.MediaCard_icon, 0)
        if (iconResId == 0) {
            return
        }

        val tintColor = typedArray.getColor(R.styleable.MediaCard_iconTint, 0)
        val drawable = LdsDrawableUtil.getDrawable(context, iconResId)
        setIcon(if (tintColor != 0) LdsDrawableUtil.tintDrawable(drawable, tintColor) else drawable)
    }

    private fun setTertiaryText(charSequence: CharSequence?) {
        tertiaryTextView.text = charSequence
        // The divider shows only with a non-empty second subtitle. A whitespace-only " " still
        // shows it, unlike the blank check in setLabel.
        dividerView.visibility = if (charSequence.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun setTertiaryText(resId: Int) {
        tertiaryTextView.setText(resId)
        // Visibility depends on the id, not the resolved text, so a resource whose string is empty
        // still shows the divider.
        dividerView.visibility = if (resId != 0) View.VISIBLE else View.GONE
    }
}
