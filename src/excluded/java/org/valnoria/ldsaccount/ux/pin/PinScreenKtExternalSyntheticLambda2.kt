/*
 * Implements a three-argument composable callback that draws the string f$0 in one of two ways,
 * chosen by $r8$classId. The composer and the changed flags arrive as the second and third
 * arguments, and both branches return Unit.
 */
package org.valnoria.ldsaccount.ux.pin

import androidx.compose.material3.TextKt
import androidx.compose.material3.TooltipKt
import androidx.compose.material3.TooltipScopeImpl
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import org.valnoria.fir.ux.contactus.`ContactListItemKt$$ExternalSyntheticLambda0`

/**
 * $r8$classId is fixed when the object is built, so every call to invoke on the same instance
 * takes the same branch.
 */
public /* synthetic */ class `PinScreenKt$$ExternalSyntheticLambda2`(
    @JvmField val `f$0`: String,
    @JvmField val `$r8$classId`: Int
) : Function3<Any?, Any?, Any?, Any?> {
    public override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (`$r8$classId`) {
            // Id 5 shows the text inside a plain tooltip; every other id shows the text directly
            5 -> {
                // Only this branch reads p1, which must be the tooltip scope that the tooltip is
                // drawn in.
                val tooltipScope = p1 as TooltipScopeImpl
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                // The content lambda is remembered under a fixed key, so it is reused across
                // recompositions. Only the bits in (changed and 0xe) are passed on from the
                // caller's flags; for example, changed = 7 gives 6.
                TooltipKt.PlainTooltip_gv3ox5I(
                    tooltipScope, null, 0.0f, null, 0L, 0L, 0.0f, 0.0f,
                    Expect_jvmKt.rememberComposableLambda(
                        -1605338491,
                        `ContactListItemKt$$ExternalSyntheticLambda0`(`f$0`, 26),
                        composer
                    ),
                    composer,
                    (changed and 0xe) or 0x30000000
                )
            }
            else -> {
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                // The text is drawn only when shouldExecute approves, given bit 1 of changed and
                // whether (changed and 0x11) differs from 16; otherwise skipToGroupEnd keeps the
                // earlier output.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    TextKt.Text_Nvy7gAk(
                        `f$0`, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                        0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
