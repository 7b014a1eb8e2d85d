/*
 * Captures every argument of one PinScreen call so that Compose can replay it: invoke casts its
 * first argument to the composer and calls PinScreen again with the stored values.
 */
package org.valnoria.ldsaccount.ux.pin

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import org.valnoria.ldsaccount.model.pin.Biometrics
import org.valnoria.ldsaccount.model.pin.PinMode
import org.valnoria.ldsaccount.ui.window.WindowSize

class PinScreenComposable(
    val pinMode: PinMode,
    val biometrics: Biometrics,
    val text: String,
    val onAction: Function0<*>,
    val onNavigateToWebView: Function1<*, *>,
    val onNavigateToWebViewList: Function1<*, *>,
    val content: Function3<*, *, *, *>,
    val windowSize: WindowSize,
    val viewModel: PinViewModel,
    val paddingValues: PaddingValues,
    changed: Int,
    val changed1: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposerImpl
        p2 as Int
        // The first default-flags word comes from the constant 1 and the second from changed1;
        // both go through Updater.updateChangedFlags before PinScreen receives them.
        val updateChangedFlags = Updater.updateChangedFlags(1)
        val updateChangedFlags1 = Updater.updateChangedFlags(changed1)
        PinScreen(pinMode, biometrics, text, onAction, onNavigateToWebView, onNavigateToWebViewList, content,
            windowSize, viewModel, paddingValues, composer, updateChangedFlags, updateChangedFlags1)
        return Unit
    }
}
