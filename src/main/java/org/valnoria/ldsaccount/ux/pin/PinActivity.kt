/*
 * Base activity for PIN entry: subclasses override the open properties to choose mode, biometrics,
 * an optional bottom button and a profile block, and must implement onBack and onSuccess. onCreate
 * hands these to PinScreen, with method references as its callbacks.
 */
package org.valnoria.ldsaccount.ux.pin

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import org.valnoria.ldsaccount.model.pin.Biometrics
import org.valnoria.ldsaccount.model.pin.PinMode

abstract class PinActivity : FragmentActivity() {
    open val pinMode: PinMode get() = PinMode.NORMAL
    open val biometrics: Biometrics get() = Biometrics.None

    /**
     * The default block draws nothing and ignores the Modifier it is given.
     */
    open val profileBlock: @Composable (Modifier) -> Unit get() = {}

    open val bottomButtonText: String? get() = null
    open fun onBottomButtonClick() {}

    abstract fun onBack(pinMode: PinMode)
    abstract fun onSuccess(pinMode: PinMode)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // super.onCreate runs first so the activity is initialised before content is set; the
        // property getters are read inside this lambda rather than stored in fields.
        setContent {
            PinScreen(
                pinMode = pinMode,
                biometrics = biometrics,
                bottomButtonText = bottomButtonText,
                onFallbackClicked = ::onBottomButtonClick,
                onSuccess = ::onSuccess,
                onCancel = ::onBack,
                content = profileBlock,
            )
        }
    }
}
