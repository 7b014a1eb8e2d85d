/*
 * Lazily builds two vector icons from path commands, caches each in a nullable top-level field,
 * and exposes three composable lambdas that draw an icon labelled with a localized string. The
 * first two lambdas read the caching getters, so each vector is built on first composition and the
 * same instance is returned afterward. The third draws a stock Material icon and shares the second
 * lambda's description string.
 */
package org.valnoria.mobile.about.ux.feedback

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import org.valnoria.mobile.about.R

// Built once on first use, then reused
private var _attachFile: ImageVector? = null
private var _send: ImageVector? = null

private val attachFile: ImageVector
  get() {
    // After the first call this returns the cached vector without rebuilding the path.
    _attachFile?.let { return it }
    // The 24-unit viewport matches the 24dp default size, so one path unit is one dp at default
    // size; autoMirror false keeps it unflipped in right-to-left layouts.
    val builder = ImageVector.Builder(
        name = "Outlined.AttachFile",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
        autoMirror = false,
    )
    val pathBuilder = PathBuilder()
    pathBuilder.moveTo(16.5f, 6.0f)
    pathBuilder.verticalLineToRelative(11.5f)
    pathBuilder.curveToRelative(0.0f, 2.21f, -1.79f, 4.0f, -4.0f, 4.0f)
    // A reflective curve takes its first control point as the mirror of the previous curve's last
    // one, so each pair of curve calls draws a symmetric arc.
    pathBuilder.reflectiveCurveToRelative(-4.0f, -1.79f, -4.0f, -4.0f)
    pathBuilder.verticalLineTo(5.0f)
    pathBuilder.curveToRelative(0.0f, -1.38f, 1.12f, -2.5f, 2.5f, -2.5f)
    pathBuilder.reflectiveCurveToRelative(2.5f, 1.12f, 2.5f, 2.5f)
    pathBuilder.verticalLineToRelative(10.5f)
    pathBuilder.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
    pathBuilder.reflectiveCurveToRelative(-1.0f, -0.45f, -1.0f, -1.0f)
    pathBuilder.verticalLineTo(6.0f)
    pathBuilder.horizontalLineTo(10.0f)
    pathBuilder.verticalLineToRelative(9.5f)
    pathBuilder.curveToRelative(0.0f, 1.38f, 1.12f, 2.5f, 2.5f, 2.5f)
    pathBuilder.reflectiveCurveToRelative(2.5f, -1.12f, 2.5f, -2.5f)
    pathBuilder.verticalLineTo(5.0f)
    pathBuilder.curveToRelative(0.0f, -2.21f, -1.79f, -4.0f, -4.0f, -4.0f)
    pathBuilder.reflectiveCurveTo(7.0f, 2.79f, 7.0f, 5.0f)
    pathBuilder.verticalLineToRelative(12.5f)
    pathBuilder.curveToRelative(0.0f, 3.04f, 2.46f, 5.5f, 5.5f, 5.5f)
    pathBuilder.reflectiveCurveToRelative(5.5f, -2.46f, 5.5f, -5.5f)
    pathBuilder.verticalLineTo(6.0f)
    pathBuilder.horizontalLineToRelative(-1.5f)
    pathBuilder.close()
    builder.addPath(
        pathData = pathBuilder.nodes,
        fill = SolidColor(Color.Black),
        fillAlpha = 1f,
        strokeLineJoin = StrokeJoin.Bevel,
        strokeLineMiter = 1f,
    )
    val imageVector = builder.build()
    _attachFile = imageVector
    return imageVector
  }

private val send: ImageVector
  get() {
    _send?.let { return it }
    // Unlike the attach vector, autoMirror true lets this one be flipped horizontally in
    // right-to-left layouts.
    val builder = ImageVector.Builder(
        name = "AutoMirrored.Filled.Send",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
        autoMirror = true,
    )
    // The capacity of 32 only preallocates; seven nodes are added.
    val nodes = ArrayList<PathNode>(32)
    nodes.add(PathNode.MoveTo(2.01f, 21.0f))
    nodes.add(PathNode.LineTo(23.0f, 12.0f))
    nodes.add(PathNode.LineTo(2.01f, 3.0f))
    // From (2.0, 10.0) the two relative lines reach (17.0, 12.0) and then (2.0, 14.0), before
    // Close returns to (2.01, 21.0).
    nodes.add(PathNode.LineTo(2.0f, 10.0f))
    nodes.add(PathNode.RelativeLineTo(15.0f, 2.0f))
    nodes.add(PathNode.RelativeLineTo(-15.0f, 2.0f))
    nodes.add(PathNode.Close)
    builder.addPath(
        pathData = nodes,
        fill = SolidColor(Color.Black),
        fillAlpha = 1f,
        strokeLineJoin = StrokeJoin.Bevel,
        strokeLineMiter = 1f,
    )
    val imageVector = builder.build()
    _send = imageVector
    return imageVector
  }

/**
 * Reading attachFile here builds that vector on this lambda's first composition.
 */
val lambda_1: @Composable () -> Unit = {
  val imageVector = attachFile
  Icon(
      imageVector,
      stringResource(R.string.commonui_attachFile),
  )
}

val lambda_2: @Composable () -> Unit = {
  val imageVector = send
  Icon(
      imageVector,
      stringResource(R.string.ldscommon_send),
  )
}

/**
 * This reuses the send description string, so assistive tools announce this icon the same as the
 * second lambda's.
 */
val lambda_3: @Composable () -> Unit = {
  Icon(
      Icons.Outlined.Email,
      stringResource(R.string.ldscommon_send),
  )
}
