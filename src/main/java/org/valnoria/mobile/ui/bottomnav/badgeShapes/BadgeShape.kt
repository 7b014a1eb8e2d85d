package org.valnoria.mobile.ui.bottomnav.badgeShapes

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.shapes.Shape

/**
 * Base class for bottom navigation shapes.
 *
 * @param backgroundColor fill color
 * @param borderColor border color
 * @param borderWidth border width
 */
abstract class BadgeShape(protected var backgroundColor: Int = Color.RED,
                          protected var borderColor: Int = backgroundColor,
                          protected var borderWidth: Float = 0f) : Shape() {

    /**
     * A new Paint is made on every draw. With the default borderWidth of 0, STROKE draws a
     * one-pixel hairline, so the outline still shows.
     */
    protected open fun drawBoarder(canvas: Canvas, path: Path) {
        val borderPaint = Paint().apply {
            style = Paint.Style.STROKE
            color = borderColor
            strokeWidth = borderWidth
        }
        canvas.drawPath(path, borderPaint)
    }

}
