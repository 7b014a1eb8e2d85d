/*
 * Calls PinKeypad_HYR8e34 again with the six values captured at construction, taking the composer
 * from the first argument and ignoring the second.
 */
package org.valnoria.ldsaccount.ux.pin

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import org.valnoria.ldsaccount.model.pin.PinState

public /* synthetic */ class `PinScreenKt$$ExternalSyntheticLambda3`(
    @JvmField val `f$0`: PinState,
    @JvmField val `f$1`: PinUiModel,
    @JvmField val `f$2`: String,
    @JvmField val `f$3`: () -> Unit,
    @JvmField val `f$4`: Modifier,
    @JvmField val `f$5`: Float,
    changed: Int
) : Function2<Any?, Any?, Any?> {
    public override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposerImpl
        // The flags come from the fixed value 24577, not from any captured field.
        val changed = Updater.updateChangedFlags(24577)
        PinScreenKt.PinKeypad_HYR8e34(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, composer, changed)
        return Unit
    }
}
