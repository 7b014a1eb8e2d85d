/*
 * invoke picks a branch from classId and casts the two state fields and the three arguments to
 * whatever that branch expects. If classId and the supplied values don't match, a
 * ClassCastException is thrown at the first cast. Branches 0 and the default run during
 * composition and read the composer's remembered slots in a fixed order. Branch 1 runs during a
 * layout pass and returns the result of MeasureScope.layout.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.gestures.DefaultScrollableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSourceImpl
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.`TextKt$$ExternalSyntheticLambda5`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import coil.compose.`ContentPainterNode$$ExternalSyntheticLambda0`
import coil.util._FileSystems
import org.valnoria.fir.ux.issues.imageviewer.`ImageViewerScreenKt$$ExternalSyntheticLambda3`

/**
 * Three-argument lambda whose body is chosen by [classId]:
 * 0 builds the scrollable modifier of a text field, 1 measures with fixed width/height states,
 * and any other value renders a horizontal pager inside the given padding.
 */
class TextFieldScrollLambda(
    private val classId: Int,
    private val state: Any?,
    private val state1: Any?,
    private val flag: Boolean
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Fixes classId at 1, so the two int states become the width and height read by the measure
     * branch.
     */
    constructor(flag: Boolean, state: MutableIntState, state1: MutableIntState) :
        this(1, state, state1, flag)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?
    ): Any? {
        // The arguments mean different things per branch: only second, as the composer, in branch
        // 0; scope, measurable and constraints in branch 1; padding, composer and changed flags
        // otherwise.
        return when (classId) {
            0 -> {
                val position = state as TextFieldScrollerPosition
                val orientationState = position.`orientation$delegate`
                val interactionSource = state1 as MutableInteractionSourceImpl
                val composer = second as ComposerImpl
                // Paired with composer.end at the end of this branch. The three rememberedValue
                // reads between them consume consecutive slots, so reordering them or making one
                // conditional would hand one value's slot to another.
                composer.startReplaceGroup(-2137546592)
                val isRtl = composer.consume(LocalLayoutDirection) == LayoutDirection.Rtl
                // True for any vertical orientation; when horizontal, true only outside RTL. For
                // example, horizontal with RTL gives false, and horizontal with LTR gives true.
                val reverseDirection =
                    orientationState.value as Orientation == Orientation.Vertical || !isRtl

                val positionChanged = composer.changed(position)
                var scrollByDelta = composer.rememberedValue()
                if (positionChanged || scrollByDelta === Composer.Empty) {
                    scrollByDelta = `TextKt$$ExternalSyntheticLambda5`(16, position)
                    composer.updateRememberedValue(scrollByDelta)
                }
                // Wrapping the latest delta function in State lets the scrollable state below,
                // which is created only once, always call the current function rather than the
                // first one captured.
                val scrollByDeltaState = Updater.rememberUpdatedState(scrollByDelta as Function1<*, *>, composer)

                var rememberedScrollableState = composer.rememberedValue()
                // Built only on first composition and never rebuilt when position changes; it
                // stays current through scrollByDeltaState.
                if (rememberedScrollableState === Composer.Empty) {
                    rememberedScrollableState = DefaultScrollableState(
                        `BasicTextKt$$ExternalSyntheticLambda1`(scrollByDeltaState, 1) as (Float) -> Float
                    )
                    composer.updateRememberedValue(rememberedScrollableState)
                }
                val scrollableState = rememberedScrollableState as ScrollableState

                // Uses the non-short-circuit or so both changed calls always run, keeping the
                // composer's slot reads in the same order on every composition.
                val stateChanged = composer.changed(scrollableState) or composer.changed(position)
                var wrappedState = composer.rememberedValue()
                if (stateChanged || wrappedState === Composer.Empty) {
                    wrappedState =
                        `TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1`(scrollableState, position)
                    composer.updateRememberedValue(wrappedState)
                }

                // Scrolling is enabled only when flag is set and the maximum is non-zero; a
                // maximum of 0 turns scrolling off even when flag is true.
                val scrollModifier = Modifier.scrollable(
                    wrappedState as `TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1`,
                    orientationState.value as Orientation,
                    enabled = flag && position.`maximum$delegate`.floatValue != 0f,
                    reverseDirection = reverseDirection,
                    interactionSource = interactionSource
                )
                composer.end(false)
                scrollModifier
            }
            1 -> {
                val widthState = state as MutableIntState
                val heightState = state1 as MutableIntState
                val scope = first as MeasureScope
                val measurable = second as Measurable
                val constraints = third as Constraints
                // Clamps the stored width into the incoming range; a state of 500 against maxWidth
                // 300 yields 300.
                val width = constraints.constrainWidth(widthState.intValue)
                // Because it is clamped into the incoming range, the new maxHeight never drops
                // below minHeight, so the copied constraints stay valid.
                val height = constraints.constrainHeight(heightState.intValue)
                // A set flag pins the width; otherwise the incoming width range is kept.
                val placeable = measurable.measure(
                    constraints.copy(
                        minWidth = if (flag) width else constraints.minWidth,
                        maxWidth = if (!flag) constraints.maxWidth else width,
                        maxHeight = height
                    )
                )
                // Reports the child's own measured size with no alignment lines; the placement
                // lambda positions that placeable.
                scope.layout(
                    placeable.width,
                    placeable.height,
                    emptyMap(),
                    `ContentPainterNode$$ExternalSyntheticLambda0`(placeable, 11) as Placeable.PlacementScope.() -> Unit
                )
            }
            else -> {
                val pagerState = state as PagerState
                val trackedState = state1 as State<*>
                val contentPadding = first as PaddingValues
                val composer = second as ComposerImpl
                var changedFlags = third as Int
                // If the caller left bits 1–2 (mask 6) clear, the composer decides instead: it
                // sets 4 when contentPadding changed and 2 when it is unchanged.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if (composer.changed(contentPadding)) 4 else 2
                }
                // Passes bit 0 of the flags and whether the flags masked with 0x13 differ from 18.
                // For flags 18, both inputs are off; for flags 20, 20 and 0x13 is 16, which
                // differs from 18.
                if (composer.shouldExecute(1 and changedFlags, (changedFlags and 0x13) != 18)) {
                    val modifier = Modifier.padding(contentPadding)
                    // Shows a horizontal pager driven by pagerState and inset by contentPadding.
                    // Its page content is a composable lambda remembered under a fixed key and
                    // built from flag and trackedState.
                    _FileSystems.HorizontalPager__8jOkeI(
                        0.0f, 0, 16380, null, null, null, null, null, pagerState, composer,
                        Expect_jvmKt.rememberComposableLambda(
                            735023047,
                            `ImageViewerScreenKt$$ExternalSyntheticLambda3`(flag, trackedState),
                            composer
                        ),
                        null, modifier, null, false
                    )
                } else {
                    // Skipping keeps the content emitted by the previous composition of this
                    // group.
                    composer.skipToGroupEnd()
                }
                // The function type returns Any?, so this branch yields Unit explicitly.
                Unit
            }
        }
    }
}
