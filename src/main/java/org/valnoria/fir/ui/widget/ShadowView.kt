/*
 * Paints a translucent black gradient as its background, with opacity growing as the cube of the
 * distance from one edge, so it is darkest at the edge chosen by the gravity attribute. Each
 * drawable is built once per colour, stop count and gravity and kept in an LRU cache of ten that
 * all instances share. Its shader is rebuilt on every resize, so the gradient spans whatever
 * bounds it is given.
 */
package org.valnoria.fir.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.AttributeSet
import android.util.LruCache
import android.view.Gravity
import android.view.View
import org.valnoria.fir.R

/**
 * A simple cubic gradient view that can be used to make clickable list items appear to cast drop shadows on
 * their containers.  Note this view is designed to go on TOP of the content.
 */
class ShadowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.ShadowView, defStyleAttr, 0
        )
        val gravity: Int
        try {
            // Reads index 0 of the ShadowView styleable; without this attribute the gradient is
            // darkest at the top.
            gravity = typedArray.getInt(0, Gravity.TOP)
        } finally {
            typedArray.recycle()
        }
        background = makeCubicGradientScrimDrawable(0x44000000, 8, gravity)
    }

    private fun makeCubicGradientScrimDrawable(
        baseColor: Int, numStops: Int, gravity: Int
    ): Drawable {
        var numStops = numStops

        var cacheKey = baseColor
        // Combines the three inputs as a 31-based hash; Int arithmetic wraps on overflow.
        cacheKey = 31 * cacheKey + numStops
        cacheKey = 31 * cacheKey + gravity

        var drawable: Drawable? = cubicGradientScrimCache.get(cacheKey)
        if (drawable != null) {
            return drawable
        }

        // Keeps numStops - 1 above zero for the division below; the cache key still uses the
        // requested value.
        numStops = Math.max(numStops, 2)

        val paintDrawable = PaintDrawable()
        paintDrawable.shape = RectShape()

        val stopColors = IntArray(numStops)

        var red = Color.red(baseColor)
        var green = Color.green(baseColor)
        var blue = Color.blue(baseColor)
        var alpha = Color.alpha(baseColor)

        for (i in 0 until numStops) {
            val x = i * 1f / (numStops - 1)
            val opacity = constrain(0f, 1f, Math.pow(x.toDouble(), 3.0).toFloat())
            // With 8 stops and alpha 0x44 (68), x = 3/7 gives an opacity of 0.079 and an alpha of
            // 5, while x = 1 gives the full 68.
            alpha = (Color.alpha(baseColor) * opacity).toInt()
            stopColors[i] = Color.argb(alpha, red, green, blue)
        }

        var x0 = 0f
        var x1 = 0f
        var y0 = 0f
        var y1 = 0f
        // A gravity with no start or end bit leaves x0 = x1 = 0, which gives a purely vertical
        // gradient.
        when (gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) {
            Gravity.START -> {
                x0 = 1f
                x1 = 0f
            }
            Gravity.END -> {
                x0 = 0f
                x1 = 1f
            }
        }
        when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            // Stop 0 sits at y0, so TOP puts the transparent end at the bottom and the opaque end
            // at y = 0.
            Gravity.TOP -> {
                y0 = 1f
                y1 = 0f
            }
            Gravity.BOTTOM -> {
                y0 = 0f
                y1 = 1f
            }
        }
        paintDrawable.shaderFactory = object : ShapeDrawable.ShaderFactory() {
            override fun resize(width: Int, height: Int): Shader {
                return LinearGradient(
                    x0 * width, y0 * height, x1 * width, y1 * height,
                    stopColors, null, Shader.TileMode.CLAMP
                )
            }
        }
        drawable = paintDrawable

        cubicGradientScrimCache.put(cacheKey, drawable)
        return drawable
    }

    private fun constrain(min: Float, max: Float, v: Float): Float {
        return Math.max(min, Math.min(max, v))
    }

    companion object {
        private val cubicGradientScrimCache = LruCache<Int, Drawable>(10)
    }
}
