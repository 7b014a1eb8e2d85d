/*
 * A ring-style progress indicator: a RelativeLayout that stacks a custom-drawn circle view under a
 * centered ImageView icon. The inner ProgressCircleView draws a filled disc, an optional border,
 * an optional track and a progress arc, and it keeps animating the arc by invalidating itself from
 * onDraw. The outer view forwards progress and max to the inner view. It then swaps between the
 * download and downloaded icon settings according to whether progress equals max. Icons are sized
 * from a known layout size, which comes from explicit layout_width/layout_height dimensions or
 * from the inner view's laid-out size; until that is known, icon updates do nothing.
 */
package org.valnoria.mobile.ui.widget

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import org.valnoria.mobile.ui.core.R

/**
 * Both children are built from the same AttributeSet and default style, so the inner circle view
 * reads the same CircularProgressView attributes that the outer view reads for its icons.
 */
class CircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * activeIconType holds one of these. ICON_TYPE_UNSET means no icon has been applied yet,
         * so the first successful updateImage call always reaches setImage.
         */
        const val ICON_TYPE_UNSET = -1
        const val ICON_TYPE_DOWNLOAD = 0
        const val ICON_TYPE_DOWNLOADED = 1

        const val DEFAULT_SHOW_DOWNLOAD_ICON = true
        /**
         * Drawable resource ids used when the icon attributes are absent.
         */
        private val DEFAULT_DOWNLOAD_ICON = R.drawable.ic_lds_action_download_24dp
        private val DEFAULT_DOWNLOADED_ICON = R.drawable.ic_lds_action_done_24dp
        /**
         * A color resource id, not a packed color; setImage resolves it through
         * ContextCompat.getColor.
         */
        const val DEFAULT_ICON_COLOR = android.R.color.black
        const val DEFAULT_DOWNLOAD_ICON_SCALE = 0.5f
        const val DEFAULT_SHOW_DOWNLOADED_ICON = true

        /**
         * Indices into the two-element attribute array read in init, which lists layout_width
         * first and layout_height second.
         */
        const val LAYOUT_WIDTH = 0
        const val LAYOUT_HEIGHT = 1

        const val DEFAULT_MAX = 100
        const val DEFAULT_PROGRESS = 0
        const val DEFAULT_PROGRESS_COLOR = android.R.color.black
        /**
         * Converted to pixels once from the system display density; at density 3.0 this is 6 px.
         */
        private val DEFAULT_STROKE_WIDTH = 2f * Resources.getSystem().displayMetrics.density
        private val DEFAULT_PATH_STROKE_WIDTH = 0f

        const val DEFAULT_CIRCLE_COLOR = android.R.color.transparent
        const val DEFAULT_BORDER_COLOR = android.R.color.black
        const val DEFAULT_BORDER_WIDTH = 0f

        /**
         * Uses scaledDensity, so the user's font scale also affects these text sizes.
         */
        private val DEFAULT_TEXT_SIZE = 14f * Resources.getSystem().displayMetrics.scaledDensity
        private val DEFAULT_SYMBOL_TEXT_SIZE = 10f * Resources.getSystem().displayMetrics.scaledDensity
        private var DEFAULT_TEXT_COLOR = android.R.color.darker_gray
        const val DEFAULT_SHOW_PROGRESS_TEXT = false

        const val DEFAULT_TEXT_STYLE = "normal"
        const val DEFAULT_FONT_FAMILY = "sans-serif"
        /**
         * Horizontal gap in pixels between the percentage number and the percent sign.
         */
        private val SYMBOL_SPACING = 2f * Resources.getSystem().displayMetrics.scaledDensity

        /**
         * A zero icon id means no icon is drawn and a zero color id means no color. NO_SCALE and
         * FULL_SCALE bound the icon scale setters.
         */
        const val NO_ICON = 0
        const val NO_COLOR = 0
        const val NO_SCALE = 0f
        const val FULL_SCALE = 1f
        /**
         * Indeterminate animation limits in degrees: MIN_SWEEP 15 and MAX_SWEEP 300, which give
         * MAX_SWEEP_ADJUST 265 and MIN_SWEEP_ADJUST 27. The OFFSET values are per-frame changes in
         * degrees applied in onDraw.
         */
        const val INDETERMINATE_MIN_SWEEP = 15f
        const val INDETERMINATE_MAX_SWEEP = 300
        const val INDETERMINATE_MAX_SWEEP_ADJUST = INDETERMINATE_MAX_SWEEP - 35
        const val INDETERMINATE_MIN_SWEEP_ADJUST = INDETERMINATE_MIN_SWEEP + 12
        const val INDETERMINATE_OFFSET_SHRINK = -1f
        const val INDETERMINATE_OFFSET_FAST = 6f
        const val INDETERMINATE_OFFSET_FASTEST = 9f
        const val INDETERMINATE_OFFSET_SLOW = 4f
        const val INDETERMINATE_OFFSET_SLOWEST = 2f

        const val DEGREES_IN_CIRCLE = 360f
        /**
         * drawArc measures angles clockwise from 3 o'clock, so -90 is the top of the circle. 270
         * is the same point one full turn later and is used as the wrap threshold.
         */
        const val PROGRESS_STARTING_DEGREE = -90f
        const val PROGRESS_STARTING_DEGREE_ALT = 270f

        const val ONE_HALF = 0.5f
        const val ZERO_PERCENT = 0f
        const val ONE_HUNDRED_PERCENT = 100f
        /**
         * 3.6 degrees of arc per percent, so 50% gives a 180° sweep.
         */
        const val DEGREES_PER_PERCENT = DEGREES_IN_CIRCLE / ONE_HUNDRED_PERCENT
    }


    /**
     * -1 means the size is unknown. layoutViews and setImage do nothing until both values are
     * positive.
     */
    private var layoutWidth = -1
    private var layoutHeight = -1

    private var progressView: ProgressCircleView
    private var imageView: ImageView
    /**
     * The icon type last applied by setImage. updateImage compares against it so the drawable is
     * only reloaded when the type changes.
     */
    private var activeIconType = ICON_TYPE_UNSET

    /**
     * The new id is only applied right away if the download icon is showing; otherwise it is
     * stored for the next switch.
     */
    var downloadIcon: Int = 0
        set(downloadIcon) {
            field = downloadIcon
            if (activeIconType == ICON_TYPE_DOWNLOAD) {
                setImage(ICON_TYPE_DOWNLOAD)
                invalidate()
            }
        }

    /**
     * A color resource id applied as a tint.
     */
    var downloadIconTint: Int = DEFAULT_ICON_COLOR
        set(downloadIconTint) {
            field = downloadIconTint
            if (activeIconType == ICON_TYPE_DOWNLOAD) {
                setImage(ICON_TYPE_DOWNLOAD)
                invalidate()
            }
        }

    /**
     * Clamped to 0..1 as a fraction of the smaller layout side. For example, 1.5 is stored as 1
     * and -0.2 as 0.
     */
    var downloadIconScale: Float = DEFAULT_DOWNLOAD_ICON_SCALE
        set(downloadIconScale) {
            var scale = downloadIconScale
            if (scale < NO_SCALE)
                scale = NO_SCALE
            else if (scale > FULL_SCALE)
                scale = FULL_SCALE
            field = scale
            if (activeIconType == ICON_TYPE_DOWNLOAD) {
                setImage(ICON_TYPE_DOWNLOAD)
                invalidate()
            }
        }

    /**
     * Unlike the other icon setters, this always invalidates, even when the download icon is not
     * active.
     */
    var showDownloadIcon: Boolean = DEFAULT_SHOW_DOWNLOAD_ICON
        set(showDownloadIcon) {
            field = showDownloadIcon
            if (activeIconType == ICON_TYPE_DOWNLOAD) {
                setImage(ICON_TYPE_DOWNLOAD)
            }
            invalidate()
        }

    /**
     * If this is 0, setImage falls back to downloadIcon for the downloaded state.
     */
    var downloadedIcon: Int = 0
        set(downloadedIcon) {
            field = downloadedIcon
            if (activeIconType == ICON_TYPE_DOWNLOADED) {
                setImage(ICON_TYPE_DOWNLOADED)
                invalidate()
            }
        }

    /**
     * If this is 0, setImage falls back to downloadIconTint.
     */
    var downloadedIconTint: Int = 0
        set(downloadedIconTint) {
            field = downloadedIconTint
            if (activeIconType == ICON_TYPE_DOWNLOADED) {
                setImage(ICON_TYPE_DOWNLOADED)
                invalidate()
            }
        }

    /**
     * Clamped to 0..1. A value of 0 makes setImage use downloadIconScale instead, and 0 is the
     * attribute default.
     */
    var downloadedIconScale: Float = DEFAULT_DOWNLOAD_ICON_SCALE
        set(downloadedIconScale) {
            var scale = downloadedIconScale
            if (scale < NO_SCALE)
                scale = NO_SCALE
            else if (scale > FULL_SCALE)
                scale = FULL_SCALE
            field = scale
            if (activeIconType == ICON_TYPE_DOWNLOADED) {
                setImage(ICON_TYPE_DOWNLOADED)
                invalidate()
            }
        }

    var showDownloadedIcon: Boolean = DEFAULT_SHOW_DOWNLOADED_ICON
        set(showDownloadedIcon) {
            field = showDownloadedIcon
            if (activeIconType == ICON_TYPE_DOWNLOADED) {
                setImage(ICON_TYPE_DOWNLOADED)
            }
            invalidate()
        }

    var indeterminate: Boolean
        get() = progressView.indeterminate
        set(indeterminate) {
            progressView.indeterminate = indeterminate
        }

    /**
     * The inner view clamps the value to 0..max. updateImage then switches icons when the clamped
     * progress reaches or leaves max.
     */
    var progress: Int
        get() = progressView.progress
        set(progress) {
            progressView.progress = progress
            updateImage()
        }

    /**
     * Forwards the new maximum, which may clamp progress down. The icon is then re-evaluated
     * against the new max.
     */
    var max: Int
        get() = progressView.max
        set(progress) {
            progressView.max = progress
            updateImage()
        }

    /**
     * Order matters. The children must exist before attributes are read, because the setters touch
     * them. The layout size is read before the icon attributes, and layoutViews runs last so that
     * an explicit size shows the icon immediately.
     */
    init {
        progressView = ProgressCircleView(context, attrs, defStyleAttr)
        imageView = ImageView(context, attrs, defStyleAttr)

        addViews()

        // getDimensionPixelSize at index 0 and 1 in readLayoutAttributes depends on this array's
        // order.
        var typedArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.layout_width, android.R.attr.layout_height))
        try {
            readLayoutAttributes(typedArray)
        } finally {
            typedArray.recycle()
        }

        // While these attributes are read, activeIconType is still UNSET, so the icon setters only
        // store their values.
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView, defStyleAttr, 0)
        try {
            readAttributes(typedArray)
        } finally {
            typedArray.recycle()
        }

        layoutViews()
    }

    /**
     * The circle view fills the parent. The icon is wrap_content and centered, and is added second
     * so it draws on top of the circle.
     */
    private fun addViews() {
        var params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        params.addRule(ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
        params.addRule(ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
        params.addRule(ALIGN_PARENT_TOP, RelativeLayout.TRUE)
        params.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        addView(progressView, params)

        params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.addRule(CENTER_IN_PARENT, RelativeLayout.TRUE)
        addView(imageView, params)
    }


    /**
     * Use the layout_width and layout_height if used to set the size of this view.
     * Otherwise, we'll fallback to the progressView size.
     */
    private fun readLayoutAttributes(typedArray: TypedArray) {
        try {
            // TypedArray throws UnsupportedOperationException when a present value is not a
            // dimension, such as match_parent or wrap_content. The size then stays -1, and the
            // layout listener or onMeasure supplies it later. If only height fails, width may
            // already have been set.
            layoutWidth = typedArray.getDimensionPixelSize(LAYOUT_WIDTH, -1)
            layoutHeight = typedArray.getDimensionPixelSize(LAYOUT_HEIGHT, -1)
        } catch (e: UnsupportedOperationException) {
            // Fallback to the progress size
        }

    }

    /**
     * progressView.width and height come from the latest layout pass, so they are 0 on the first
     * measure. After any layout, this replaces the stored size with the real one and reapplies the
     * ring geometry and icon.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (progressView.width > 0 && progressView.height > 0) {
            layoutWidth = progressView.width
            layoutHeight = progressView.height
            layoutViews()
        }
    }

    /**
     * Configure the view using the values set at the given attributes.
     */
    private fun readAttributes(typedArray: TypedArray) {

        // Each assignment runs its property setter. With no icon active yet, these only store
        // values; the show flags also invalidate.
        downloadIcon = typedArray.getResourceId(R.styleable.CircularProgressView_downloadIcon, DEFAULT_DOWNLOAD_ICON)
        downloadIconTint = typedArray.getResourceId(R.styleable.CircularProgressView_downloadIconTint, DEFAULT_ICON_COLOR)
        downloadIconScale = typedArray.getFloat(R.styleable.CircularProgressView_downloadIconScale, DEFAULT_DOWNLOAD_ICON_SCALE)
        showDownloadIcon = typedArray.getBoolean(R.styleable.CircularProgressView_showDownloadIcon, DEFAULT_SHOW_DOWNLOAD_ICON)

        downloadedIcon = typedArray.getResourceId(R.styleable.CircularProgressView_downloadedIcon, DEFAULT_DOWNLOADED_ICON)
        // The defaults of 0 for the downloaded tint and scale make setImage fall back to the
        // download values.
        downloadedIconTint = typedArray.getResourceId(R.styleable.CircularProgressView_downloadedIconTint, NO_COLOR)
        downloadedIconScale = typedArray.getFloat(R.styleable.CircularProgressView_downloadedIconScale, NO_SCALE)
        showDownloadedIcon = typedArray.getBoolean(R.styleable.CircularProgressView_showDownloadedIcon, DEFAULT_SHOW_DOWNLOADED_ICON)

        // Starts with a transparent image until setImage picks an icon.
        imageView.setImageResource(android.R.color.transparent)

        // A one-shot listener that waits until the circle view has a non-zero size, removes
        // itself, then records that size and lays out. This covers sizes that were not explicit
        // dimensions.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (progressView.width > 0 && progressView.height > 0) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    layoutWidth = progressView.width
                    layoutHeight = progressView.height
                    layoutViews()
                }
            }
        })
    }

    /**
     * Layout the progressView based upon the attribute defaults and the given attribute values.
     */
    private fun layoutViews() {
        if (layoutWidth > 0 && layoutHeight > 0) {
            // Marks the cached arc rectangle stale so the next onDraw recomputes the geometry for
            // the current size.
            progressView.resetRect()

            updateImage()
        }
    }

    /**
     * Update the imageView image based upon the current values.
     *
     * @param iconType the icon to update
     */
    private fun setImage(iconType: Int) {
        // Without a known size this returns before updating activeIconType, so a later updateImage
        // retries the same type.
        if (layoutWidth > 0 && layoutHeight > 0) {

            val icon: Int
            val iconScale: Float
            val iconTint: Int
            val showIcon: Boolean

            when (iconType) {
                ICON_TYPE_DOWNLOAD -> {
                    icon = downloadIcon
                    iconScale = downloadIconScale
                    iconTint = downloadIconTint
                    showIcon = showDownloadIcon
                }

                ICON_TYPE_DOWNLOADED -> {
                    // The downloaded state borrows any unset value from the download settings. For
                    // example, downloadedIcon 0 with downloadIcon X shows X with the downloaded
                    // visibility flag.
                    icon = if (downloadedIcon > 0) downloadedIcon else downloadIcon
                    iconScale = if (downloadedIconScale > NO_SCALE) downloadedIconScale else downloadIconScale
                    iconTint = if (downloadedIconTint > 0) downloadedIconTint else downloadIconTint
                    showIcon = showDownloadedIcon
                }

                else -> return
            }

            // Recorded even when the icon ends up hidden or the drawable is missing, so
            // updateImage does not retry that type.
            activeIconType = iconType

            if (icon == NO_ICON || !showIcon) {
                imageView.setImageResource(android.R.color.transparent)
            } else {
                val drawable = ContextCompat.getDrawable(context, icon)
                if (drawable != null) {
                    DrawableCompat.setTint(drawable, ContextCompat.getColor(context, iconTint))
                    imageView.setImageDrawable(drawable)
                    // The ImageView shows the drawable at its intrinsic size and scales it about
                    // its center. For a 96×120 px layout with scale 0.5, px is 48; a 72 px
                    // intrinsic drawable gets scale 0.667.
                    val px = Math.min(layoutWidth, layoutHeight) * iconScale
                    imageView.scaleX = px / drawable.intrinsicWidth
                    imageView.scaleY = px / drawable.intrinsicHeight
                } else {
                    imageView.setImageResource(android.R.color.transparent)
                }
            }

        }
    }

    /**
     * Blindly update the imageView icon type based upon max and progress values
     */
    private fun updateImage() {
        // Progress equal to max selects the downloaded icon, and anything lower selects the
        // download icon. For example, max 100 with progress 100 gives downloaded, and 99 gives
        // download. setImage only runs on a change of type.
        if (progressView.progress == progressView.max) {
            if (activeIconType != ICON_TYPE_DOWNLOADED) {
                setImage(ICON_TYPE_DOWNLOADED)
            }
        } else {
            if (activeIconType != ICON_TYPE_DOWNLOAD) {
                setImage(ICON_TYPE_DOWNLOAD)
            }
        }
    }

    /**
     * Takes a color resource id. The inner setter resolves it, and an id of 0 or less makes the
     * paint transparent.
     */
    fun setCircleColor(@ColorRes resourceId: Int) {
        progressView.circleColor = resourceId
    }

    fun setCircleCompleteColor(@ColorRes resourceId: Int) {
        progressView.circleCompleteColor = resourceId
    }

    fun setProgressColor(@ColorRes resourceId: Int) {
        progressView.progressColor = resourceId
    }

    /**
     * The width is in pixels. Negatives become 0, and 0 switches the progress to a filled pie
     * wedge.
     */
    fun setProgressStrokeWidth(strokeWidth: Float) {
        progressView.strokeWidth = strokeWidth
    }

    fun setCircleBorderColor(@ColorRes resourceId: Int) {
        progressView.borderColor = resourceId
    }

    /**
     * The width is in pixels. A width of 0 or less hides the border.
     */
    fun setCircleBorderWidth(strokeWidth: Float) {
        progressView.borderWidth = strokeWidth
    }

    /**
     * The track circle is drawn only when this width is above 0.
     */
    fun setProgressPathStrokeWidth(strokeWidth: Float) {
        progressView.pathStrokeWidth = strokeWidth
    }

    fun setProgressPathColor(@ColorRes resourceId: Int) {
        progressView.progressPathColor = resourceId
    }

    fun showProgressText(showProgressText: Boolean) {
        progressView.showProgressText = showProgressText
    }

    /**
     * These text setters write through to TextParams, whose setters update the shared paint and
     * post a redraw.
     */
    fun setProgressTextSize(progressTextSize: Float) {
        progressView.progressTextParams.textSize = progressTextSize
    }

    fun setProgressSymbolTextSize(symbolTextSize: Float) {
        progressView.progressTextParams.symbolTextSize = symbolTextSize
    }

    fun setProgressTextColor(@ColorRes progressTextColor: Int) {
        progressView.progressTextParams.textColor = progressTextColor
    }

    fun setProgressTextStyle(textStyle: String) {
        progressView.progressTextParams.textStyle = textStyle
    }

    fun setProgressFontFamily(fontFamily: String) {
        progressView.progressTextParams.fontFamily = fontFamily
    }

    /**
     * Draws the whole indicator in onDraw. The geometry is cached in rect and recomputed only when
     * it is null or resetRect is set. Both determinate and indeterminate progress are animated by
     * adjusting the arc's start angle and sweep on each frame.
     */
    @Suppress("RedundantConstructorKeyword")
    @SuppressWarnings("WeakerAccess")
    inner class ProgressCircleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : View(context, attrs, defStyleAttr) {

        var progressTextParams = TextParams()

        /**
         * Lowering max first pulls progress down through its setter, then recomputes percent.
         */
        var max = DEFAULT_MAX
            set(max) {
                field = max
                if (progress > max) progress = max
                calculatePercent()
            }

        /**
         * Clamped to 0..max. With max 100, 150 becomes 100 and -5 becomes 0.
         */
        var progress = DEFAULT_PROGRESS
            set(progress) {
                var newProgress = progress
                if (progress > max) newProgress = max
                else if (progress < 0) newProgress = 0
                field = newProgress
                calculatePercent()
            }

        /**
         * An id above 0 is resolved to a color. Otherwise the paint color is 0, which is fully
         * transparent. The transparent system resource has a positive id, so it is resolved like
         * any other.
         */
        var progressColor = DEFAULT_PROGRESS_COLOR
            set(resourceId) {
                field = resourceId
                if (field > 0)
                    progressPaint.color = ContextCompat.getColor(context, field)
                else
                    progressPaint.color = 0
                invalidate()
            }

        var progressPathColor = DEFAULT_PROGRESS_COLOR
            set(resourceId) {
                field = resourceId
                if (field > 0)
                    progressPathPaint.color = ContextCompat.getColor(context, field)
                else
                    progressPathPaint.color = 0
                invalidate()
            }

        var circleColor = DEFAULT_CIRCLE_COLOR
            set(resourceId) {
                field = resourceId
                if (field > 0)
                    circlePaint.color = ContextCompat.getColor(context, field)
                else
                    circlePaint.color = 0
                invalidate()
            }

        var circleCompleteColor = NO_COLOR
            set(resourceId) {
                field = resourceId
                if (field > 0)
                    circleCompletePaint.color = ContextCompat.getColor(context, field)
                else
                    circleCompletePaint.color = 0
                invalidate()
            }

        /**
         * Negatives become 0. A width of 0 switches the paint to FILL, and onDraw then passes
         * useCenter=true to draw a pie wedge. The radius depends on this width, so the rect is
         * recomputed.
         */
        var strokeWidth = DEFAULT_STROKE_WIDTH
            set(strokeWidth) {
                field = if (strokeWidth < 0f) 0f else strokeWidth
                progressPaint.strokeWidth = field
                progressPaint.style = if (field > 0) Paint.Style.STROKE else Paint.Style.FILL
                resetRect = true
                invalidate()
            }

        var pathStrokeWidth = DEFAULT_PATH_STROKE_WIDTH
            set(strokeWidth) {
                // The track always uses STROKE style. The rect is recomputed because the geometry
                // is rebuilt from the current widths.
                field = if (strokeWidth < 0) 0f else strokeWidth
                progressPathPaint.strokeWidth = field
                progressPathPaint.style = Paint.Style.STROKE
                resetRect = true
                invalidate()
            }

        var borderColor = DEFAULT_BORDER_COLOR
            set(resourceId) {
                // Unlike the other color setters, an id of 0 leaves the paint unchanged. onDraw
                // skips the border when borderColor is 0.
                field = resourceId
                if (field > 0)
                    borderPaint.color = ContextCompat.getColor(context, field)
                invalidate()
            }

        var borderWidth = DEFAULT_BORDER_WIDTH
            set(strokeWidth) {
                // Values of 0 or less store 0 without touching the paint, and onDraw then skips
                // the border.
                if (strokeWidth > 0) {
                    field = strokeWidth
                    borderPaint.strokeWidth = strokeWidth
                } else {
                    field = 0f
                }
                resetRect = true
                invalidate()
            }

        var indeterminate = false
            set(indeterminate) {
                // True only on a false-to-true change, so the animation phase is chosen only when
                // indeterminate mode starts.
                val wasIntermediate = !field && indeterminate
                field = indeterminate
                updateIndeterminate(wasIntermediate)
            }

        private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val circleCompletePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val progressPathPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)

        /**
         * maxRadius is the radius of the disc and border. minRadius is the radius of the arc and
         * track, and rect bounds that arc. percent is kept within 0..100.
         */
        private var maxRadius = 0f
        private var minRadius = 0f
        private var circleX = 0f
        private var circleY = 0f
        private var rect: RectF? = null
        private var percent = 0f
        private var resetRect = false

        var showProgressText = DEFAULT_SHOW_PROGRESS_TEXT
            set(showProgressText) {
                field = showProgressText
                postInvalidate()
            }

        /**
         * Interpolated indeterminate angle, starting at the top.
         */
        private var indeterminateAngle = PROGRESS_STARTING_DEGREE
        /**
         * indeterminateAngle and indeterminateSweep are the start angle and length of the drawn
         * arc in both modes. The two offsets are the per-frame changes in indeterminate mode.
         * currentProgress is the determinate target sweep seen on the previous frame.
         */
        private var indeterminateAngleOffset: Float = 0.toFloat()
        private var indeterminateSweep: Float = 0.toFloat()
        private var indeterminateSweepOffset: Float = 0.toFloat()
        private var currentProgress: Float = 0.toFloat()


        init {
            // Reads the same styled attributes as the outer view, this time for the ring's colors,
            // widths, progress and text.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView, defStyleAttr, 0)

            try {
                readAttributes(typedArray)
            } finally {
                typedArray.recycle()
            }

            circlePaint.style = Paint.Style.FILL
            circleCompletePaint.style = Paint.Style.FILL
            borderPaint.style = Paint.Style.STROKE
        }

        /**
         * Calculate the percent using the current max and progress values.
         */
        private fun calculatePercent() {
            // Float division, so progress 25 with max 200 gives 12.5.
            setPercent((progress * ONE_HUNDRED_PERCENT / max))
        }

        /**
         * Set the current percentage and invalidate this view.
         *
         * @param percent the new percentage value
         */
        private fun setPercent(percent: Float) {
            var newPercent = percent
            if (newPercent > ONE_HUNDRED_PERCENT)
                newPercent = ONE_HUNDRED_PERCENT
            else if (newPercent < ZERO_PERCENT)
                newPercent = ZERO_PERCENT
            this.percent = newPercent
            invalidate()
        }

        /**
         * Configure the view using the values set at the given attributes.
         */
        fun readAttributes(typedArray: TypedArray) {
            // Each assignment runs its setter, so the paints are configured as a side effect.
            progressColor = typedArray.getResourceId(R.styleable.CircularProgressView_progressColor, DEFAULT_PROGRESS_COLOR)
            progressPathColor = typedArray.getResourceId(R.styleable.CircularProgressView_progressPathColor, DEFAULT_PROGRESS_COLOR)
            circleColor = typedArray.getResourceId(R.styleable.CircularProgressView_circleColor, DEFAULT_CIRCLE_COLOR)
            circleCompleteColor = typedArray.getResourceId(R.styleable.CircularProgressView_circleCompleteColor, NO_COLOR)
            borderColor = typedArray.getResourceId(R.styleable.CircularProgressView_circleBorderColor, DEFAULT_BORDER_COLOR)
            borderWidth = typedArray.getDimension(R.styleable.CircularProgressView_circleBorderWidth, DEFAULT_BORDER_WIDTH)

            // Max is read before progress, so progress is clamped against the max from the
            // attributes.
            max = typedArray.getInt(R.styleable.CircularProgressView_max, DEFAULT_MAX)
            progress = typedArray.getInt(R.styleable.CircularProgressView_progress, DEFAULT_PROGRESS)
            strokeWidth = typedArray.getDimension(R.styleable.CircularProgressView_progressStrokeWidth, DEFAULT_STROKE_WIDTH)
            pathStrokeWidth = typedArray.getDimension(R.styleable.CircularProgressView_progressPathStrokeWidth, DEFAULT_PATH_STROKE_WIDTH.toFloat())

            showProgressText = typedArray.getBoolean(R.styleable.CircularProgressView_showProgressText, DEFAULT_SHOW_PROGRESS_TEXT)

            progressTextParams.textSize = typedArray.getDimension(R.styleable.CircularProgressView_progressTextSize, DEFAULT_TEXT_SIZE)

            progressTextParams.symbolTextSize = typedArray.getDimension(R.styleable.CircularProgressView_symbolTextSize, DEFAULT_SYMBOL_TEXT_SIZE)

            progressTextParams.textColor = typedArray.getResourceId(R.styleable.CircularProgressView_progressTextColor, DEFAULT_TEXT_COLOR)

            // The style and font family are replaced only when their attributes are present.
            // Otherwise their setters never run and the paint keeps its default typeface.
            typedArray.getString(R.styleable.CircularProgressView_progressTextStyle)?.apply {
                progressTextParams.textStyle = this
            }

            typedArray.getString(R.styleable.CircularProgressView_progressFontFamily)?.apply {
                progressTextParams.fontFamily = this
            }

            // Seeds the animation with the arc at the top and the sweep equal to both the current
            // percent and the last target. The first determinate onDraw then draws the value
            // directly without easing; for example, 40% gives 144°.
            indeterminateAngle = PROGRESS_STARTING_DEGREE
            indeterminateSweep = percent * DEGREES_PER_PERCENT
            currentProgress = indeterminateSweep
        }

        /**
         * Force this view to reset the sizing of the rect.
         * Call this when changing any sizing properties (stroke width, etc).
         */
        fun resetRect() {
            resetRect = true
            invalidate()
        }


        /**
         * A wrapper of all the text params that can be customized on a CircularProgressView
         */

        inner class TextParams {
            var paint = Paint(Paint.ANTI_ALIAS_FLAG)
            private var bounds = Rect()
            private var setColor: (Int) -> Unit = {}

            var textColor = DEFAULT_TEXT_COLOR
                set(resourceId) {
                    field = resourceId
                    paint.color = ContextCompat.getColor(context, field)
                    setColor(paint.color)
                    postInvalidate()
                }

            var textSize = DEFAULT_TEXT_SIZE
                set(textSize) {
                    field = textSize
                    paint.textSize = textSize
                    postInvalidate()
                }

            var textStyle = DEFAULT_TEXT_STYLE
                set(style) {
                    field = style
                    // The style and family setters each rebuild the typeface from the other's
                    // current value, so the order they are set in does not matter.
                    paint.typeface = Typeface.create(fontFamily, getTextStyle(style))
                    postInvalidate()
                }

            var fontFamily = DEFAULT_FONT_FAMILY
                set(family) {
                    field = family
                    paint.typeface = Typeface.create(family, getTextStyle(textStyle))
                    postInvalidate()
                }

            var symbolTextSize = DEFAULT_SYMBOL_TEXT_SIZE
                set(textSize) {
                    field = textSize
                    postInvalidate()
                }

            init {
                paint.textAlign = Paint.Align.LEFT
            }

            /**
             * Get the bounds for the given text using the current text parameters.
             *
             * @param text the text to get the bounds for
             * @return the bounds of the text
             */
            fun getTextBounds(text: String): Rect {
                // Returns the same Rect instance on every call, so callers must read it before the
                // next bounds call overwrites it.
                paint.getTextBounds(text, 0, text.length, bounds)
                return bounds
            }

            /**
             * Get the bounds for the given symbol text using the current symbol text parameters.
             *
             * @param text the text to get the bounds for
             * @return the bounds of the text
             */
            fun getSymbolTextBounds(text: String): Rect {
                // Measures at the symbol size, then restores the number size so later number
                // measurements stay correct.
                paint.textSize = symbolTextSize
                paint.getTextBounds(text, 0, text.length, bounds)
                paint.textSize = textSize
                return bounds
            }

            /**
             * Draw the text at the given positions on the given canvas.
             *
             * @param canvas the canvas to draw the text on
             * @param text   the text to draw
             * @param x      the X position to draw the text at
             * @param y      the Y position to draw the text at
             */
            fun drawText(canvas: Canvas, text: String, x: Float, y: Float) {
                canvas.drawText(text, x, y, paint)
            }

            /**
             * Draw the text at the given positions on the given canvas using the set symbol size.
             *
             * @param canvas the canvas to draw the text on
             * @param text   the text to draw
             * @param x      the X position to draw the text at
             * @param y      the Y position to draw the text at
             */
            fun drawSymbolText(canvas: Canvas, text: String, x: Float, y: Float) {
                paint.textSize = symbolTextSize
                canvas.drawText(text, x, y, paint)
                paint.textSize = textSize
            }

            /**
             * Matches whole strings, ignoring case. "Bold" gives BOLD, and both orders of
             * "bold|italic" give BOLD_ITALIC. Anything else, such as "bold | italic", falls back
             * to NORMAL.
             */
            private fun getTextStyle(style: String): Int {
                when {
                    style.compareTo("bold", ignoreCase = true) == 0 -> return Typeface.BOLD
                    style.compareTo("italic", ignoreCase = true) == 0 -> return Typeface.ITALIC
                    style.compareTo("bold|italic", ignoreCase = true) == 0 -> return Typeface.BOLD_ITALIC
                    style.compareTo("italic|bold", ignoreCase = true) == 0 -> return Typeface.BOLD_ITALIC
                    else -> return Typeface.NORMAL
                }
            }
        }

        override fun onDraw(canvas: Canvas) {
            if (rect == null || resetRect) {
                resetRect = false
                // The border stroke is centered on its path, so maxRadius moves in by half the
                // border. The arc sits another half-stroke and half-border inside. For a 100×80
                // view with border 4 and stroke 6: center (50,40), radius 40, maxRadius 38,
                // minRadius 33, rect 17..83 by 7..73.
                circleX = width * ONE_HALF
                circleY = height * ONE_HALF
                val radius = Math.min(circleX, circleY)
                maxRadius = radius - borderWidth * ONE_HALF
                minRadius = maxRadius - strokeWidth * ONE_HALF - borderWidth * ONE_HALF

                rect = RectF(circleX - minRadius, circleY - minRadius, circleX + minRadius, circleY + minRadius)
            }

            // The complete fill replaces the normal disc only at 100% and only when a complete
            // color id was set.
            val circlePaint = if (percent < ONE_HUNDRED_PERCENT || circleCompleteColor == 0) circlePaint else circleCompletePaint
            canvas.drawCircle(circleX, circleY, maxRadius, circlePaint)
            if (borderWidth > ZERO_PERCENT && borderColor != 0) {
                canvas.drawCircle(circleX, circleY, maxRadius, borderPaint)
            }
            if (pathStrokeWidth > ZERO_PERCENT) {
                // The track is drawn at the same radius as the arc, so the progress arc covers it.
                canvas.drawCircle(circleX, circleY, minRadius, progressPathPaint)
            }

            // Indeterminate mode draws the current arc, then advances the angle and sweep for the
            // next frame and invalidates, so it redraws continuously while the flag is set.
            if (indeterminate) {
                val rect = this.rect ?: throw IllegalStateException("Rect is null but shouldn't be")
                canvas.drawArc(rect, indeterminateAngle, indeterminateSweep, strokeWidth == ZERO_PERCENT, progressPaint)

                indeterminateAngle += indeterminateAngleOffset
                // Keeps the start angle within one turn after each step.
                if (indeterminateAngle > DEGREES_IN_CIRCLE) {
                    indeterminateAngle -= DEGREES_IN_CIRCLE
                }

                indeterminateSweep += indeterminateSweepOffset

                // Growing runs at 7° per frame past 27°, slows to 2° past 265°, then starts
                // shrinking at 7° per frame once above 300°. Shrinking slows to 1° per frame below
                // 27° and switches to growing at 4° once below 15°. For example, a sweep of 267
                // slows to 2 per frame and flips to shrinking after passing 300.
                if (indeterminateSweepOffset > 0) {
                    // Growing
                    if (indeterminateSweep > INDETERMINATE_MAX_SWEEP) {
                        // At or above 100%, the arc keeps growing and stops at a full 360° circle
                        // instead of shrinking.
                        if (percent >= ONE_HUNDRED_PERCENT) {
                            if (indeterminateSweep > DEGREES_IN_CIRCLE) {
                                indeterminateSweep = DEGREES_IN_CIRCLE
                            }
                        } else {
                            // Start shrinking
                            indeterminateSweepOffset = -7f
                            indeterminateAngleOffset = INDETERMINATE_OFFSET_FASTEST
                        }
                    } else if (indeterminateSweep > INDETERMINATE_MAX_SWEEP_ADJUST) {
                        // Slow down
                        indeterminateSweepOffset = INDETERMINATE_OFFSET_SLOWEST
                        indeterminateAngleOffset = INDETERMINATE_OFFSET_SLOWEST
                    } else if (indeterminateSweep > INDETERMINATE_MIN_SWEEP_ADJUST) {
                        // Go back to regular speed
                        indeterminateSweepOffset = 7f
                        indeterminateAngleOffset = INDETERMINATE_OFFSET_SLOWEST
                    }
                } else if (indeterminateSweepOffset < 0) {
                    // shrinking
                    if (indeterminateSweep < INDETERMINATE_MIN_SWEEP) {
                        // Done shrinking, Start growing
                        indeterminateAngleOffset = INDETERMINATE_OFFSET_SLOW
                        indeterminateSweepOffset = INDETERMINATE_OFFSET_SLOW
                    } else if (indeterminateSweep < INDETERMINATE_MIN_SWEEP_ADJUST) {
                        // Slow down
                        indeterminateSweepOffset = INDETERMINATE_OFFSET_SHRINK
                        indeterminateAngleOffset = INDETERMINATE_OFFSET_FAST
                    }
                } else {
                    // Start growing (Initialization)
                    indeterminateSweepOffset = 7f
                }
                // Schedules the next animation frame.
                invalidate()
            } else {
                val newSweep = percent * DEGREES_PER_PERCENT
                // When the arc is settled at the top and at the previous target, a new target is
                // applied in one step, with no easing and no further frame.
                if (indeterminateSweep == currentProgress && indeterminateAngle == PROGRESS_STARTING_DEGREE) {
                    indeterminateSweep = newSweep
                } else {
                    // Otherwise the arc keeps rotating, at 9° per frame while shrinking or 6°
                    // while growing. Its sweep moves toward the target by 6° per frame without
                    // overshooting.
                    if (indeterminateSweep > newSweep) {
                        indeterminateAngle += INDETERMINATE_OFFSET_FASTEST
                    } else {
                        indeterminateAngle += INDETERMINATE_OFFSET_FAST
                    }
                    // Past one full turn, the arc snaps back to the top only once the sweep has
                    // reached the previous target; otherwise it wraps by 360°. For example, a
                    // sweep settled at 90 with the angle passing 270 resets to -90, and the next
                    // frame stops animating.
                    if (indeterminateAngle > PROGRESS_STARTING_DEGREE_ALT) {
                        if (indeterminateSweep == currentProgress) {
                            indeterminateAngle = PROGRESS_STARTING_DEGREE
                        } else {
                            indeterminateAngle -= DEGREES_IN_CIRCLE
                        }
                    }
                    if (indeterminateSweep > newSweep) {
                        indeterminateSweep -= INDETERMINATE_OFFSET_FAST
                        if (indeterminateSweep < newSweep) {
                            indeterminateSweep = newSweep
                        }
                    } else if (indeterminateSweep < newSweep) {
                        indeterminateSweep += INDETERMINATE_OFFSET_FAST
                        if (indeterminateSweep > newSweep) {
                            indeterminateSweep = newSweep
                        }
                    } else {
                        indeterminateSweep = newSweep
                    }
                    invalidate()
                }
                currentProgress = newSweep

                // No arc is drawn at 0%. At 100% with a zero stroke width the pie wedge is also
                // skipped.
                if (percent > ZERO_PERCENT && (percent < ONE_HUNDRED_PERCENT || strokeWidth > ZERO_PERCENT)) {
                    val rect = this.rect ?: throw IllegalStateException("Rect is null but shouldn't be")
                    canvas.drawArc(rect, indeterminateAngle, indeterminateSweep, strokeWidth == ZERO_PERCENT, progressPaint)
                }
            }

            if (showProgressText) {
                // Truncated toward zero, so 99.9% shows as 99.
                val text = percent.toInt().toString()
                val textBounds = progressTextParams.getTextBounds(text)
                // The number's bounds are copied here because the symbol measurement below reuses
                // the same Rect.
                val width = textBounds.width()
                val height = textBounds.height()

                val symbol = "%"
                val symbolTextBounds = progressTextParams.getSymbolTextBounds(symbol)
                val symbolWidth = symbolTextBounds.width()

                // Centers the number, the gap and the symbol as one group. For a 30 px number, 6
                // px spacing and a 10 px symbol, the group starts 23 px left of center and the
                // symbol starts 36 px later. Both share a baseline half the number's height below
                // center.
                val startX = circleX - (symbolWidth + width + SYMBOL_SPACING) * ONE_HALF
                progressTextParams.drawText(canvas, text, startX, circleY + height * ONE_HALF)
                progressTextParams.drawSymbolText(canvas, symbol, startX + (width + SYMBOL_SPACING), circleY + height * ONE_HALF)
            }
        }

        /**
         * Update the progressView to adjust for indeterminate properties.
         */
        private fun updateIndeterminate(startIntermediate: Boolean) {
            // Picks the animation phase from the arc left by determinate mode. Above 300° it
            // starts shrinking, below 15° it grows slowly, and otherwise it grows at the regular
            // speed. The view is invalidated either way, which also starts the determinate easing
            // when the mode is turned off.
            if (startIntermediate) {
                if (indeterminateSweep > INDETERMINATE_MAX_SWEEP) {
                    indeterminateSweepOffset = -7f
                    indeterminateAngleOffset = INDETERMINATE_OFFSET_FASTEST
                } else if (indeterminateSweep < INDETERMINATE_MIN_SWEEP) {
                    // Go back to a bigger arc
                    indeterminateAngleOffset = INDETERMINATE_OFFSET_SLOW
                    indeterminateSweepOffset = INDETERMINATE_OFFSET_SLOW
                } else {
                    // Go back to regular speed
                    indeterminateAngleOffset = INDETERMINATE_OFFSET_SLOWEST
                    indeterminateSweepOffset = 7f
                }
            }
            invalidate()
        }
    }


}
