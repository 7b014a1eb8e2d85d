/*
 * Play button drawn as two stacked images, a background and an icon, each tinted with a colour
 * held in its own property. Setting a tint rebuilds that image's drawable. Init reads both tints
 * from XML, so the images are drawn even when no colour is given. Views are found lazily, after
 * the inflate call in init.
 */
package org.valnoria.mobile.ui.widget.media

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import org.valnoria.mobile.ui.R
import org.valnoria.mobile.ui.util.LdsDrawableUtil

class MediaPlayButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val playIconView by lazy { findViewById<ImageView>(R.id.playIconView)!! }
    private val playBackgroundView by lazy { findViewById<ImageView>(R.id.playBackgroundView)!! }
    private val constraintLayout by lazy { findViewById<ConstraintLayout>(R.id.constraintLayout)!! }

    /**
     * The initializer writes the field without calling the setter, so the icon image is first set
     * when readAttributes assigns it.
     */
    var playIconTint: Int = 0
        set(value) {
            field = value
            setImageResource(playIconView, R.drawable.ic_lds_play_icon_56dp, value)
        }

    var playBackgroundTint: Int = 0
        set(value) {
            field = value
            setImageResource(playBackgroundView, R.drawable.ic_lds_play_background_56dp, value)
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.lds_media_play_button, this)

        context.theme.obtainStyledAttributes(attrs, R.styleable.MediaPlayButton, defStyleAttr, 0)
                .apply {

                    try {
                        readAttributes(this)
                    } finally {
                        recycle()
                    }
                }
    }

    /**
     * Listeners go to the inner layout, which is where MediaHero's play click lands.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        constraintLayout.setOnClickListener(l)
    }

    /**
     * Resolves a colour resource to its int through the context before the setter applies the
     * tint.
     */
    fun setPlayIconTintId(@ColorRes resId: Int) {
        playIconTint = ContextCompat.getColor(context, resId)
    }

    fun setPlayBackgroundTintId(@ColorRes resId: Int) {
        playBackgroundTint = ContextCompat.getColor(context, resId)
    }

    /**
     * A tint of 0, which is also the int for fully transparent, leaves the drawable untinted. A
     * drawable id of 0 hides the image instead of loading anything.
     */
    private fun setImageResource(imageView: ImageView, @DrawableRes drawableResId: Int, tint: Int = 0) {
        if (drawableResId != 0) {
            imageView.setImageDrawable(LdsDrawableUtil.getDrawable(context, drawableResId).let {
                if (tint != 0) LdsDrawableUtil.tintDrawable(it, tint) else it
            })
        }

        imageView.visibility = if (drawableResId == 0) GONE else VISIBLE
    }

    private fun readAttributes(typedArray: TypedArray) {
        playIconTint = typedArray.getColor(R.styleable.MediaPlayButton_playIconTint, 0)
        playBackgroundTint = typedArray.getColor(R.styleable.MediaPlayButton_playBackgroundTint, 0)
    }

}
