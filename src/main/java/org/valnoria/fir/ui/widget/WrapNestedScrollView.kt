/*
 * A nested scroll view whose height is capped at maxWrapHeight pixels, so short content wraps
 * while taller content scrolls inside the cap. The cap is read from the first styleable attribute
 * at construction or set later through the property, and onMeasure rewrites the parent's height
 * spec before normal measuring.
 */
package org.valnoria.fir.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

import org.valnoria.fir.R

class WrapNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * Zero or less turns the cap off; only a changed value triggers another layout pass.
     */
    var maxWrapHeight: Int = 0
        set(value) {
            if (value != field) {
                field = value
                requestLayout()
            }
        }

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.WrapNestedScrollView, defStyleAttr, 0).apply {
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
                    // Keeps the tighter limit: AT_MOST 800 with a cap of 300 becomes AT_MOST 300,
                    // while AT_MOST 200 stays 200.
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(minOf(measureSpecHeight, maxWrapHeight), MeasureSpec.AT_MOST)
                }
                MeasureSpec.EXACTLY -> {
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(minOf(measureSpecHeight, maxWrapHeight), MeasureSpec.EXACTLY)
                }
                MeasureSpec.UNSPECIFIED -> {
                    // With no limit from the parent, the cap becomes an upper bound, so the view
                    // still wraps its content but never grows past maxWrapHeight.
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
