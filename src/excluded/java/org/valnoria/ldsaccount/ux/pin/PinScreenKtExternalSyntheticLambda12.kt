/*
 * Keeps every PinScreen argument from construction and passes them unchanged to
 * PinScreenKt.PinScreen on each invoke. o is cast to ComposerImpl and o1 is unused. The trailing
 * constructor int is not kept.
 */
package org.valnoria.ldsaccount.ux.pin

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import org.valnoria.ldsaccount.model.pin.Biometrics
import org.valnoria.ldsaccount.model.pin.PinMode

class PinScreenKtExternalSyntheticLambda12(
    val title: String,
    val mode: PinMode,
    val biometrics: Biometrics,
    val message: String,
    val action: Function0<Unit>,
    val firstHandler: Function1<Any?, Unit>,
    val secondHandler: Function1<Any?, Unit>,
    val content: Function3<Any?, Any?, Any?, Unit>,
    ignored: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as ComposerImpl
        // The flags come from a fixed constant rather than from any stored value, so every invoke
        // passes the same flags.
        val updateChangedFlags = Updater.updateChangedFlags(100663297)
        PinScreenKt.PinScreen(title, mode, biometrics, message, action, firstHandler, secondHandler, content, composer, updateChangedFlags)
        return Unit
    }
}
