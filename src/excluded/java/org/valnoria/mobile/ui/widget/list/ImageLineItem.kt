/*
 * A list row that inflates a layout holding a title, subtitle, image, action icon and progress
 * bar, then configures them from XML attributes. The init block binds every child view before
 * reading the styled attributes, because the property setters run during that read and write
 * straight into those views. Action icon visibility depends on both the icon resource and the
 * selection mode, and updateActionIcon recomputes it whenever either changes. The image's aspect
 * ratio is applied through a ConstraintSet on the container, and the companion's data-binding
 * adapters forward click listeners and Glide image loads.
 */
package org.valnoria.mobile.ui.widget.list

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import org.valnoria.mobile.media.AspectRatio
import org.valnoria.mobile.ui.R
import org.valnoria.mobile.ui.util.LdsDrawableUtil

@Suppress("KDocUnresolvedReference")
open class ImageLineItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val primaryTextView: TextView
    private val secondaryTextView: TextView
    val imageView: ImageView
    private val containerConstrainLayout: ConstraintLayout
    val actionIconView: ImageView
    val progressBar: ProgressBar

    /**
     * When true the action icon is hidden regardless of its resource; it changes only through
     * toggleSelectionMode.
     */
    private var selectionMode: Boolean = false

    @DrawableRes
    var actionIconResId: Int? = 0
        set(actionIcon) {
            // A null resource is stored as 0, which the rest of the class treats as having no
            // icon.
            field = actionIcon ?: 0
            setImageResource(actionIconView, actionIcon ?: 0, actionIconTint)
            // setImageResource makes the view visible for any nonzero id, so updateActionIcon must
            // run afterwards to hide it again in selection mode.
            updateActionIcon()
        }

    @ColorInt
    var actionIconTint: Int = 0
        set(tint) {
            field = tint
            // Redraws the current icon with the new tint; a tint of 0 draws the drawable untinted.
            setImageResource(actionIconView, actionIconResId ?: 0, tint)
        }

    /**
     * Assigned aspect ratio based on the aspect ratio of the image that will be using the layout.
     *
     * @return the aspect ratio.
     */
    var aspectRatio: AspectRatio = AspectRatio.H_1_1
        set(value) {
            // Only the five ratios in ACCEPTED_RATIOS pass; any other throws before the field
            // changes, so the previous ratio stays applied.
            if (!ACCEPTED_RATIOS.contains(value)) {
                throw IllegalArgumentException("This aspect ratio cannot be accepted.")
            }
            field = value

            updateAspectRatio()
        }

    @ColorInt
    var titleTextColor: Int
        get() {
            // No backing field: the value lives in the view, so before any attribute is read it is
            // whatever the inflated layout set.
            return primaryTextView.currentTextColor
        }
        set(value) {
            primaryTextView.setTextColor(value)
        }

    @ColorInt
    var subtitleTextColor: Int
        get() {
            return secondaryTextView.currentTextColor
        }
        set(value) {
            secondaryTextView.setTextColor(value)
        }

    fun setTitleTextColorId(@ColorRes colorId: Int) {
        titleTextColor = ContextCompat.getColor(context, colorId)
    }

    fun setSubtitleTextColorId(@ColorRes colorId: Int) {
        subtitleTextColor = ContextCompat.getColor(context, colorId)
    }

    init {
        // Passing this as root attaches the inflated children directly to the FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.lds_image_line_item, this)

        primaryTextView = findViewById(R.id.titleTextView)
        secondaryTextView = findViewById(R.id.subtitleTextView)
        imageView = findViewById(R.id.imageView)
        containerConstrainLayout = findViewById(R.id.containerConstraintLayout)
        actionIconView = findViewById(R.id.actionIconView)
        progressBar = findViewById(R.id.progressBar)

        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.ImageLineItem, defStyleAttr, 0)
        // The finally block recycles the TypedArray even when readAttributes throws, for example
        // on an unaccepted aspect ratio.
        try {
            readAttributes(ta)
        } finally {
            ta.recycle()
        }
    }

    open fun toggleSelectionMode(selectionMode: Boolean, isSelected: Boolean = false) {
        this.selectionMode = selectionMode
        // Sets the View's own selected flag alongside the mode.
        this.isSelected = isSelected
        updateActionIcon()
    }

    fun setTitle(title: CharSequence?) {
        // Title and status share one view, so full opacity is restored in case setStatus dimmed
        // it.
        primaryTextView.alpha = 1f
        primaryTextView.text = title
    }

    fun setTitle(@StringRes resId: Int) {
        primaryTextView.alpha = 1f
        primaryTextView.setText(resId)
    }

    fun setStatus(title: CharSequence?) {
        // A status is shown in the title view at STATUS_ALPHA, 0.4, to read as faded.
        primaryTextView.alpha = STATUS_ALPHA
        primaryTextView.text = title
    }

    fun setStatus(@StringRes resId: Int) {
        primaryTextView.alpha = STATUS_ALPHA
        primaryTextView.setText(resId)
    }

    fun setSubtitle(subtitle: CharSequence?) {
        secondaryTextView.text = subtitle
        // A null or empty subtitle sets the view to GONE, so it takes no space in the row.
        secondaryTextView.visibility = if (secondaryTextView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setSubtitle(@StringRes resId: Int) {
        // Visibility is decided from the view's text after setText, so a resource resolving to an
        // empty string also hides the subtitle.
        secondaryTextView.setText(resId)
        secondaryTextView.visibility = if (secondaryTextView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * The model is anything Glide can load; centerCrop fills the image view at its current ratio.
     */
    fun setImage(model: Any, glideRequestManager: RequestManager) {
        glideRequestManager
            .load(model)
            .apply(
                RequestOptions()
                    .centerCrop()
            )
            .into(imageView)
    }

    fun setActionIconTintId(@ColorRes resId: Int) {
        actionIconTint = ContextCompat.getColor(context, resId)
    }

    fun setProgress(progress: Int) {
        progressBar.progress = progress
    }

    fun setSecondaryProgress(secondaryProgress: Int) {
        progressBar.secondaryProgress = secondaryProgress
    }

    fun setProgressMax(max: Int) {
        progressBar.max = max
    }

    fun setProgressBarColor(@ColorInt colorId: Int) {
        // Both drawables are filtered so determinate and indeterminate modes share the color;
        // SRC_IN keeps each drawable's shape and replaces its color. The parameter is a color
        // value, not a resource id.
        progressBar.progressDrawable.setColorFilter(colorId, PorterDuff.Mode.SRC_IN)
        progressBar.indeterminateDrawable.setColorFilter(colorId, PorterDuff.Mode.SRC_IN)
    }

    fun setProgressBarVisible(visible: Boolean) {
        progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    open fun setOnActionIconClickListener(listener: () -> Unit) {
        // Wraps the Kotlin lambda, replacing any listener set earlier.
        actionIconView.setOnClickListener { listener() }
    }

    private fun readAttributes(typedArray: TypedArray) {

        // Reading the tint first means the icon setter on the next line draws the icon already
        // tinted.
        actionIconTint = typedArray.getColor(R.styleable.ImageLineItem_actionTint, 0)
        actionIconResId = typedArray.getResourceId(R.styleable.ImageLineItem_actionIcon, 0)
        // A missing attribute falls back to the ordinal 12 passed to fromOrdinal; a ratio outside
        // ACCEPTED_RATIOS makes the setter throw and aborts construction.
        aspectRatio = AspectRatio.fromOrdinal(typedArray.getInteger(R.styleable.ImageLineItem_aspectRatio, 12))
        setSubtitle(typedArray.getString(R.styleable.ImageLineItem_subtitle))

        val title = typedArray.getString(R.styleable.ImageLineItem_title)
        val status = typedArray.getString(R.styleable.ImageLineItem_status)
        // A status is used only when the title is empty and the status is not; for title "" and
        // status "Loading" the row shows the dimmed status, otherwise the title, possibly null,
        // wins.
        if (title.isNullOrEmpty() && !status.isNullOrEmpty()) {
            setStatus(status)
        } else {
            setTitle(title)
        }

        // The current colors serve as defaults, so the layout's colors survive when these
        // attributes are absent.
        titleTextColor = typedArray.getColor(R.styleable.ImageLineItem_titleTextColor, titleTextColor)
        subtitleTextColor = typedArray.getColor(R.styleable.ImageLineItem_subtitleTextColor, subtitleTextColor)
    }

    /**
     * Shows the [actionIconView] unless the layout is currently in the selection mode or has an
     * action icon resource id of 0, in which case the [actionIconView] is set to [View.GONE].
     */
    protected open fun updateActionIcon() {
        // For example, selection mode on with a nonzero icon gives gone; mode off with icon 0 also
        // gives gone.
        val actionIconGone = selectionMode || actionIconResId == 0
        if (actionIconGone) {
            // Visibility is only switched between VISIBLE and GONE; an INVISIBLE icon is left
            // unchanged.
            if (actionIconView.visibility == View.VISIBLE) {
                actionIconView.visibility = View.GONE
            }
        } else {
            if (actionIconView.visibility == View.GONE) {
                actionIconView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Sets the resource represented by [resId] to [imageView] passed in as an argument. When
     * [resId] is 0 the [imageView] is set to [hiddenVisibility].
     */
    private fun setImageResource(imageView: ImageView, @DrawableRes resId: Int, @ColorInt tint: Int = 0, hiddenVisibility: Int = View.GONE) {
        // For a resource id of 0 the old drawable stays in place and only the visibility below
        // changes.
        if (resId != 0) {
            imageView.setImageDrawable(
                if (tint != 0) LdsDrawableUtil.tintDrawable(LdsDrawableUtil.getDrawable(context, resId), tint)
                else LdsDrawableUtil.getDrawable(context, resId)
            )
        }
        imageView.visibility = if (resId != 0) View.VISIBLE else hiddenVisibility
    }

    /**
     * Updates the aspect ratio of our image view if our aspect ratio gets updated [aspectRatio].
     */
    private fun updateAspectRatio() {
        // Cloning copies the container's existing constraints, so only the image's dimension ratio
        // is replaced when the set is applied back.
        with(ConstraintSet()) {
            clone(containerConstrainLayout)
            setDimensionRatio(imageView.id, aspectRatio.getDimensionRatio())
            applyTo(containerConstrainLayout)
        }
    }


    companion object {
        val STATUS_ALPHA = 0.4f

        val ACCEPTED_RATIOS = arrayOf(
            AspectRatio.H_1_1,
            AspectRatio.H_6_5,
            AspectRatio.W_6_5,
            AspectRatio.H_5_6,
            AspectRatio.W_5_6
        )

        @JvmStatic
        @BindingAdapter("onActionIconClick")
        fun setOnActionIconClickListener(lineItem: ImageLineItem, listener: View.OnClickListener) {
            // The listener receives the whole line item as the clicked view, not the action icon.
            lineItem.setOnActionIconClickListener { listener.onClick(lineItem) }
        }

        @JvmStatic
        @BindingAdapter("glideRequestManager", "image")
        fun setImage(lineItem: ImageLineItem, glideRequestManager: RequestManager, image: Any) {
            // No request options are applied here, unlike the member setImage, which always
            // center-crops.
            glideRequestManager
                .load(image)
                .into(lineItem.imageView)
        }

        @JvmStatic
        @BindingAdapter("glideRequestManager", "image", "requestOptions")
        fun setImage(lineItem: ImageLineItem, glideRequestManager: RequestManager, image: Any, requestOptions: RequestOptions) {
            // The caller's options replace the built-in centerCrop.
            glideRequestManager
                .load(image)
                .apply(requestOptions)
                .into(lineItem.imageView)
        }
    }
}
