/*
 * Adapts BiometricPrompt's three outcomes to two lambdas. Success calls onSuccess, and an error
 * passes only its code to onError. A failed match is just logged.
 */
package org.valnoria.ldsaccount.ux.pin

import androidx.biometric.BiometricPrompt
import co.touchlab.kermit.Logger

internal class BiometricCallback(
    private val onSuccess: () -> Unit,
    private val onError: (Int) -> Unit,
) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = onSuccess()
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) = onError(errorCode)
    override fun onAuthenticationFailed() = Logger.i("Biometric authentication failed")
}
