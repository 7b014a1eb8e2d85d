/*
 * Checks PIN strength and compares a PIN with the one held in PinPrefs, the only state this class
 * touches. isValid looks at the string alone, while authenticate and removePin go through
 * pinPrefs.
 */
package org.valnoria.ldsaccount.pin

import javax.inject.Inject
import javax.inject.Singleton

import org.valnoria.ldsaccount.prefs.PinPrefs

@Singleton
class LdsPinUtil
@Inject
constructor(
        val pinPrefs: PinPrefs
) {

    /**
     * Validate a PIN - simple version.
     *
     * @param pin Pin to test
     */
    fun isValid(pin: String?): Boolean {
        // Order of rejections: blank, shorter than MIN_PIN_LENGTH, any run found inside
        // INVALID_SEQ (so "1234", "3210" and the wrapping "8901" fail), then too many equal
        // characters in a row.
        if (pin.isNullOrBlank()) {
            return false
        } else if (pin.length < MIN_PIN_LENGTH) {
            return false
        } else if (INVALID_SEQ.contains(pin)) {
            return false
        } else {
            // The space seed gives the first character a count of 1 even when that character is
            // itself a space, because 0 + 1 = 1.
            var lastValue: Char = ' '
            var consecutive = 0
            pin.toCharArray().forEach {
                if (it == lastValue) consecutive++
                else consecutive = 1

                // With MAX_CONSECUTIVE_REPEAT = 3, "1112" fails at the third '1', while "1121"
                // passes.
                if (consecutive >= MAX_CONSECUTIVE_REPEAT) {
                    return false
                }
                lastValue = it
            }
        }
        return true
    }

    /**
     * Authenticate the pin.
     *
     * @param pin PIN to test validity of.
     */
    fun authenticate(pin: String): Boolean {

        if (pin.isBlank()) return false
        // The PIN must already be set up and equal the stored value; on a match it is written back
        // through savePin.
        if (pinPrefs.userHasPinSetup() && pin == readPIN()) {
            pinPrefs.savePin(pin)
            return true
        }

        return false
    }

    /**
     * Removes the saved pin.
     */
    fun removePin() {
        pinPrefs.removePin()
    }

    private fun readPIN(): String? = if (pinPrefs.userHasPinSetup()) pinPrefs.getPin() else ""

    companion object {

        /**
         * Minimum PIN length.
         */
        private var MIN_PIN_LENGTH = 4

        /**
         * Maximum consecutive digits value.
         */
        private var MAX_CONSECUTIVE_REPEAT = 3

        /**
         * Invalid sequence.
         */
        private var INVALID_SEQ = "01234567890123456789098765432109876543210"
    }

}
