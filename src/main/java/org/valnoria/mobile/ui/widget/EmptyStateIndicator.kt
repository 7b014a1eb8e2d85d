/*
 * Inflates a fixed layout of image, progress bar, title, subtitle and button into this FrameLayout
 * and configures it from XML attributes or setters. The constructor inflates first, binds the five
 * child views, then applies attributes, so every setter relies on those views existing. Text
 * setters hide their view when given null or empty text, and setImage hides the image on null, so
 * unset parts take no space. The XML color paths and setButtonBackgroundColor treat fully
 * transparent as "leave unchanged".
 */
package org.valnoria.mobile.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter
import org.valnoria.mobile.ui.R
import org.valnoria.mobile.ui.util.LdsDrawableUtil

/**
 * A UI element to use to designate an empty state
 */
class EmptyStateIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    val emptyStateImageView: ImageView
    val emptyStateProgressBar: ProgressBar
    val titleTextView: TextView
    val subtitleTextView: TextView
    val emptyStateButton: Button

    init {
        LayoutInflater.from(context).inflate(R.layout.empty_state_indicator, this, true)

        // The !! makes construction fail at once if the layout lacks any of these ids.
        emptyStateImageView = findViewById<ImageView>(R.id.emptyStateImageView)!!
        emptyStateProgressBar = findViewById<ProgressBar>(R.id.emptyStateProgressBar)!!
        titleTextView = findViewById<TextView>(R.id.emptyStateTitleTextView)!!
        subtitleTextView = findViewById<TextView>(R.id.emptyStateSubTitleTextView)!!
        emptyStateButton = findViewById<Button>(R.id.emptyStateButton)!!

        // Without attrs, as when built from code, the children keep their inflated defaults.
        attrs?.let { readAttributes(context, attrs) }
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        // All attributes are read from one TypedArray, which is recycled at the end of this block.
        context.obtainStyledAttributes(attrs, R.styleable.EmptyStateIndicator)?.run {
            loadImage(context, this)
            setTitle(getString(R.styleable.EmptyStateIndicator_title))
            setTextViewColor(titleTextView, this, R.styleable.EmptyStateIndicator_titleTextColor)
            setSubtitle(getString(R.styleable.EmptyStateIndicator_subtitle))
            setTextViewColor(subtitleTextView, this, R.styleable.EmptyStateIndicator_subtitleTextColor)
            setButtonText(getString(R.styleable.EmptyStateIndicator_buttonText))
            setButtonBackgroundColor(getColor(R.styleable.EmptyStateIndicator_buttonBackgroundColor, Color.TRANSPARENT))
            // This runs after the background color, so a buttonBackground drawable replaces any
            // color applied just before.
            getResourceId(R.styleable.EmptyStateIndicator_buttonBackground, 0).takeIf { it != 0 }?.let {
                setButtonBackground(LdsDrawableUtil.getDrawable(context, it))
            }
            recycle()
        }
    }

    fun setImage(image: Drawable?) {
        emptyStateImageView.setImageDrawable(image)
        emptyStateImageView.visibility = if (image == null) View.GONE else View.VISIBLE
    }

    fun setTitle(text: CharSequence?) {
        titleTextView.text = text
        // Null or empty text sets GONE, not INVISIBLE, so the title takes no layout space.
        titleTextView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setTextViewColor(textView: TextView, typedArray: TypedArray, attr: Int) {
        // The default is transparent when the attribute is missing, and a transparent result is
        // dropped, so the TextView keeps its layout color. A transparent color given explicitly in
        // XML is therefore also ignored.
        typedArray.getColor(attr, Color.TRANSPARENT).takeIf { it != Color.TRANSPARENT }?.let {
            textView.setTextColor(it)
        }
    }

    fun setTitleTextColor(@ColorInt colorInt: Int) {
        titleTextView.setTextColor(colorInt)
    }

    fun setSubtitleTextColor(@ColorInt colorInt: Int) {
        subtitleTextView.setTextColor(colorInt)
    }

    fun setSubtitle(text: CharSequence?) {
        subtitleTextView.text = text
        subtitleTextView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setButtonText(text: CharSequence?) {
        emptyStateButton.text = text
        emptyStateButton.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setButtonBackgroundColor(@ColorInt colorInt: Int) {
        // Transparent is both the XML default and a no-op here, so an absent buttonBackgroundColor
        // leaves the button's background untouched.
        if (colorInt != Color.TRANSPARENT) {
            emptyStateButton.setBackgroundColor(colorInt)
        }
    }

    fun setButtonBackground(drawable: Drawable) {
        emptyStateButton.background = drawable
    }

    fun setButtonTextColor(@ColorInt colorInt: Int) {
        emptyStateButton.setTextColor(colorInt)
    }

    fun setOnButtonClickListener(listener: () -> Unit) {
        // This replaces any earlier click listener on the button.
        emptyStateButton.setOnClickListener { listener() }
    }

    private fun loadImage(context: Context, typedArray: TypedArray) {
        with(typedArray) {
            // Resource id 0 means no image attribute, which leaves the image view as inflated.
            getResourceId(R.styleable.EmptyStateIndicator_image, 0).takeIf { it != 0 }?.let { resourceId ->
                val color = getColor(R.styleable.EmptyStateIndicator_imageTint, Color.TRANSPARENT)
                // A non-transparent imageTint is applied through a mutated tint wrapper. Otherwise
                // the drawable is used as loaded.
                val drawable = if (color == Color.TRANSPARENT) {
                    LdsDrawableUtil.getDrawable(context, resourceId)
                } else {
                    LdsDrawableUtil.tintDrawable(LdsDrawableUtil.getDrawable(context, resourceId), color)
                }
                // A filter left on the view would otherwise change the colors of the drawable or
                // its tint when drawn.
                emptyStateImageView.clearColorFilter()
                setImage(drawable)
            }
        }
    }

    companion object {
        /**
         * Data binding adapter for app:onButtonClick. The listener receives the indicator itself
         * as its view, not the inner button.
         */
        @BindingAdapter(value = ["onButtonClick"])
        @JvmStatic
        fun setOnButtonClick(view : EmptyStateIndicator, listener : View.OnClickListener){
            view.setOnButtonClickListener { listener.onClick(view) }
        }
    }
}
