/*
 * Drives a four-digit PIN keypad screen with optional fingerprint unlock, keeping the entry state
 * here and pushing every visual change to an LdsPinContract.View. init must run before any other
 * method, because view is lateinit; register then starts fingerprint listening when allowed. Digit
 * and delete keys build up pin, and the fourth digit makes processPin pick one of three flows:
 * checking a saved PIN, checking it before a change or removal, or the two-step create-and-confirm
 * flow that uses pin1. updatePinDots redraws the four dots and decides whether the keypad is
 * shown.
 */
package org.valnoria.ldsaccount.ux

import org.valnoria.ldsaccount.pin.LdsPinResult
import org.valnoria.ldsaccount.pin.LdsPinUtil
import org.valnoria.ldsaccount.prefs.PinPrefs

import timber.log.Timber

class LdsPinPresenter(val ldsPinUtil: LdsPinUtil, val pinPrefs: PinPrefs) {

    /**
     * Mode flags; only init sets them, and they pick the processPin branch and affect keypad
     * visibility.
     */
    private var changePin: Boolean = false
    private var deletePin: Boolean = false
    private var cancelable: Boolean = false
    private var deviceHasRegisteredFingerprints: Boolean = false
    private var animationInProgress: Boolean = false
    var fingerprintAvailable: Boolean = false
    var fingerprintListening: Boolean = false
    var viewPinSelected: Boolean = false
    /**
     * First entry of a new PIN during creation; empty means the next four digits are the first
     * entry, not the confirmation.
     */
    var pin1 = ""
    var pin = ""

    private lateinit var view: LdsPinContract.View

    fun init(view: LdsPinContract.View, changePin: Boolean, deletePin: Boolean, cancelable: Boolean, deviceHasRegisteredFingerprints: Boolean) {
        this.view = view
        this.changePin = changePin
        this.deletePin = deletePin
        this.cancelable = cancelable
        this.deviceHasRegisteredFingerprints = deviceHasRegisteredFingerprints
    }

    fun register() {
        // The two bracketed clauses test the same thing, so this is true when a PIN is set up or
        // fingerprint is required, and the device has enrolled fingerprints.
        fingerprintAvailable = (pinPrefs.userHasPinSetup() || pinPrefs.fingerprintRequired) &&
                (pinPrefs.fingerprintRequired || pinPrefs.userHasPinSetup()) &&
                deviceHasRegisteredFingerprints

        if (fingerprintAvailable)
            view.startListeningForFingerprint()
    }

    fun unregister() {
        view.stopListeningForFingerprint()
    }

    fun signOutClicked() {
        view.showConfirmResetData()
    }

    fun signOutConfirmed() {
        resetData()
        view.onSignOut()
    }

    fun signOutCancelled() { }

    fun pinNumberEntered(number: Int) {

        // When fingerprint is required, keypad input is ignored entirely.
        if (pinPrefs.fingerprintRequired)
            return

        // Only 0 to 9 are accepted, so each key press adds exactly one character.
        if (number < MIN_PIN_NUMBER || number > MAX_PIN_NUMBER) {
            return
        }

        // We have the keys animating, this allows for
        // the person to not input the pin while previous
        // pin is doing the error animation
        if (animationInProgress)
            return

        pin += number.toString()

        updatePinDots()

        // Fires on the fourth digit: pressing 1, 2, 3, 4 makes pin "1234" and calls processPin.
        if (pin.length > 3) {
            processPin()
        }
    }

    fun delKeyPressed() {

        if (pinPrefs.fingerprintRequired)
            return

        // We have the keys animating, this allows for
        // the person to not input the pin while previous
        // pin is doing the error animation
        if (animationInProgress)
            return

        if (pin.isNotEmpty()) {
            pin = pin.substring(0, pin.length - 1)
        }

        updatePinDots()
    }

    fun backPressed() {
        if (cancelable) {
            view.goBack()
        } else {
            view.onExitApp()
        }
    }

    fun pinVisibilityPressed(selected: Boolean) {
        this.viewPinSelected = selected

        updatePinDots()

        view.onPinVisibilityPressed()
    }

