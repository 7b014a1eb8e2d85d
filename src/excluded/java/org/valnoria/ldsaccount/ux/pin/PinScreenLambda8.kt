/*
 * Recomposes KeypadKey with the key, click callback, modifier and enabled flag captured at
 * construction, taking only the composer from its caller.
 */
package org.valnoria.ldsaccount.ux.pin

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

class PinScreenLambda8(
    @JvmField val key: Int,
    @JvmField val onClick: PinUiModelUseCaseLambda1,
    @JvmField val modifier: Modifier,
    @JvmField val enabled: Boolean,
    @JvmField val changed: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposerImpl
        // The low bit is set on the captured flags before Updater.updateChangedFlags rewrites them
        // for this call.
        val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
        PinScreenKt.KeypadKey(key, onClick, modifier, enabled, composer, updateChangedFlags)
        return Unit
    }
}
