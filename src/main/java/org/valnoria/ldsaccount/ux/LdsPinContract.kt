/*
 * Defines the contract between PIN and fingerprint screen logic and the view it drives. The View
 * interface lists the display, animation and message operations that the logic calls.
 * SaveStateOptions supplies typed Bundle properties for the entered PIN strings.
 */
package org.valnoria.ldsaccount.ux

import android.os.Bundle

import me.zenrario.extras.bundle.BundleExtra
import me.zenrario.extras.bundle.base.String

import org.valnoria.ldsaccount.pin.LdsPinResult

class LdsPinContract {

    // This interface handles all callbacks while the user is entering a PIN
    interface View {
        fun goBack()
        fun onPinSuccess(fingerprintAvailable: Boolean)
        fun onPinFailed()
        fun onPinCreated()
        fun onPinRemoved()
        fun onFingerprintSuccess()
        fun onPinVisibilityPressed()
        fun onSignOut()
        fun onExitApp()

        // Functions related specifically to entering and removing pin
        fun stopListeningForFingerprint()

        fun updatePinTitleCreate()
        fun updatePinTitleConfirm()
        fun setPinVisibility(visible: Boolean)

        fun hideAllPinFields()
        fun updatePinTextColor(pinResult: LdsPinResult)
        fun setPinDotsError()
        fun setPinDotsSuccess()
        fun resetPinDots()
        /**
         * Redraws one PIN dot: position selects the dot, displayText is shown in it, and the two
         * flags choose between filled and outlined circle drawing.
         */
        fun updateDot(position: Int, displayText: String, showCircle: Boolean, showCircleOutline: Boolean)
        /**
         * onAnimationEnd is the hook for any work that must wait until the failure animation has
         * finished.
         */
        fun showPinFailure(onAnimationEnd: () -> Unit)
        fun showPinErrorMismatchMessage()

        //  Functions related to showing messages to the user
        fun showRemainingPinAttempts(pinGraceAttemptsLeft: Int)
        fun showInvalidPinMessage()
        fun showMessageIncorrectPinEntered()

        // Functions related specifically to listening and entering fingerprint data
        fun hidePinHintTextView()
        fun clearMessageField()
        fun startListeningForFingerprint()

        fun resetFingerprintIcon()
        fun setFingerprintVisibleAndReady()
        /**
         * Follows the same callback pattern as showPinFailure, here for the fingerprint icon
         * shake.
         */
        fun shakeFingerprintIcon(onAnimationEnd: () -> Unit)
        fun updateFingerprintImmediatelyToErrorState()
        fun showFingerprintTextPrompt()
        fun clearFingerprintMessageField()
        fun showFingerprintSuccess()
        fun vibratePhoneSuccess()
        fun hideFingerprintIcon()
        fun showMessageFingerprintDisabled()
        fun showMessageFingerprintNotRecognized()
        /**
         * helpString is a CharSequence, so styled text can be passed through unchanged.
         */
        fun showMessageFingerprintTryAgain(helpString: CharSequence)
        fun showConfirmResetData()
    }

    object SaveStateOptions {
        /**
         * Each read or write goes through the BundleExtra.String delegate. Because these are
         * member extensions of the object, they are usable only where SaveStateOptions is in
         * scope, for example inside with(SaveStateOptions).
         */
        var Bundle.pin1: String? by BundleExtra.String()
        var Bundle.pin: String? by BundleExtra.String()
    }
}