    fun processPin() {

        // Consideration if the User is attempting to change their PIN and already
        // has entered their old PIN or if they're creating a new PIN and haven't had
        // one setup yet, then go through the full creation sequence
        if (pinPrefs.userHasPinSetup() && !changePin && !deletePin) {
            // A saved PIN with neither flag means a plain unlock; with either flag, the saved PIN
            // is checked first; with no saved PIN, the creation flow runs whatever the flags are.
            savedPinExistsValidated()

        } else if (pinPrefs.userHasPinSetup() && (changePin || deletePin)) {
            savedPinExistsChangePinRequested()

        } else {
            noPinYet()
        }

    }

    fun savedPinExistsValidated() {

        if (ldsPinUtil.authenticate(pin)) {

            // A correct PIN restores the full grace count; pin is not cleared on this path.
            pinPrefs.resetPinGraceAttempts()

            changePinColor(LdsPinResult.SUCCESS)

            view.vibratePhoneSuccess()

            view.onPinSuccess(fingerprintAvailable)

        } else {

            // Set before the failure animation so digit and delete keys are ignored until its
            // callback clears pin and the flag.
            animationInProgress = true

            changePinColor(LdsPinResult.ERROR)

            view.showPinFailure(
                onErrorAnimationCompletedListener = {
                    clearPin()
                    animationInProgress = false
                }
            )

            pinPrefs.decrementPinGraceAttempts()

            // Read after the decrement, so when it is 0 or less the grace counter is reset and
            // onPinFailed is called instead of showing the count.
            val remainingGraceAttempts = pinPrefs.pinGraceAttemptsLeft

            if (remainingGraceAttempts > 0) {

                view.showRemainingPinAttempts(remainingGraceAttempts)

            } else {

                resetData()

                view.onPinFailed()

            }
        }
    }

    fun validatePIN(): Boolean {

        // Mismatch is checked before validity, so a mismatched pair only shows the mismatch
        // message.
        if (pin1 != pin) {
            view.showPinErrorMismatchMessage()
            return false
        }

        if (!ldsPinUtil.isValid(pin1)) {
            view.showInvalidPinMessage()
            return false
        }

        return true
    }

    fun noPinYet() {

        // First pass stores the entry and asks for confirmation; second pass saves on success, or
        // clears both entries and restarts at the create title.
        if (pin1.isEmpty()) {

            pin1 = pin

            clearPin()

            view.updatePinTitleConfirm()

        } else {
            if (validatePIN()) {

                pinPrefs.savePin(pin1)

                view.onPinCreated()

            } else {

                clearPin()

                pin1 = ""

                view.updatePinTitleCreate()

            }
        }
    }

    fun savedPinExistsChangePinRequested() {
        if (ldsPinUtil.authenticate(pin)) {

            // The saved PIN is removed before branching, so in change mode the user then enters a
            // new PIN on the same screen.
            ldsPinUtil.removePin()

            if (deletePin) {

                view.onPinRemoved()

            } else {

                clearPin()

                view.updatePinTitleCreate()

                view.clearMessageField()
            }

        } else {

            // A wrong PIN here does not touch the grace counter.
            view.showMessageIncorrectPinEntered()

            clearPin()
        }
    }

    fun fingerprintAuthenticated() {
        Timber.d("User authenticated with fingerprint")

        // Fingerprint success restores the full grace count, like a correct PIN.
        pinPrefs.resetPinGraceAttempts()

        view.setPinVisibility(false)

        view.hideFingerprintIcon()

        view.showFingerprintSuccess()

        view.onFingerprintSuccess()
    }

    fun clearPin() {

        pin = ""

        changePinColor(LdsPinResult.NEUTRAL)

        updatePinDots()
    }

    private fun resetData() {
        pinPrefs.resetPinGraceAttempts()
    }

    /**
     * Never shown when fingerprint is required; otherwise hidden only while fingerprint is
     * available and listening, no digits are typed, digits are not set to show, and the screen is
     * neither cancelable nor in change or delete mode.
     */
    private fun isPinShowing() = !pinPrefs.fingerprintRequired &&
            (!fingerprintAvailable || !fingerprintListening ||
            viewPinSelected ||
            pin.isNotBlank() ||
            cancelable ||
            deletePin ||
            changePin)

