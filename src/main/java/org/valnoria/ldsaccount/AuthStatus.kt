package org.valnoria.ldsaccount

/**
 * Outcome of a sign-in attempt; SUCCESS is the only non-failure value.
 */
enum class AuthStatus {
    // Account is authenticated
    SUCCESS,
    // No credentials available
    NO_CREDENTIALS,
    // No network available
    NO_INTERNET,
    // Account credentials required for use
    INVALID_CREDENTIALS,
    // Auth service unavailable
    AUTH_SERVICE_UNAVAILABLE,
    // Unknown
    UNKNOWN_FAILURE
}
