/*
 * Shows up to four images in a grid of four ImageViews, loading each through Glide into an
 * ImageTarget that wraps one view. setImages copies the caller's list into four fixed slots,
 * padding with null, and then chooses a path by count. With fewer than four images, slots map to
 * targets in order and empty targets are cleared and hidden. With four or more, all four targets
 * are shown in a different slot order. Construction inflates the layout and reads only a
 * background color from XML.
 */
package org.valnoria.mobile.ui.widget.media

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions

import org.valnoria.mobile.ui.R
import org.valnoria.mobile.ui.glide.ImageTarget

class ThumbnailGrid @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Always holds exactly four entries, one per target; setImages overwrites every slot on each
     * call.
     */
    private var images: MutableList<Any?> = mutableListOf(null, null, null, null)
    private val imageTarget1: ImageTarget
    private val imageTarget2: ImageTarget
    private val imageTarget3: ImageTarget
    private val imageTarget4: ImageTarget
    /**
     * The order here, image1 to image4, decides which slot each target gets in populateImages.
     */
    private var imageTargets: List<ImageTarget>


    fun setImages(
        glideRequestManager: RequestManager,
        imageList: List<Any>,
        requestOptions: RequestOptions = RequestOptions().centerCrop(),
    ) {
        // For example, six items give a count of 4, and the fifth and sixth items are ignored.
        val imageCount = imageList.size.coerceAtMost(MAX_IMAGE_COUNT)
        for (i in 0 until MAX_IMAGE_COUNT) {
            images[i] = if (i < imageList.size) imageList[i] else null
        }

        // Counts 0 to 3 take the per-slot path; only a full set of four takes populateMaxImages.
        when (imageCount) {
            in 0 until MAX_IMAGE_COUNT -> populateImages(glideRequestManager, requestOptions)
            else -> populateMaxImages(glideRequestManager, requestOptions)
        }
    }

    private fun populateImages(glideRequestManager: RequestManager, requestOptions: RequestOptions) {
        imageTargets.forEachIndexed { index, imageTarget ->
            val image = images[index]
            if (image == null) {
                // Clearing the drawable before hiding the view means a recycled grid does not keep
                // an image from an earlier call.
                imageTarget.view.setImageDrawable(null)
                imageTarget.view.visibility = GONE
            } else {
                imageTarget.view.visibility = VISIBLE
                glideRequestManager
                    .load(image)
                    .apply(requestOptions)
                    .into(imageTarget)
            }
        }
    }

    private fun populateMaxImages(glideRequestManager: RequestManager, requestOptions: RequestOptions) {
        // Slots go to targets in the order 1, 4, 2, 3; with items A, B, C and D, image1 shows A,
        // image4 shows B, image2 shows C and image3 shows D.
        imageTarget1.view.visibility = VISIBLE
        glideRequestManager
            .load(images[0])
            .apply(requestOptions)
            .into(imageTarget1)

        imageTarget4.view.visibility = VISIBLE
        glideRequestManager
            .load(images[1])
            .apply(requestOptions)
            .into(imageTarget4)

        imageTarget2.view.visibility = VISIBLE
        glideRequestManager
            .load(images[2])
            .apply(requestOptions)
            .into(imageTarget2)

        imageTarget3.view.visibility = VISIBLE
        glideRequestManager
            .load(images[3])
            .apply(requestOptions)
            .into(imageTarget3)
    }

    private fun readAttributes(typedArray: TypedArray) {
        // When the attribute is absent, the background color falls back to 0.
        setBackgroundColor(typedArray.getColor(R.styleable.ThumbnailGrid_thumbnailBackgroundColor, 0))
    }

    companion object {
        private const val MAX_IMAGE_COUNT = 4
    }

    init {
        // The layout is attached to this view so the four image IDs can be found below; the
        // TypedArray is recycled in finally even if reading fails.
        LayoutInflater.from(context).inflate(R.layout.lds_thumbnail_grid, this, true)
        imageTarget1 = ImageTarget(findViewById(R.id.image1))
        imageTarget2 = ImageTarget(findViewById(R.id.image2))
        imageTarget3 = ImageTarget(findViewById(R.id.image3))
        imageTarget4 = ImageTarget(findViewById(R.id.image4))
        imageTargets = listOf(imageTarget1, imageTarget2, imageTarget3, imageTarget4)

        context.theme
            .obtainStyledAttributes(
                attrs,
                R.styleable.ThumbnailGrid,
                defStyleAttr, 0
            ).apply {
                try {
                    readAttributes(this)
                } finally {
                    recycle()
                }
            }
    }
}
