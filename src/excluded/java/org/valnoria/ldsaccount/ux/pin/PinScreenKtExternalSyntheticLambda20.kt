/*
 * Calls one of two PIN screen composables again with the arguments captured at construction, as a
 * two-argument callback whose first argument is the composer. $r8$classId 0 chooses Pin, and any
 * other value chooses PinPhoneLandscape.
 */
package org.valnoria.ldsaccount.ux.pin

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

public /* synthetic */ class `PinScreenKt$$ExternalSyntheticLambda20`(
    @JvmField val `f$0`: String,
    @JvmField val `f$1`: () -> Unit,
    @JvmField val `f$2`: () -> Unit,
    @JvmField val `f$3`: PinUiModel,
    @JvmField val `f$4`: Modifier,
    @JvmField val `f$5`: Function3<*, *, *, *>,
    @JvmField val `f$6`: Int,
    @JvmField val `$r8$classId`: Int
) : Function2<Any?, Any?, Any?> {
    public override fun invoke(p1: Any?, p2: Any?): Any? {
        when (`$r8$classId`) {
            0 -> {
                val composer = p1 as ComposerImpl
                // ORs 1 into the stored flags before updateChangedFlags, so the low bit is always
                // set on the call; for example, f$6 = 4 becomes 5.
                val changed = Updater.updateChangedFlags(`f$6` or 1)
                PinScreenKt.Pin(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, composer, changed)
            }
            else -> {
                val composer = p1 as ComposerImpl
                val changed = Updater.updateChangedFlags(`f$6` or 1)
                PinScreenKt.PinPhoneLandscape(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, composer, changed)
            }
        }
        return Unit
    }
}
