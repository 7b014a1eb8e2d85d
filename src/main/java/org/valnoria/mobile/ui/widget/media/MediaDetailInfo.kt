/*
 * Title-and-subtitle block that inflates its layout in init and fills both text views from XML
 * attributes. The views are looked up lazily, so their first access, from readAttributes during
 * init, happens after inflation.
 */
package org.valnoria.mobile.ui.widget.media

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import org.valnoria.mobile.ui.R

class MediaDetailInfo @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The !! makes a layout without this id fail on first access instead of returning null.
     */
    val mediaTitleTextView: TextView by lazy { findViewById<TextView>(R.id.mediaTitleTextView)!! }
    val mediaContentTextView: TextView by lazy { findViewById<TextView>(R.id.mediaContentTextView)!! }

    init {
        LayoutInflater.from(context).inflate(R.layout.lds_media_detail_info, this)

        context.theme.obtainStyledAttributes(attrs, R.styleable.MediaDetailInfo, defStyleAttr, 0)
                .apply {

                    try {
                        readAttributes(this)
                    } finally {
                        recycle()
                    }
                }
    }

    fun setTitle(text: CharSequence?) {
        mediaTitleTextView.text = text
    }

    fun setTitle(@StringRes res: Int) {
        mediaTitleTextView.setText(res)
    }

    fun setSubTitle(text: CharSequence?) {
        mediaContentTextView.text = text
    }

    fun setSubTitle(@StringRes res: Int) {
        mediaContentTextView.setText(res)
    }

    /**
     * An attribute left out of the XML yields null, which is set as empty text. Each view is
     * therefore cleared rather than keeping any text from the layout.
     */
    private fun readAttributes(typedArray: TypedArray) {
        typedArray.getString(R.styleable.MediaDetailInfo_title)
                .let {
                    setTitle(it ?: "")
                }
        typedArray.getString(R.styleable.MediaDetailInfo_subtitle)
                .let {
                    setSubTitle(it ?: "")
                }
    }

}
