/*
 * Bundles many small composable bodies behind one two-argument function type and picks one by the
 * classId fixed at construction. Each call gets the composer as p1, and most branches also get the
 * changed flags as p2. Branches 0 and 22 look up a string and return it. The other branches emit
 * UI and return Unit: text labels from string resources, icons colored with the theme's primary
 * color, the issue information section fed with fixed flows, and the completion-date and feedback
 * banners given remembered no-op callbacks. Four icon vectors are built on first use and stored in
 * fields of other objects, so later calls reuse them.
 */
package org.valnoria.fir.ux.issues.details

import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0` as CompositeKeyHashOutline
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.NeverEqualPolicy
import androidx.compose.runtime.Updater
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.node.ComposeUiNode
import androidx.room.util.`KClassUtil$$ExternalSyntheticOutline0` as PathOutline
import coil3.util.DrawableUtils
import coil3.util.FileSystemsKt
import kotlin.math.MathKt
import kotlin.text.UStringsKt
import kotlin.uuid.Uuid
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.Headers
import org.valnoria.fir.Constants
import org.valnoria.fir.R
import org.valnoria.fir.datasource.database.facility.FacilityEntity
import org.valnoria.fir.datasource.database.issuetype.IssueTypeEntity
import org.valnoria.fir.ux.issues.create.section.`ComposableSingletons$IssueInformationSectionKt` as IssueInformationSectionSingletons
import org.valnoria.fir.ux.issues.create.section.IssueInformationSectionKt
import org.valnoria.fir.ux.issues.create.section.IssueInformationSectionUiState
import org.valnoria.fir.ux.issues.details.banner.CompletionDateChangedBannerKt
import org.valnoria.fir.ux.issues.details.banner.`ComposableSingletons$CompletionDateChangedBannerKt` as CompletionDateChangedBannerSingletons
import org.valnoria.fir.ux.issues.details.banner.FeedbackBannerKt
import org.slf4j.MDC

/**
 * The classId given to the constructor is the only state, and it decides which branch invoke runs,
 * so one instance keeps rendering the same content. p1 must be a ComposerImpl. p2 must be an Int
 * in every branch except 0 and 22, otherwise the casts throw ClassCastException.
 */
class IssueDetailsViewModelLambda8(val classId: Int) : (Any?, Any?) -> Any? {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?): Any? {
    // rememberedValue hands back this sentinel for a slot that has not been filled yet. Branch 25
    // and the fallback compare against it by identity to decide whether to store a new lambda.
    val empty: NeverEqualPolicy = Composer.Companion.Empty
    // Branches 0 and 22 yield a String, and every other branch returns Unit after emitting into
    // the composer. Any id not listed, such as 29 or -1, lands in the fallback branch at the end.
    return when (classId) {
      0 -> {
        val composer = p1 as ComposerImpl
        // Opens a replace group with a fixed key so the string lookup has a group of its own. The
        // end(false) below must follow, or the composer's group nesting is left unbalanced. p2 is
        // not read in this branch.
        composer.startReplaceGroup(-2114587847)
        val result = MathKt.stringResource(R.string.feedback_negative_msg, composer)
        composer.end(false)
        result
      }
      1 -> {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        // The body runs only when shouldExecute agrees. For example, changed = 2 gives (changed
        // and 1) = 0 and (2 and 3) != 2 = false, while changed = 3 gives 1 and true. The same
        // check guards every label and icon branch below.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // Shows the label string. Apart from the text and the composer, every argument is the
          // same fixed value used in the other label branches.
          TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.expected_resolution_date, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        } else {
          // When the body is skipped, the composer jumps over the group's contents and keeps what
          // was emitted last time instead of emitting it again.
          composer.skipToGroupEnd()
        }
        Unit
      }
      2 -> {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // Builds the issue type with -1L in its first and fourth positions, 0L and empty strings
          // elsewhere, and null last. It is wrapped in a MutableStateFlow so the section can read
          // it as state.
          val selectedIssueType = MutableStateFlow(IssueTypeEntity(-1L, "", "", -1L, 0L, "", "", null))
          val dawnOfTime = Constants.DAWN_OF_TIME
          // The facility is a fixed entity with four -1L long fields, an empty list and
          // Constants.DAWN_OF_TIME in its date position. Like the other flows, it is created each
          // time this branch runs, with no remember around it.
          val selectedFacility = MutableStateFlow(
              FacilityEntity(
                  "123456", "", "", "", -1L, -1L, -1L, -1L, null, null, null, null, null, null, null,
                  emptyList(), false, false, null, dawnOfTime, null, false
              )
          )
          val facilityVisible = MutableStateFlow(true)
          // The three flows reach the section only through IssueInformationSectionUiState, and
          // facilityVisible is passed as true.
          IssueInformationSectionKt.IssueInformationSection(
              IssueInformationSectionUiState(
                  selectedIssueType = selectedIssueType,
                  selectedFacility = selectedFacility,
                  facilityVisible = facilityVisible
              ),
              composer,
              0
          )
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      3 -> {
        val composer = p1 as ComposerImpl
        // Forwards to the shared lambda with the Int from p2 first and the composer second, the
        // reverse of this function's parameter order.
        IssueInformationSectionSingletons.`$r8$lambda$ZxYLJIQHA8EmcMvgKpIWLloUe58`(p2 as Int, composer)
        Unit
      }
      4 -> {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.name, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      5 -> {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.facility, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      6 -> {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // The icon is built once and cached
          var vector = Uuid.Companion._pinDrop
          // Only a call that finds the field null builds the vector. Later calls find it set and
          // go straight to the Icon.
          if (vector == null) {
            // Size and viewport are both 24 by 24, so the coordinates below map one to one onto
            // the icon's units.
            val builder = ImageVector.Builder("Outlined.PinDrop", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val black = Color.Black
            val fill = SolidColor(black)
            val outerPath = Headers.Builder(1, 0.toByte())
            // The first subpath traces the inner edge of the pin. It goes from (12,4) down the
            // right side through (17,9.15) to the tip at (12,16.47), then up the left side through
            // (7,9.15) and back to (12,4).
            outerPath.moveTo(12.0f, 4.0f)
            outerPath.curveToRelative(1.93f, 0.0f, 5.0f, 1.4f, 5.0f, 5.15f)
            outerPath.curveToRelative(0.0f, 2.16f, -1.72f, 4.67f, -5.0f, 7.32f)
            outerPath.curveToRelative(-3.28f, -2.65f, -5.0f, -5.17f, -5.0f, -7.32f)
            outerPath.curveTo(7.0f, 5.4f, 10.07f, 4.0f, 12.0f, 4.0f)
            // The relative move is added straight to the node list rather than through the
            // builder. From (12,4) it lands at (12,2), where the outer edge starts.
            val moveUp = PathNode.RelativeMoveTo(0.0f, -2.0f)
            val outerNodes = outerPath.namesAndValues
            outerNodes.add(moveUp)
            // The second subpath is the outer edge. It runs from (12,2) to (5,9.15), down to the
            // tip at (12,19), up to (19,9.15) and back to (12,2), enclosing the first subpath.
            outerPath.curveTo(8.73f, 2.0f, 5.0f, 4.46f, 5.0f, 9.15f)
            outerPath.curveToRelative(0.0f, 3.12f, 2.33f, 6.41f, 7.0f, 9.85f)
            outerPath.curveToRelative(4.67f, -3.44f, 7.0f, -6.73f, 7.0f, -9.85f)
            outerPath.curveTo(19.0f, 4.46f, 15.27f, 2.0f, 12.0f, 2.0f)
            outerPath.close()
            ImageVector.Builder.`addPath_oIyEayM$default`(builder, outerNodes, 0, fill, 1.0f, 2, 1.0f)
            val innerFill = SolidColor(black)
            // The dot is a circle of radius 2 around (12,9). From (12,7) a curve goes to (10,9), a
            // reflected curve to (12,11), and a large arc rises 4 units back to (12,7).
            val innerPath = PathOutline.m(12.0f, 7.0f)
            innerPath.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            innerPath.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
            innerPath.arcToRelative(2.0f, 2.0f, true, false, 0.0f, -4.0f)
            innerPath.close()
            // The same path then adds the base bar, a rectangle from (5,20) to (19,22): 14 across,
            // 2 down, back to x = 5 and 2 up.
            innerPath.moveTo(5.0f, 20.0f)
            innerPath.horizontalLineToRelative(14.0f)
            innerPath.verticalLineToRelative(2.0f)
            innerPath.horizontalLineTo(5.0f)
            innerPath.verticalLineToRelative(-2.0f)
            innerPath.close()
            // The pin outline and the dot with its bar are added as two separate paths of one
            // vector, each with its own black fill.
            ImageVector.Builder.`addPath_oIyEayM$default`(builder, innerPath.namesAndValues, 0, innerFill, 1.0f, 2, 1.0f)
            vector = builder.build()
            // Stores the built vector so the null check above is false on later calls.
            Uuid.Companion._pinDrop = vector
          }
          // Draws the icon with no content description. Its color is primary from
          // LocalColorScheme, read through composer.consume, so it follows the current theme.
          IconKt.Icon_ww6aTOc_2(vector, null, null, (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary, composer, 48, 4)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      7 -> {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.facility_program, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      8 -> {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.date_created, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      9 -> {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.resolution_notes, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      10 -> {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.actual_completion_date, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      11 -> {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.what_is_the_issue, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      12 -> {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.location, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      13 -> {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.issue_type, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      14 -> {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.expected_completion_date, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      15 -> {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.proposed_completion_date, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      16 -> {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.resolve_earlier_reason, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      17 -> {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.reporter, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      18 -> {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // The icon is built once and cached
          var vector = UStringsKt._mail
          if (vector == null) {
            // Uses the same caching pattern as the pin icon, here with one path that holds three
            // subpaths.
            val builder = ImageVector.Builder("Outlined.Mail", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val black = Color.Black
            val fill = SolidColor(black)
            // The outer envelope is a rectangle from (2,4) to (22,20) with 2-unit rounded corners,
            // starting at (22,6).
            val path = PathOutline.m(22.0f, 6.0f)
            path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            path.lineTo(4.0f, 4.0f)
            path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.verticalLineToRelative(12.0f)
            path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.horizontalLineToRelative(16.0f)
            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.lineTo(22.0f, 6.0f)
            path.close()
            // The flap starts at (20,6). A relative line of (-8, 4.99) reaches (12,10.99), then
            // the path goes back to (4,6) and 16 units right to close at (20,6).
            path.moveTo(20.0f, 6.0f)
            path.lineToRelative(-8.0f, 4.99f)
            path.lineTo(4.0f, 6.0f)
            path.horizontalLineToRelative(16.0f)
            path.close()
            // The lower body runs from (20,18) to (4,18), up to (4,8), then 8 right and 5 down to
            // the notch at (12,13). From there it goes up to (20,8) and 10 down back to (20,18).
            path.moveTo(20.0f, 18.0f)
            path.lineTo(4.0f, 18.0f)
            path.lineTo(4.0f, 8.0f)
            path.lineToRelative(8.0f, 5.0f)
            path.lineToRelative(8.0f, -5.0f)
            path.verticalLineToRelative(10.0f)
            path.close()
            ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.namesAndValues, 0, fill, 1.0f, 2, 1.0f)
            vector = builder.build()
            UStringsKt._mail = vector
          }
          IconKt.Icon_ww6aTOc_2(vector, null, null, (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary, composer, 48, 4)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      19 -> {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // Takes its vector from FileSystemsKt.getPhone instead of building one, and no cache
          // field is read in this branch.
          IconKt.Icon_ww6aTOc_2(FileSystemsKt.getPhone(), null, null, (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary, composer, 48, 4)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      20 -> {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.status, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      21 -> {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          TextKt.Text_Nvy7gAk(MathKt.stringResource(R.string.issue_number, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      22 -> {
        val composer = p1 as ComposerImpl
        // Mirrors branch 0 under its own group key and returns the positive feedback string
        // without drawing anything.
        composer.startReplaceGroup(1986568181)
        val result = MathKt.stringResource(R.string.feedback_positive_msg, composer)
        composer.end(false)
        result
      }
      23 -> {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // Joins two resources with one space into a single Text, so both sentences share one
          // style and wrap together.
          TextKt.Text_Nvy7gAk(
              MathKt.stringResource(R.string.expected_completion_date_changed, composer) + " " +
                  MathKt.stringResource(R.string.expected_completion_date_changed_more_details, composer),
              null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
          )
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      24 -> {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // The icon is built once and cached
          var vector = MDC._warningAmber
          if (vector == null) {
            // The warning icon is cached in its own field and built from one path with three
            // subpaths.
            val builder = ImageVector.Builder("Outlined.WarningAmber", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val black = Color.Black
            val fill = SolidColor(black)
            val path = Headers.Builder(1, 0.toByte())
            // The inner triangle (12,5.99), (19.53,19), (4.47,19) is traced first. The outer
            // triangle follows: (12,2) to (1,21), 22 across to (23,21), and back to the top.
            path.moveTo(12.0f, 5.99f)
            path.lineTo(19.53f, 19.0f)
            path.lineTo(4.47f, 19.0f)
            path.lineTo(12.0f, 5.99f)
            path.moveTo(12.0f, 2.0f)
            path.lineTo(1.0f, 21.0f)
            path.horizontalLineToRelative(22.0f)
            path.lineTo(12.0f, 2.0f)
            path.close()
            // Two bars, each 2 units wide, sit between x = 11 and 13: the dot from y = 16 to 18
            // and the stem from y = 10 to 14.
            path.moveTo(13.0f, 16.0f)
            path.horizontalLineToRelative(-2.0f)
            path.verticalLineToRelative(2.0f)
            path.horizontalLineToRelative(2.0f)
            path.verticalLineToRelative(-2.0f)
            path.close()
            path.moveTo(13.0f, 10.0f)
            path.horizontalLineToRelative(-2.0f)
            path.verticalLineToRelative(4.0f)
            path.horizontalLineToRelative(2.0f)
            path.verticalLineToRelative(-4.0f)
            path.close()
            ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.namesAndValues, 0, fill, 1.0f, 2, 1.0f)
            vector = builder.build()
            MDC._warningAmber = vector
          }
          IconKt.Icon_ww6aTOc_2(vector, null, null, (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary, composer, 48, 4)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      25 -> {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // Full-size Box holding the banner
          val fillElement = SizeKt.FillWholeMaxSize
          // The Box measure policy uses TopStart alignment, with false passed as given.
          val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
          // The key hash, the current composition locals and the materialized modifier are all
          // taken before the node is opened, because each is written into it below.
          val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
          val localMap = composer.currentCompositionLocalScope()
          val modifier = AbsoluteAlignment.materializeModifier(composer, fillElement)
          val constructor = ComposeUiNode.Companion.Constructor
          // Opens the node. A new layout node is created only while inserting, otherwise the
          // existing one is reused. The end(true) further down closes it.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          // Updater writes a value into the node only while inserting or when it differs from the
          // value remembered for it, so unchanged values cause no update.
          Updater.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
          Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
          val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
          // The key hash is written only when inserting or when the remembered copy differs from
          // the current hash.
          if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            CompositeKeyHashOutline.m(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
          }
          Updater.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
          // Each rememberedValue call reads the next slot in order, so the two callbacks must be
          // read in this same order on every composition. An empty slot gets a new no-op lambda,
          // which is stored once.
          var onInfoClose = composer.rememberedValue()
          if (onInfoClose === empty) {
            onInfoClose = { }
            composer.updateRememberedValue(onInfoClose)
          }
          var onClose = composer.rememberedValue()
          if (onClose === empty) {
            onClose = { }
            composer.updateRememberedValue(onClose)
          }
          // The banner receives both remembered no-op lambdas, so its close actions do nothing
          // here.
          CompletionDateChangedBannerKt.CompletionDateChangedBanner(onInfoClose as () -> Unit, onClose as () -> Unit, composer, 54)
          // Closes the node started by startReusableNode. It sits inside the shouldExecute branch
          // because the node is only opened there.
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      26 -> {
        val composer = p1 as ComposerImpl
        // Forwards to the banner file's shared lambda, again with the Int first and the composer
        // second.
        CompletionDateChangedBannerSingletons.`$r8$lambda$rW5nltultTMlsbsKRExXblSharU`(p2 as Int, composer)
        Unit
      }
      27 -> {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // Like branch 23, this joins two resources with a space into one Text.
          TextKt.Text_Nvy7gAk(
              MathKt.stringResource(R.string.work_for_this_issue_is_complete, composer) + " " +
                  MathKt.stringResource(R.string.how_did_we_do, composer),
              null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
          )
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      28 -> {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // The icon is built once and cached
          var vector = DrawableUtils._notifications
          if (vector == null) {
            val builder = ImageVector.Builder("Filled.Notifications", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val black = Color.Black
            val fill = SolidColor(black)
            // The first subpath is the clapper: from (12,22) a curve to (14,20), 4 units left to
            // (10,20), and a curve back to (12,22).
            val path = PathOutline.m(12.0f, 22.0f)
            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.horizontalLineToRelative(-4.0f)
            path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
            path.close()
            // The second subpath is the bell body. It rises from (18,16) to (18,11), goes over the
            // knob topped at (12,2.5) and down to (6,16). It then flares out to (4,18), runs
            // across at y = 19 to (20,19), and comes back in to (18,16).
            path.moveTo(18.0f, 16.0f)
            path.verticalLineToRelative(-5.0f)
            path.curveToRelative(0.0f, -3.07f, -1.64f, -5.64f, -4.5f, -6.32f)
            path.lineTo(13.5f, 4.0f)
            path.curveToRelative(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f)
            path.reflectiveCurveToRelative(-1.5f, 0.67f, -1.5f, 1.5f)
            path.verticalLineToRelative(0.68f)
            path.curveTo(7.63f, 5.36f, 6.0f, 7.92f, 6.0f, 11.0f)
            path.verticalLineToRelative(5.0f)
            path.lineToRelative(-2.0f, 2.0f)
            path.verticalLineToRelative(1.0f)
            path.horizontalLineToRelative(16.0f)
            path.verticalLineToRelative(-1.0f)
            path.lineToRelative(-2.0f, -2.0f)
            path.close()
            ImageVector.Builder.`addPath_oIyEayM$default`(builder, path.namesAndValues, 0, fill, 1.0f, 2, 1.0f)
            vector = builder.build()
            DrawableUtils._notifications = vector
          }
          IconKt.Icon_ww6aTOc_2(vector, null, null, (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary, composer, 48, 4)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      else -> {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // Handles any unlisted classId. It remembers two no-op callbacks in slot order and shows
          // the feedback banner with them directly, without the Box that branch 25 adds.
          var onPositive = composer.rememberedValue()
          if (onPositive === empty) {
            onPositive = { }
            composer.updateRememberedValue(onPositive)
          }
          var onNegative = composer.rememberedValue()
          if (onNegative === empty) {
            onNegative = { }
            composer.updateRememberedValue(onNegative)
          }
          FeedbackBannerKt.FeedbackBanner(onPositive as () -> Unit, onNegative as () -> Unit, composer, 54)
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
    }
  }
}
