/*
 * A media thumbnail view that inflates its own layout and shows an image loaded by Glide, along
 * with an optional action icon, a media icon, a duration label and a progress bar. The constructor
 * finds the child views first and then reads the XML attributes, so every property setter can act
 * on those views. The icon, tint and aspect-ratio setters apply their change to the views right
 * away. Selection mode is shared state: it hides the action icon and dims the children, and each
 * icon update checks it again.
 */
package org.valnoria.mobile.ui.widget.media

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.content.res.TypedArray

import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions

import org.valnoria.mobile.media.AspectRatio
import org.valnoria.mobile.ui.R
import org.valnoria.mobile.ui.glide.ImageTarget
import org.valnoria.mobile.ui.util.LdsDrawableUtil

open class MediaThumbnail @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var selectionMode: Boolean = false

    /**
     * Setting this redraws the icon with the current tint and then re-checks visibility; null is
     * stored as 0, which hides the icon.
     */
    var actionIconResId: Int? = 0
        set(value) {
            field = value ?: 0
            // setImageResource shows the view for any non-zero id, so updateActionIcon must run
            // after it to hide the icon again in selection mode.
            setImageResource(actionIconView, value ?: 0, actionIconTint)
            updateActionIcon()
        }
    /**
     * A color int, not a resource id; 0 means the icon is drawn untinted.
     */
    var actionIconTint: Int = 0
        set(value) {
            field = value
            setImageResource(actionIconView, actionIconResId ?: 0, value)
            updateActionIcon()
        }

    var mediaIconResId: Int? = 0
        set(value) {
            field = value ?: 0
            setImageResource(mediaIconView, value ?: 0, mediaIconTint)
            updateActionIcon()
        }
    var mediaIconTint: Int = 0
        set(value) {
            field = value
            setImageResource(mediaIconView, mediaIconResId ?: 0, value)
        }

    var aspectRatio: AspectRatio = AspectRatio.H_16_9
        set(value) {
            field = value
            updateAspectRatio()
        }

    private val constraintLayout: ConstraintLayout
    private val durationTextView: TextView
    val imageView: ImageView
    val actionIconView: ImageView
    protected val mediaIconView: ImageView
    private var defaultTintId: Int
    val progressBar: ProgressBar
    private val imageTarget: ImageTarget

    /**
     * The views must be assigned before readAttributes runs, because the property setters it
     * triggers touch them.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.lds_media_thumbnail, this)
        constraintLayout = findViewById(R.id.constraintLayout)
        durationTextView = findViewById(R.id.durationTextView)
        imageView = findViewById(R.id.imageView)
        actionIconView = findViewById(R.id.thumbnailActionIconView)
        mediaIconView = findViewById(R.id.mediaIconView)
        defaultTintId = ContextCompat.getColor(context, R.color.line_item_default_icon)
        progressBar = findViewById(R.id.progressBar)
        imageTarget = ImageTarget(imageView)

        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.MediaThumbnail, defStyleAttr, 0)
        try {
            readAttributes(array)
        } finally {
            array.recycle()
        }
    }

    /**
     * A null or blank subtitle hides the label, and any other text shows it.
     */
    fun setDuration(subtitle: CharSequence?) {
        durationTextView.text = subtitle
        durationTextView.isVisible = durationTextView.text.isNotBlank()
    }

    fun setDuration(@StringRes subtitle: Int) {
        durationTextView.setText(subtitle)
        durationTextView.isVisible = durationTextView.text.isNotBlank()
    }

    /**
     * Loads into imageTarget rather than straight into imageView; by default the image is
     * center-cropped.
     */
    @JvmOverloads
    fun setImage(
        glideRequestManager: RequestManager,
        model: Any,
        requestOptions: RequestOptions = RequestOptions.centerCropTransform()
    ) {
        glideRequestManager.load(model)
            .apply(requestOptions)
            .into(imageTarget)
    }

    fun setMediaIconTintId(@ColorRes colorRes: Int) {
        mediaIconTint = ContextCompat.getColor(context, colorRes)
    }

    fun setActionIconTintId(@ColorRes colorRes: Int) {
        actionIconTint = ContextCompat.getColor(context, colorRes)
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

    /**
     * SRC_IN tints both the determinate and the indeterminate drawables, so the color holds in
     * either mode.
     */
    fun setProgressBarColor(progressColor: Int) {
        progressBar.progressDrawable.setColorFilter(progressColor, PorterDuff.Mode.SRC_IN)
        progressBar.indeterminateDrawable.setColorFilter(progressColor, PorterDuff.Mode.SRC_IN)
    }

    fun setProgressBarVisible(visible: Boolean) {
        progressBar.isVisible = visible
    }

    /**
     * Selection mode is read first, so the icon setters below already see it when they call
     * updateActionIcon. Each tint is set before its icon so the icon is drawn tinted once it
     * appears.
     */
    private fun readAttributes(typedArray: TypedArray) {
        // Set selection mode
        val isSelectionMode = typedArray.getBoolean(R.styleable.MediaThumbnail_selectionMode, false)
        toggleSelectionMode(isSelectionMode)

        // Set default action tint
        actionIconTint = typedArray.getColor(R.styleable.MediaThumbnail_actionTint, 0)
        // Set default action icon
        actionIconResId = typedArray.getResourceId(R.styleable.MediaThumbnail_actionIcon, 0)

        // Set default media tint
        mediaIconTint = typedArray.getColor(R.styleable.MediaThumbnail_mediaTint, 0)
        // Set default media icon
        mediaIconResId = typedArray.getResourceId(R.styleable.MediaThumbnail_mediaIcon, 0)

        // Set default aspect ratio
        aspectRatio = AspectRatio.fromOrdinal(typedArray.getInteger(R.styleable.MediaThumbnail_aspectRatio, 0))

        // With no attribute the default is 0, a fully transparent color.
        val defaultBackground = typedArray.getColor(R.styleable.MediaThumbnail_thumbnailBackgroundColor, 0)
        setBackgroundColor(defaultBackground)
    }

    /**
     * Hides the action icon in selection mode or when its id is 0, and shows it otherwise. For
     * example, with selection off and a non-zero id, a gone icon becomes visible. Visibility
     * changes only when it differs from the target, and a view that is INVISIBLE rather than GONE
     * is never shown here.
     */
    private fun updateActionIcon() {
        val actionIconIsSet = this.actionIconResId == 0
        val shouldHideIconView = selectionMode || actionIconIsSet

        if (shouldHideIconView && actionIconView.isVisible) {
            actionIconView.isVisible = false
        } else if (!shouldHideIconView && actionIconView.isGone) {
            actionIconView.isVisible = true
        }
    }

    /**
     * This also runs during construction through readAttributes, before any subclass fields are
     * initialized. Overrides must call super so the stored mode, icon visibility and alpha stay in
     * sync.
     */
    @CallSuper
    open fun toggleSelectionMode(selectionMode: Boolean) {
        this.selectionMode = selectionMode

        updateActionIcon()
        updateThumbnailAlpha()
    }

    /**
     * In selection mode every child except the progress bar drops to SELECTION_ALPHA (0.4);
     * otherwise each returns to fully opaque.
     */
    private fun updateThumbnailAlpha() {
        if (selectionMode) {
            imageView.alpha = SELECTION_ALPHA
            durationTextView.alpha = SELECTION_ALPHA
            actionIconView.alpha = SELECTION_ALPHA
            mediaIconView.alpha = SELECTION_ALPHA
        } else {
            imageView.alpha = 1f
            durationTextView.alpha = 1f
            actionIconView.alpha = 1f
            mediaIconView.alpha = 1f
        }
    }

    /**
     * @param tint If tint is not 0, the drawable is tinted with this color.
     */
    private fun setImageResource(imageView: ImageView, resId: Int, @ColorInt tint: Int = 0) {
        // For id 0, the previous drawable is left in place and the view is only hidden. A non-zero
        // tint wraps the drawable in that color, and tint 0 keeps its own colors.
        if (resId != 0) {
            val drawable = if (tint != 0) {
                LdsDrawableUtil.tintDrawable(LdsDrawableUtil.getDrawable(context, resId), tint)
            } else {
                LdsDrawableUtil.getDrawable(context, resId)
            }
            imageView.setImageDrawable(drawable)
        }
        imageView.isGone = resId == 0
    }

    /**
     * Applies the current aspect ratio to the image view.
     */
    private fun updateAspectRatio() {
        // Starts from a clone of the current constraints so that only the image's dimension ratio
        // changes and all other constraints are kept.
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        constraintSet.setDimensionRatio(imageView.id, aspectRatio.dimensionRatio)
        constraintSet.applyTo(constraintLayout)
    }

    companion object {
        val SELECTION_ALPHA = 0.4f
    }
}
