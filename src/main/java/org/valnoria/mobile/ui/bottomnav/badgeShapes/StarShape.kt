/*
 * Draws a star badge with three to six points by walking a closed path that alternates between
 * outer and inner points. The outer radius is half the canvas's shorter side and the inner radius
 * is a quarter of it. The path is filled with the background color and then stroked with the base
 * class border.
 */
package org.valnoria.mobile.ui.bottomnav.badgeShapes

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class StarShape(private val vertices: Vertices = Vertices.FIVE) : BadgeShape() {

    override fun draw(canvas: Canvas?, paint: Paint?) {
        if (canvas != null && paint != null) {
            paint.color = backgroundColor

            // Each point takes an equal angle, and inner points sit halfway between outer ones:
            // with five vertices the slice is 72 degrees and the inner offset is 36.
            val slice = 2 * PI / vertices.count
            val innerOuterSlice = slice / 2
            val rotationOffset = getStarAntiClockRotationOffset(vertices.count)
            val outerRadius0_1 = 0.5f
            val innerRadius1_3 = 0.25f

            val centerX = canvas.width / 2f
            val centerY = canvas.height / 2f
            val outerRadius: Float
            val size: Int

            // The shorter side sets both radii so the star fits a non-square canvas; size times
            // 0.25 is always half the outer radius.
            if (canvas.width > canvas.height) {
                outerRadius = outerRadius0_1 * canvas.height
                size = canvas.height
            } else {
                outerRadius = outerRadius0_1 * canvas.width
                size = canvas.width
            }

            val path = Path().apply {
                moveTo(
                        (centerX + outerRadius * cos(0.0 - rotationOffset)).toFloat(),
                        (centerY + outerRadius * sin(0.0 - rotationOffset)).toFloat()
                )
                lineTo(
                        (centerX + size * innerRadius1_3 * cos(innerOuterSlice - rotationOffset)).toFloat(),
                        (centerY + size * innerRadius1_3 * sin(innerOuterSlice - rotationOffset)).toFloat()
                )
                // Remaining outer and inner points
                for (i in 1 until vertices.count) {
                    lineTo(
                            (centerX + outerRadius * cos(slice * i - rotationOffset)).toFloat(),
                            (centerY + outerRadius * sin(slice * i - rotationOffset)).toFloat()
                    )
                    lineTo(
                            (centerX + size * innerRadius1_3 * cos(innerOuterSlice + slice * i - rotationOffset)).toFloat(),
                            (centerY + size * innerRadius1_3 * sin(innerOuterSlice + slice * i - rotationOffset)).toFloat()
                    )
                }
                close()
            }

            canvas.drawPath(path, paint)

            drawBoarder(canvas, path)
        }
    }

    /**
     * Five-point stars turn 18 degrees and six-point stars turn 30 degrees, which puts one outer
     * point at 270 degrees, straight up where y grows downward. Three and four points get no
     * offset.
     */
    private fun getStarAntiClockRotationOffset(numOfPt: Int): Double {
        return when (numOfPt) {
            5 -> PI / 10
            6 -> PI / 6
            else -> 0.0
        }
    }

    enum class Vertices(val count: Int) {
        THREE(3),
        FOUR(4),
        FIVE(5),
        SIX(6)
    }
}
