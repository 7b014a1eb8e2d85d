/*
 * A compound view that inflates its own layout and forwards taps on the whole view and on the
 * clear button to replaceable callbacks; setImage fills the image with Glide using a center crop.
 */
package org.valnoria.fir.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import org.valnoria.fir.R

class SelectedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Looked up on first access; the !! throws if the inflated layout lacks this id.
     */
    val clearActionContainer by lazy { findViewById<FrameLayout>(R.id.clear_action_container)!! }
    val imageView by lazy { findViewById<ImageView>(R.id.imageView)!! }

    /**
     * Read at click time, so reassigning it after init still takes effect; the default does
     * nothing.
     */
    var clearActionListener = fun() {}
    var clickListener = fun() {}

    init {
        LayoutInflater.from(context).inflate(R.layout.selected_image_view, this)
        clearActionContainer.setOnClickListener { clearActionListener() }
        setOnClickListener { clickListener() }
    }

    fun setImage(glide: RequestManager, imageLocation: String) {
        glide.load(imageLocation)
            .apply(RequestOptions.centerCropTransform())
            .into(imageView)
    }

}
