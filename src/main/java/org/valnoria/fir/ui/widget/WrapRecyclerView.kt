/*
 * A RecyclerView that measures no taller than maxWrapHeight pixels, so a short list wraps its
 * items while a long one scrolls within the cap. The cap is read from the first styleable
 * attribute during construction or set later through the property, and onMeasure clamps the
 * incoming height spec before RecyclerView's own measuring.
 */
package org.valnoria.fir.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import org.valnoria.fir.R

class WrapRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * A value of 0 or below leaves measuring untouched; setting the same value again skips
     * requestLayout.
     */
    var maxWrapHeight: Int = 0
        set(value) {
            if (value != field) {
                field = value
                requestLayout()
            }
        }

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.WrapRecyclerView, defStyleAttr, 0).apply {
            try {
                readAttributes(this)
            } finally {
                recycle()
            }
        }
    }

    private fun readAttributes(typedArray: TypedArray) {
        maxWrapHeight = typedArray.getDimensionPixelSize(0, 0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec

        if (maxWrapHeight > 0) {
            val measureSpecHeight = MeasureSpec.getSize(heightMeasureSpec)
            when (val measureSpecHeightMode = MeasureSpec.getMode(heightMeasureSpec)) {
                MeasureSpec.AT_MOST -> {
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(minOf(measureSpecHeight, maxWrapHeight), MeasureSpec.AT_MOST)
                }
                MeasureSpec.EXACTLY -> {
                    // An exact height is kept only up to the cap: EXACTLY 500 with a cap of 300 is
                    // measured as EXACTLY 300.
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(minOf(measureSpecHeight, maxWrapHeight), MeasureSpec.EXACTLY)
                }
                MeasureSpec.UNSPECIFIED -> {
                    // Unbounded parents, such as a vertically scrolling container, get an AT_MOST
                    // spec of the cap, so the list wraps its items up to that height.
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxWrapHeight, MeasureSpec.AT_MOST)
                }
                else -> {
                    throw IllegalStateException("Invalid MeasureSpec")
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
