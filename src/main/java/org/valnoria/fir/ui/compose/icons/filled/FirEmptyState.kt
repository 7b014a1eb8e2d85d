/*
 * Exposes one vector graphic that is built the first time the property is read and then cached in
 * a file-private nullable field, so every later read returns the same ImageVector instance. The
 * builder works in a 900 by 900 viewport that Compose scales to an 80 by 80 dp default size. It
 * draws a single solid light-grey path made of two closed subpaths: an outer outline and a smaller
 * shape that sits inside it.
 */
package org.valnoria.fir.ui.compose.icons.filled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val FirEmptyState: ImageVector
    get() {
        // A null field means nothing has been built yet. Once the field is assigned it is never
        // cleared, so every later call takes this early return.
        if (_firEmptyState != null) {
            return _firEmptyState!!
        }
        // Viewport units are separate from dp. At the default size each unit is 80/900 dp, so a
        // point at x 450 lands at 40 dp across.
        _firEmptyState = Builder(
            name = "FirEmptyState",
            defaultWidth = 80f.dp,
            defaultHeight = 80f.dp,
            viewportWidth = 900f,
            viewportHeight = 900f
        ).apply {
            // Both subpaths share this one path and its opaque 0xFFE0E2E2 fill. Because stroke is
            // null, the width, cap, join and miter settings have no visible effect.
            path(
                fill = SolidColor(Color(0xFFE0E2E2)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4f,
                pathFillType = NonZero
            ) {
                // The outer outline starts at the lower right, climbs to a single peak at (450.28,
                // 141.08), comes back down the left side and then runs along the bottom.
                moveTo(738.0f, 728.12f)
                verticalLineTo(663.0f)
                lineToRelative(0.15f, 0.09f)
                lineToRelative(28.17f, -23.78f)
                lineToRelative(-119.2f, -60.91f)
                // This is a zero-length segment; like the other zero-length steps it adds no area
                // and leaves the shape unchanged.
                verticalLineToRelative(0.0f)
                lineToRelative(0.29f, 0.15f)
                lineToRelative(35.89f, -30.3f)
                lineToRelative(-166.47f, -85.0f)
                verticalLineTo(411.36f)
                horizontalLineToRelative(-0.44f)
                verticalLineToRelative(-2.0f)
                horizontalLineTo(500.24f)
                verticalLineTo(348.31f)
                lineToRelative(23.34f, -13.45f)
                lineTo(493.4f, 321.55f)
                lineTo(450.28f, 141.08f)
                horizontalLineToRelative(0.0f)
                lineTo(407.15f, 321.51f)
                lineToRelative(-30.24f, 13.35f)
                lineToRelative(23.36f, 13.46f)
                horizontalLineToRelative(0.0f)
                verticalLineToRelative(61.05f)
                horizontalLineTo(382.47f)
                verticalLineToRelative(4.0f)
                horizontalLineToRelative(0.18f)
                verticalLineToRelative(50.0f)
                lineTo(216.33f, 548.19f)
                lineToRelative(35.89f, 30.3f)
                lineToRelative(0.29f, -0.15f)
                verticalLineToRelative(0.0f)
                lineToRelative(-119.2f, 60.91f)
                lineToRelative(28.17f, 23.78f)
                lineToRelative(0.16f, -0.09f)
                verticalLineToRelative(65.15f)
                horizontalLineTo(121.69f)
                verticalLineToRelative(26.45f)
                horizontalLineToRelative(273.6f)
                // From (395.29, 693.94) the outline turns upward into the figure and follows arcs
                // and curves until it reaches (497.07, 754.58). The area it bends around is left
                // outside the fill, which forms a notch in the base.
                verticalLineTo(705.81f)
                arcToRelative(37.23f, 37.23f, 0.0f, false, false, -11.45f, -27.0f)
                curveToRelative(-0.58f, -0.55f, -1.15f, -1.11f, -1.72f, -1.67f)
                arcTo(94.79f, 94.79f, 0.0f, false, true, 417.9f, 520.62f)
                arcToRelative(17.79f, 17.79f, 0.0f, false, false, -0.67f, 4.81f)
                verticalLineToRelative(68.44f)
                arcToRelative(7.76f, 7.76f, 0.0f, false, false, 3.35f, 6.39f)
                lineToRelative(25.05f, 17.31f)
                arcToRelative(7.76f, 7.76f, 0.0f, false, false, 9.09f, -0.2f)
                lineToRelative(22.6f, -17.1f)
                arcToRelative(7.73f, 7.73f, 0.0f, false, false, 3.08f, -6.18f)
                verticalLineTo(525.43f)
                arcToRelative(17.77f, 17.77f, 0.0f, false, false, -0.73f, -5.0f)
                arcTo(94.43f, 94.43f, 0.0f, false, true, 519.0f, 546.12f)
                curveToRelative(32.92f, 35.88f, 33.0f, 91.77f, 0.21f, 127.75f)
                arcToRelative(96.82f, 96.82f, 0.0f, false, true, -9.27f, 8.89f)
                arcTo(36.76f, 36.76f, 0.0f, false, false, 497.07f, 711.0f)
                verticalLineToRelative(43.58f)
                horizontalLineTo(777.24f)
                verticalLineTo(728.12f)
                close()
                // This subpath lies just inside the outer outline, below the peak, and is traced
                // clockwise on screen while the outer outline runs the other way around it. Under
                // NonZero the two windings cancel, so this area is left unpainted. Reversing
                // either direction would fill it in.
                moveTo(470.56f, 409.37f)
                horizontalLineTo(430.0f)
                verticalLineTo(394.22f)
                curveToRelative(0.0f, -27.13f, 11.87f, -38.71f, 19.35f, -43.24f)
                lineToRelative(0.0f, 0.0f)
                curveToRelative(0.31f, -0.19f, 0.62f, -0.38f, 0.92f, -0.54f)
                horizontalLineToRelative(0.0f)
                curveToRelative(7.36f, 4.11f, 20.29f, 15.52f, 20.29f, 43.81f)
                close()
            }
        }.build()

        // The non-null assertion holds because the field was assigned just above and nothing in
        // between clears it.
        return _firEmptyState!!
    }

/**
 * Backing cache for the getter above. It is private to the file, so only that getter writes it.
 */
private var _firEmptyState: ImageVector? = null
