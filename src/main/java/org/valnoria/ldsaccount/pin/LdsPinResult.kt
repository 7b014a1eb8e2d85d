package org.valnoria.ldsaccount.pin

/**
 * Outcome categories for PIN handling: info, error, neutral and success.
 */
enum class LdsPinResult {
    /**
     * Informational message.
     */
    INFO,

    /**
     * Error condition occurred.
     */
    ERROR,

    /**
     * Neutral result.
     */
    NEUTRAL,

    /**
     * Successful result returned.
     */
    SUCCESS
}
