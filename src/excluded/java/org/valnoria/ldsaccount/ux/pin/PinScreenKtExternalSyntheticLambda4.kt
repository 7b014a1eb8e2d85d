/*
 * Calls Keypad_HYR8e34 again with the six captured values, using the first argument as the
 * composer and ignoring the second.
 */
package org.valnoria.ldsaccount.ux.pin

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

public /* synthetic */ class `PinScreenKt$$ExternalSyntheticLambda4`(
    @JvmField val `f$0`: `PinUiModelUseCase$$ExternalSyntheticLambda1`,
    @JvmField val `f$1`: Modifier,
    @JvmField val `f$2`: () -> Unit,
    @JvmField val `f$3`: () -> Unit,
    @JvmField val `f$4`: Boolean,
    @JvmField val `f$5`: Float,
    @JvmField val `f$6`: Int
) : Function2<Any?, Any?, Any?> {
    public override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposerImpl
        // f$6 is ORed with 1 before updateChangedFlags, so f$6 = 0 is passed on as 1.
        val changed = Updater.updateChangedFlags(`f$6` or 1)
        PinScreenKt.Keypad_HYR8e34(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, composer, changed)
        return Unit
    }
}
