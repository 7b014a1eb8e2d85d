/*
 * A list row that shows a title, a subtitle, a grid of thumbnail images and an optional selection
 * check icon. Construction inflates the layout, caches its child views, resolves the default icon
 * color and then applies XML attributes through the same setters callers use later. Selection
 * state lives in selectionMode plus the view's own selected flag. toggleSelectionMode updates
 * both, then redraws the icon and fades the grid, while setSelectedIconTint redraws the icon with
 * whatever state is current.
 */
package org.valnoria.mobile.ui.widget.list

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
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
import androidx.core.content.ContextCompat
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import org.valnoria.mobile.ui.R
import org.valnoria.mobile.ui.util.LdsDrawableUtil
import org.valnoria.mobile.ui.widget.media.ThumbnailGrid

open class PlaylistItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Opacity given to the thumbnail grid while selection mode is on. It can be read from
         * outside, but only this companion can change it.
         */
        var SELECTION_ALPHA = 0.40f
            private set
    }

    /**
     * Color for the filled check icon of a selected item; 0 leaves that icon untinted.
     */
    @ColorInt
    private var selectedIconTint = 0

    /**
     * Holds a resolved color int, not a resource id, and is used for the unselected icon.
     */
    @ColorInt
    private var defaultTintId = 0

    private val titleTextView: TextView
    private val subtitleTextView: TextView
    private val selectionView: ImageView
    private val thumbnailGrid: ThumbnailGrid

    private var selectionMode = false

    init {
        LayoutInflater.from(context).inflate(R.layout.lds_playlist_item, this)
        titleTextView = findViewById(R.id.titleTextView)
        subtitleTextView = findViewById(R.id.subtitleTextView)
        selectionView = findViewById(R.id.iconView)
        thumbnailGrid = findViewById(R.id.thumbnailGrid)
        // Must come before the attribute read below, because readAttributes triggers
        // updateSelectionIcon, which reads this color.
        defaultTintId = ContextCompat.getColor(context, R.color.line_item_default_icon)

        // Attributes come from the XML tag and the default style; the TypedArray is recycled in
        // finally even if applying an attribute throws.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.PlaylistItem,
            defStyleAttr,
            0
        ).apply {
            try {
                readAttributes(this)
            } finally {
                recycle()
            }
        }
    }

    /**
     * Call this to toggle whether to show the selection icon
     * @param selectionMode whether the item is in selection mode
     * @param isSelected whether the item is selected
     */
    open fun toggleSelectionMode(selectionMode: Boolean, isSelected: Boolean = false) {
        // The flag and the selected state must be stored before updateSelectionIcon reads them to
        // choose the drawable and tint.
        this.selectionMode = selectionMode
        setSelected(isSelected)
        updateSelectionIcon()
        updateThumbnailGridAlpha()
    }

    fun setTitle(title: CharSequence?) {
        titleTextView.text = title
    }

    fun setTitle(@StringRes resId: Int) {
        titleTextView.setText(resId)
    }

    fun setSubtitle(subtitle: CharSequence?) {
        subtitleTextView.text = subtitle
    }

    fun setSubtitle(@StringRes resId: Int) {
        subtitleTextView.setText(resId)
    }

    fun setImages(
        glideRequestManager: RequestManager,
        imageList: List<Any>,
        requestOptions: RequestOptions = RequestOptions().centerCrop()
    ) {
        thumbnailGrid.setImages(glideRequestManager, imageList, requestOptions)
    }

    fun setSelectedIconTintId(@ColorRes resId: Int) {
        setSelectedIconTint(ContextCompat.getColor(context, resId))
    }

    //region Set Attributes
    @ColorInt
    fun getSelectedIconTint(): Int {
        return selectedIconTint
    }

    fun setSelectedIconTint(@ColorInt color: Int) {
        selectedIconTint = color
        updateSelectionIcon()
    }

    /**
     * Called once from init. The tint is applied before toggleSelectionMode, so the first icon
     * drawn already uses it. A missing selectedTint gives Color.TRANSPARENT, which is 0, so the
     * selected icon is then drawn untinted. toggleSelectionMode is called without isSelected, so
     * the item starts unselected.
     */
    private fun readAttributes(typedArray: TypedArray) {
        setSelectedIconTint(typedArray.getColor(R.styleable.PlaylistItem_selectedTint, Color.TRANSPARENT))
        thumbnailGrid.setBackgroundColor(typedArray.getColor(R.styleable.PlaylistItem_thumbnailBackgroundColor, Color.TRANSPARENT))
        toggleSelectionMode(typedArray.getBoolean(R.styleable.PlaylistItem_selectionMode, false))
        setTitle(typedArray.getString(R.styleable.PlaylistItem_title))
        setSubtitle(typedArray.getString(R.styleable.PlaylistItem_subtitle))
    }

    //region Action Icon Drawable
    private fun updateSelectionIcon() {
        // When selected, a filled check tinted with selectedIconTint; when unselected, an empty
        // circle tinted with defaultTintId. Outside selection mode, resource 0 hides the icon.
        if (selectionMode) {
            setImageResource(selectionView,
                if (isSelected) R.drawable.ic_lds_checkmark_circle_selected_filled_24dp
                else R.drawable.ic_lds_checkmark_circle_unselected_24dp,
                if (isSelected) selectedIconTint else defaultTintId)
        } else {
            setImageResource(selectionView, 0, defaultTintId)
        }
    }

    /**
     * Every item in selection mode fades, whether or not it is selected.
     */
    private fun updateThumbnailGridAlpha() {
        if (selectionMode) {
            thumbnailGrid.alpha = SELECTION_ALPHA
        } else {
            thumbnailGrid.alpha = 1f
        }
    }

    /**
     * A resId of 0 leaves the old drawable in place and only sets the view to GONE. Any other
     * resId loads the drawable, tints it only when tint is non-zero, and shows the view.
     */
    private fun setImageResource(imageView: ImageView, @DrawableRes resId: Int, @ColorInt tint: Int = 0) {
        if (resId != 0) {
            imageView.setImageDrawable(
                if (tint != 0) LdsDrawableUtil.tintDrawable(LdsDrawableUtil.getDrawable(context, resId), tint)
                else LdsDrawableUtil.getDrawable(context, resId)
            )
        }

        imageView.visibility = if (resId == 0) View.GONE else View.VISIBLE
    }
    //endregion

}
