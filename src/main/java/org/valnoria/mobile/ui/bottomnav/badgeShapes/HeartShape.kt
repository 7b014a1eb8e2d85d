/*
 * Draws a heart-shaped badge by building one closed path scaled to the canvas, filling it with the
 * inherited background color, then stroking the same path with the white 2-pixel border from the
 * base class.
 */
package org.valnoria.mobile.ui.bottomnav.badgeShapes

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

class HeartShape : BadgeShape(borderColor = Color.WHITE, borderWidth = 2f) {

    override fun draw(canvas: Canvas?, paint: Paint?) {
        if (canvas != null && paint != null) {
            paint.color = backgroundColor

            // This uses integer division: a 30-pixel-high canvas gives a unit of 10, so each
            // lobe's arc box is 20 pixels tall and the side line ends at y 17.5.
            val unitHeartSize = canvas.height / 3
            val unitCurveControlPointDistance = unitHeartSize / 3f

            val path = Path().apply {
                reset()
                moveTo(
                        (canvas.width / 2).toFloat(),
                        canvas.height.toFloat()
                )
                lineTo(
                        unitCurveControlPointDistance,
                        7 * unitHeartSize / 4f
                )
                arcTo(
                        RectF(0f, 0f, (canvas.width / 2).toFloat(), (2 * unitHeartSize).toFloat()),
                        -225f,
                        225f
                )
                arcTo(
                        RectF((canvas.width / 2).toFloat(), 0f, canvas.width.toFloat(), (2 * unitHeartSize).toFloat()),
                        -180f,
                        225f
                )
                close()
            }


            canvas.drawPath(path, paint)

            drawBoarder(canvas, path)
        }
    }
}
