package org.valnoria.ldsaccount.okta

import org.valnoria.ldsaccount.model.domain.ChurchAccountId

class AuthenticationManager {

    enum class WebSignInAvailabilityResult {
        SUCCESS,
        NO_INTERNET,
        BROWSER_DISABLED,
        OKTA_UNAVAILABLE,
    }

    /**
     * churchAccountId is non-null, so a value is required even when success is false.
     */
    data class ValidateAndStoreUserTokenResult(
        val success: Boolean,
        val churchAccountId: ChurchAccountId
    )
}
