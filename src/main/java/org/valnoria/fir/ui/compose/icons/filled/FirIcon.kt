/*
 * Supplies a 48 dp white vector icon that is built lazily on first access and cached in a
 * file-private field, which later reads return directly. One path holds four closed subpaths: a
 * narrow piece at the far right, one at the far left, a large central outline and a small shape
 * inside that outline. The EvenOdd fill rule decides which of these areas get painted. Because of
 * that, changing whether subpaths overlap changes the picture, and so does moving one subpath
 * inside another.
 */
package org.valnoria.fir.ui.compose.icons.filled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val FirIcon: ImageVector
    get() {
        // A null field means the icon has not been built yet. After the first build it stays set,
        // so later calls return here.
        if (_FirIcon != null) {
            return _FirIcon!!
        }
        // The 48 by 47 viewport is stretched into 48 by 48 dp. The x scale is 1, while the y scale
        // is 48/47, about 1.021, so a point at y 47 maps to 48 dp.
        _FirIcon = Builder(name = "FirIcon", defaultWidth = 48.0.dp, defaultHeight =
                48.0.dp, viewportWidth = 48.0f, viewportHeight = 47.0f).apply {
            // The fill is opaque white with no stroke. With EvenOdd, a point is painted only when
            // a ray from it crosses the outlines an odd number of times.
            path(fill = SolidColor(Color(0xFFFFFFFF)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = EvenOdd) {
                // The right piece spans x 40.634 to 45.927. It stays clear of the main outline,
                // whose rightmost point is at x 40.585, so it fills as its own area.
                moveTo(45.433f, 35.182f)
                verticalLineToRelative(9.685f)
                horizontalLineToRelative(-4.799f)
                lineTo(40.634f, 32.474f)
                lineToRelative(5.293f, 2.316f)
                lineToRelative(-0.494f, 0.392f)
                close()
                // The left piece mirrors the right one, spanning x 2.0 to 7.294. That keeps it
                // clear of the main outline's leftmost point at x 7.365.
                moveTo(2.0f, 34.79f)
                lineToRelative(0.494f, 0.392f)
                verticalLineToRelative(9.685f)
                horizontalLineToRelative(4.8f)
                lineTo(7.294f, 32.474f)
                lineTo(2.0f, 34.79f)
                close()
                // The main outline runs left along the base, up the left side to a tip near
                // (23.87, 1.24) and down the right side. From (26.52, 42.6) it curves up into the
                // figure and back down before closing, which cuts a notch into the base.
                moveTo(21.655f, 44.987f)
                lineTo(8.065f, 44.987f)
                lineTo(8.065f, 32.23f)
                lineToRelative(-0.7f, -0.79f)
                lineToRelative(13.206f, -5.559f)
                verticalLineToRelative(-2.6f)
                horizontalLineToRelative(0.206f)
                lineToRelative(0.413f, -0.405f)
                verticalLineToRelative(-5.062f)
                horizontalLineToRelative(-0.619f)
                verticalLineToRelative(-1.62f)
                lineToRelative(1.325f, -1.694f)
                lineToRelative(1.689f, -13.26f)
                // This curve rounds the top tip. It ends 0.575 units to the right at the same
                // height, and its control points lie about 1.246 units higher, which makes it
                // bulge upward.
                curveToRelative(0.159f, -1.246f, 0.416f, -1.247f, 0.575f, 0.0f)
                lineToRelative(1.714f, 13.457f)
                lineToRelative(1.3f, 1.497f)
                verticalLineToRelative(1.62f)
                horizontalLineToRelative(-0.62f)
                verticalLineToRelative(5.062f)
                lineToRelative(0.413f, 0.405f)
                horizontalLineToRelative(0.207f)
                verticalLineToRelative(2.583f)
                lineToRelative(13.411f, 5.577f)
                lineToRelative(-0.795f, 0.789f)
                verticalLineToRelative(12.757f)
                lineTo(26.52f, 44.987f)
                lineTo(26.52f, 42.6f)
                // This reflective curve follows a straight segment, so there is no earlier control
                // point to mirror. Its first control point is therefore the current point itself.
                reflectiveCurveToRelative(0.08f, -1.658f, 0.593f, -2.72f)
                lineToRelative(0.371f, -0.206f)
                arcToRelative(6.368f, 6.368f, 0.0f, false, false, 1.568f, -1.344f)
                lineToRelative(0.12f, -0.158f)
                curveToRelative(0.483f, -0.633f, 0.628f, -1.29f, 0.724f, -1.98f)
                curveToRelative(0.167f, -2.335f, -2.814f, -5.77f, -3.457f, -6.284f)
                curveToRelative(-0.362f, -0.276f, -0.723f, -0.474f, -0.965f, -0.474f)
                horizontalLineToRelative(-0.08f)
                lineToRelative(-0.16f, 0.079f)
                curveToRelative(-0.081f, 0.08f, -0.081f, 0.158f, -0.041f, 0.277f)
                curveToRelative(0.12f, 0.316f, 1.085f, 4.151f, 1.166f, 4.507f)
                curveToRelative(0.0f, 0.04f, -0.04f, 0.198f, -0.161f, 0.395f)
                curveToRelative(-0.16f, 0.277f, -0.724f, 0.95f, -2.13f, 1.226f)
                arcToRelative(4.99f, 4.99f, 0.0f, false, true, -1.046f, 0.119f)
                curveToRelative(-1.166f, 0.0f, -1.729f, -0.475f, -1.81f, -0.791f)
                arcToRelative(16.59f, 16.59f, 0.0f, false, true, -0.2f, -0.949f)
                curveToRelative(-0.362f, -1.66f, -0.724f, -3.163f, -0.844f, -3.4f)
                curveToRelative(-0.08f, -0.158f, -0.201f, -0.198f, -0.282f, -0.198f)
                curveToRelative(-0.241f, 0.0f, -0.362f, 0.237f, -0.563f, 0.593f)
                curveToRelative(-0.482f, 0.989f, -1.728f, 4.903f, -1.005f, 6.682f)
                curveToRelative(0.161f, 0.554f, 0.523f, 1.028f, 0.965f, 1.423f)
                curveToRelative(0.483f, 0.396f, 1.086f, 0.712f, 1.729f, 0.95f)
                lineToRelative(0.402f, 0.172f)
                curveToRelative(0.241f, 0.619f, 0.241f, 2.12f, 0.241f, 2.12f)
                verticalLineToRelative(2.35f)
                close()
                // This small shape spans x 23.047 to 24.697 and y 18.685 to 22.462. That places it
                // wholly inside the main outline, whose sides run at x 21.19 and 26.554 at those
                // heights. Under EvenOdd it is crossed twice and shows as a cut-out whichever way
                // it is traced.
                moveTo(23.872f, 18.685f)
                curveToRelative(-0.273f, 0.0f, -0.825f, 0.53f, -0.825f, 0.53f)
                verticalLineToRelative(3.247f)
                horizontalLineToRelative(1.65f)
                verticalLineToRelative(-3.247f)
                reflectiveCurveToRelative(-0.551f, -0.53f, -0.825f, -0.53f)
                close()
            }
        }.build()

        // The non-null assertion holds because the field was assigned just above.
        return _FirIcon!!
    }

/**
 * Backing cache for the getter above. It is private to the file, so only that getter writes it.
 */
private var _FirIcon: ImageVector? = null
