/*
 * Predicates over a current and a new PIN integer that return true when the new value is allowed:
 * not equal to, not one above, or not one below the current value.
 */
package org.valnoria.ldsaccount.util.pin

class PinRepeatCheck private constructor(
    private val pinRepeatCheckId: Int,
) : (Int, Int) -> Boolean {
    override fun invoke(currentPin: Int, newPin: Int): Boolean {
        return when (pinRepeatCheckId) {
            REPEAT_NOT_EQUAL -> currentPin != newPin
            // Example: with NOT_NEXT, current 4 rejects new 5. Int addition wraps, so
            // Int.MAX_VALUE rejects Int.MIN_VALUE; the else branch serves every id other than 0
            // and 1.
            REPEAT_NOT_NEXT -> currentPin + 1 != newPin
            else -> currentPin - 1 != newPin
        }
    }

    companion object {
        val NOT_EQUAL = PinRepeatCheck(REPEAT_NOT_EQUAL)
        val NOT_NEXT = PinRepeatCheck(REPEAT_NOT_NEXT)
        val NOT_PREVIOUS = PinRepeatCheck(REPEAT_NOT_PREVIOUS)
    }
}

private const val REPEAT_NOT_EQUAL = 0
private const val REPEAT_NOT_NEXT = 1
private const val REPEAT_NOT_PREVIOUS = 2
