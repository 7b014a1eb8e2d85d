/*
 * A bubble view that shows text and an optional delete icon. It carries an item of type T, which
 * goes to onClickListener when the bubble is tapped and to onDeleteListener when the delete icon
 * is tapped.
 */
package org.valnoria.mobile.about.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import org.valnoria.mobile.about.R

class BubbleTextView<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, var item: T? = null) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy lookups resolve on first use, which comes after the inflate in init has attached the
     * layout to this view.
     */
    private val bubbleLayout by lazy { findViewById<ViewGroup>(R.id.bubbleLayout)!! }
    private val bubbleDeleteImageView by lazy { findViewById<ImageView>(R.id.bubbleDeleteImageView)!! }
    private val bubbleTextView by lazy { findViewById<TextView>(R.id.bubbleTextView)!! }

    var onClickListener: (T) -> Unit = {}
    var onDeleteListener: (T) -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.bubble_textview, this, true)

        bubbleLayout.setOnClickListener {
            // Taps do nothing while item is null.
            item?.let { onClickListener.invoke(it) }
        }

        bubbleDeleteImageView.setOnClickListener {
            item?.let { onDeleteListener.invoke(it) }
        }
    }

    fun setText(text: CharSequence) {
        bubbleTextView.text = text
    }

    fun getText(): String {
        return bubbleTextView.text.toString()
    }

    fun setDeleteVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden icon takes up no space.
        bubbleDeleteImageView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
