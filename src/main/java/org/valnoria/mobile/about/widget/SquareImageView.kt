/*
 * An ImageView that forces a square size. By default it takes the side length from its measured
 * width, and it uses the measured height when the measureSide attribute holds any other value.
 * Every constructor forwards to init, which reads that attribute once.
 */
package org.valnoria.mobile.about.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import org.valnoria.mobile.about.R

class SquareImageView : ImageView {

    /**
     * Holds the measureSide attribute: WIDTH (0) selects the width, and any other integer selects
     * the height.
     */
    private var measureSide : Int = 0

    companion object {
        private const val WIDTH = 0
    }

    constructor(context: Context) : super(context) {
        init(context, null, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs, defStyleAttr, defStyleRes)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SquareImageView,
            defStyleAttr,
            defStyleRes
        ).apply {
            if (this != null) {
                // Falls back to WIDTH when the attribute is not set, and recycle releases the
                // typed array once it has been read.
                measureSide = getInteger(R.styleable.SquareImageView_measureSide, WIDTH)
                recycle()
            }
        }
    }

    // Uses the measured width for both sides, or the measured height when measureSide is not WIDTH
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Runs first so measuredWidth and measuredHeight hold the normal measurement. For example,
        // 200 by 300 becomes 200 by 200 with WIDTH and 300 by 300 otherwise.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var width = measuredWidth
        val height = measuredHeight

        if (measureSide != WIDTH)
            width = height

        setMeasuredDimension(width, width)
    }
}
