/*
 * Models what the PIN screen shows. A None state carries an optional string resource as its
 * message. Biometric carries the prompt's callbacks and reads its prompt info from a supplier only
 * when getPromptInfo builds it.
 */
package org.valnoria.ldsaccount.model.pin

import androidx.annotation.StringRes
import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldsaccount.R

sealed class PinState {
    @Composable
    abstract fun message(): String

    /**
     * No prompt: PIN entry. The plain None (the companion) is the state before any is derived;
     * the others carry the message the screen shows.
     */
    open class None(@StringRes private val messageId: Int?) : PinState() {
        /**
         * A null resource id gives an empty message, which is what the companion None shows.
         */
        @Composable
        override fun message() = messageId?.let { stringResource(it) } ?: ""

        /**
         * The companion is itself a None with no message, so PinState.None works as a state value.
         * The named constants are shared instances without equals, so comparing against them
         * compares identity.
         */
        companion object : None(null) {
            val PIN_REQUIRED = None(R.string.pin_enter)
            val CURRENT_PIN_REQUIRED = None(R.string.pin_enter_current)
            val PIN_CONFIRMED = None(R.string.pin_create_title)
            val CONFIRM_PIN_REQUIRED = None(R.string.pin_confirm)
            val PIN_INVALID = None(R.string.pin_invalid)
            val PIN_MISMATCH = None(R.string.pin_mismatch)
            val PIN_REJECTED = None(R.string.pin_error_incorrect_title)
            val PIN_ACCEPTED = None(R.string.pin_accepted)
        }
    }

    class Biometric(
        val callbacks: BiometricPrompt.AuthenticationCallback,
        private val promptInfo: () -> Biometrics.PromptInfo,
    ) : PinState() {
        @Composable
        override fun message() = ""

        fun getPromptInfo(): BiometricPrompt.PromptInfo = promptInfo().let {
            BiometricPrompt.PromptInfo.Builder().setTitle(it.title).setNegativeButtonText(it.negativeButtonText).build()
        }
    }
}