    fun unrecoverableFingerprintResulted() {
        // Clearing this makes isPinShowing true when fingerprint is not required, so updatePinDots
        // brings the keypad back.
        fingerprintListening = false
        view.stopListeningForFingerprint()
        view.showMessageFingerprintDisabled()

        if (pinPrefs.fingerprintRequired) {
            view.updateFingerprintImmediatelyToErrorState()
        } else {
            updatePinDots()
        }
    }

    fun fingerprintNotRecognizedResulted() {
        fingerprintError()
        view.showMessageFingerprintNotRecognized()
    }

    fun fingerprintHelpResulted(helpString: CharSequence) {
        fingerprintError()
        view.showMessageFingerprintTryAgain(helpString)
    }

    private fun fingerprintError() {
        view.setPinVisibility(false)
        view.updateFingerprintImmediatelyToErrorState()

        // After the shake, updatePinDots works out keypad visibility again.
        view.shakeFingerprintIcon {
            view.resetFingerprintIcon()
            updatePinDots()
        }
    }

    fun fingerprintListening() {
        fingerprintListening = true

        view.setFingerprintVisibleAndReady()

        view.clearFingerprintMessageField()
    }

    fun setupPinScreen() {
        if (pinPrefs.fingerprintRequired) {
            view.hideAllPinFields()
            view.showFingerprintTextPrompt()
            return
        }

        updatePinDots()

        if (pinPrefs.userHasPinSetup()) {
            if (changePin.not() && deletePin.not()) {
                view.hidePinHintTextView()
            }
        } else if (pin1.isEmpty()) {
            view.updatePinTitleCreate()
        } else {
            view.updatePinTitleConfirm()
        }

        val remainingGraceAttempts = pinPrefs.pinGraceAttemptsLeft
        // The remaining count is shown only once fewer than 5 attempts are left.
        if (pinPrefs.userHasPinSetup() && remainingGraceAttempts < 5) {
            view.showRemainingPinAttempts(remainingGraceAttempts)
        }
    }

    fun updatePinDots() {
        updatePinDot(0, getPinAtPosition(0))
        updatePinDot(1, getPinAtPosition(1))
        updatePinDot(2, getPinAtPosition(2))
        updatePinDot(3, getPinAtPosition(3))

        view.setPinVisibility(isPinShowing())
    }

    private fun updatePinDot(position: Int, pinAtPosition: String) {
        // Showing digits passes the character as text and hides the dot; otherwise the text is
        // empty and filled slots show a dot. With pin "12" hidden, slots 0 and 1 are visible dots
        // and slots 2 and 3 are gray.
        val pin = if (viewPinSelected) pinAtPosition else ""
        val gray = pinAtPosition.isEmpty()
        val visible = pinAtPosition.isNotEmpty() && viewPinSelected.not()

        view.updateDot(position, pin, visible, gray)
    }

    private fun getPinAtPosition(position: Int): String {

        val pinCharacter: String

        // Slots past the end of pin give an empty string; only a negative position throws, and
        // updatePinDots passes just 0 to 3.
        if (pin.length > position) {
            pinCharacter = pin[position].toString()
        } else if (position >= 0) {
            pinCharacter = ""
        } else {
            throw Exception("Invalid pin position")
        }

        return pinCharacter
    }

    fun invalidKeyPressed(e: Exception) {
        Timber.e(e, "Failed to parse keyboard number")
    }

    fun changePinColor(pinResult: LdsPinResult) {
        // Success and error dot colours are skipped while digits show as text; NEUTRAL always
        // resets the dots, and the text colour is always updated.
        pinResult.let {
            when (it) {
                LdsPinResult.SUCCESS -> {
                    if (!viewPinSelected) view.setPinDotsSuccess()
                }
                LdsPinResult.ERROR -> {
                    if (!viewPinSelected) view.setPinDotsError()
                }
                else -> {
                    view.resetPinDots()
                }
            }
        }
        view.updatePinTextColor(pinResult)
    }

    companion object {
        private const val MIN_PIN_NUMBER = 0
        private const val MAX_PIN_NUMBER = 9
    }
}
