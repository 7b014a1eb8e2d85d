/*
 * Media header view that inflates its own layout of image, scrim, duration label, play button and
 * toolbar, then configures them from XML attributes. The init block must find every child before
 * readAttributes runs, because each setter it calls writes straight into those children. Play
 * colours are not stored here; they pass through to MediaPlayButton, which tints its drawables.
 * The aspect ratio is a ConstraintSet rule on the image, rebuilt whenever the property changes.
 */
package org.valnoria.mobile.ui.widget.media

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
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
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import org.valnoria.mobile.media.AspectRatio
import org.valnoria.mobile.ui.R
import org.valnoria.mobile.ui.ext.setVisible
import org.valnoria.mobile.ui.util.LdsDrawableUtil

open class MediaHero @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The initializer writes the backing field without calling the setter, so no ratio is applied
     * until readAttributes assigns one. Every later assignment reapplies it at once.
     */
    var aspectRatio: AspectRatio = AspectRatio.H_16_9
        set(value) {
            field = value
            updateAspectRatio()
        }

    private val constraintLayout: ConstraintLayout
    private val durationTextView: TextView
    val imageView: ImageView
    private val imageScrimView: View
    private val playButton: MediaPlayButton
    val toolbar: Toolbar
    private var defaultTintId: Int

    var toolbarFitsSystemWindows: Boolean
        get() = toolbar.fitsSystemWindows
        set(value) {
            toolbar.fitsSystemWindows = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.lds_media_hero_coordinator, this)

        constraintLayout = findViewById(R.id.constraintLayout)
        durationTextView = findViewById(R.id.durationTextView)
        imageView = findViewById(R.id.imageView)
        imageScrimView = findViewById(R.id.imageScrimView)
        playButton = findViewById(R.id.playButton)
        toolbar = findViewById(R.id.toolbar)

        defaultTintId = ContextCompat.getColor(context, R.color.line_item_default_icon)

        // Attributes come from the XML tag, then the default style attribute. The TypedArray is
        // recycled in finally even if reading throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.MediaHero, defStyleAttr, 0)
            .apply {

                try {
                    readAttributes(this)
                } finally {
                    recycle()
                }
            }
    }

    /**
     * Clicks are attached to the inner ConstraintLayout, so the listener fires for taps on that
     * layout; the hero view itself keeps no listener.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        constraintLayout.setOnClickListener(l)
    }

    var playButtonVisible: Boolean
        get() = playButton.visibility == View.VISIBLE
        set(value) {
            playButton.visibility = if (value) VISIBLE else GONE
        }

    /**
     * Text is read back from the TextView rather than from the argument, so null and resource
     * inputs follow one rule: null becomes empty and, like whitespace-only text such as "  ",
     * hides the label.
     */
    fun setDuration(subtitle: CharSequence?) {
        durationTextView.text = subtitle
        val text = durationTextView.text
        durationTextView.visibility = if (text.isNotBlank()) VISIBLE else GONE
    }

    fun setDuration(@StringRes resId: Int) {
        durationTextView.setText(resId)
        val text = durationTextView.text
        durationTextView.visibility = if (text.isNotBlank()) VISIBLE else GONE
    }

    /**
     * The request is bound to the caller's RequestManager. Center-crop fills the image at whatever
     * ratio the constraints give it.
     */
    fun setImage(glideRequestManager: RequestManager, model: Any) {
        glideRequestManager
            .load(model)
            .apply(RequestOptions().centerCrop())
            .into(imageView)
    }

    fun setPlayBackgroundTint(@ColorInt value: Int) {
        playButton.playBackgroundTint = value
    }

    fun getPlayBackgroundTint(): Int {
        return playButton.playBackgroundTint
    }

    fun setPlayIconTint(@ColorInt value: Int) {
        playButton.playIconTint = value
    }

    fun getPlayIconTint(): Int {
        return playButton.playIconTint
    }

    fun setImageScrimResource(@DrawableRes resId: Int) {
        imageScrimView.setBackgroundResource(resId)
    }

    fun setImageScrim(drawable: Drawable?) {
        imageScrimView.background = drawable
    }

    /**
     * The lambda is wrapped as a click listener on the play button, which passes it on to its own
     * inner layout.
     */
    fun setOnPlayButtonClickListener(listener: () -> Unit) {
        playButton.setOnClickListener { listener() }
    }

    /**
     * Missing colours come back as 0, which MediaPlayButton treats as no tint. For example,
     * omitting playIconTint leaves the icon in its drawable's own colours. A missing scrim gives
     * resource 0, which removes any background, and a missing toolbar flag defaults to true.
     */
    private fun readAttributes(typedArray: TypedArray) {
        setPlayBackgroundTint(
            typedArray.getColor(
                R.styleable.MediaHero_playBackgroundTint,
                0
            )
        )
        setPlayIconTint(typedArray.getColor(R.styleable.MediaHero_playIconTint, 0))
        setImageScrimResource(typedArray.getResourceId(R.styleable.MediaHero_scrim, 0))
        aspectRatio = AspectRatio.fromOrdinal(typedArray.getInteger(R.styleable.MediaHero_aspectRatio, 0))
        toolbar.fitsSystemWindows =
            typedArray.getBoolean(R.styleable.MediaHero_toolbarFitsSystemWindows, true)
    }

    private fun setImageResource(imageView: ImageView, @DrawableRes drawableResId: Int, @ColorRes tintResId: Int = 0) {
        if (drawableResId != 0) {
            imageView.setImageDrawable(LdsDrawableUtil.getDrawable(context, drawableResId).let {
                if (tintResId != 0) LdsDrawableUtil.tintDrawable(
                    it,
                    tintResId
                ) else it
            })
        }

        imageView.setVisible(drawableResId != 0)
    }

    /**
     * Clones the layout's current constraints so that only the image's dimension ratio changes,
     * then applies them back. The clone needs the inflated children, so this only works after init
     * has inflated the layout.
     */
    private fun updateAspectRatio() {
        val constraint = ConstraintSet()
        constraint.clone(constraintLayout)
        constraint.setDimensionRatio(imageView.id, aspectRatio.dimensionRatio)
        constraint.applyTo(constraintLayout)
    }

    companion object {
        /**
         * Data binding entry for onPlayButtonClick. The listener receives the whole MediaHero as
         * the clicked view, not the play button.
         */
        @BindingAdapter("onPlayButtonClick")
        @JvmStatic
        fun setOnActionIconClickListener(
            mediaHero: MediaHero,
            listener: View.OnClickListener
        ) {
            mediaHero.setOnPlayButtonClickListener { listener.onClick(mediaHero) }
        }
    }
}
