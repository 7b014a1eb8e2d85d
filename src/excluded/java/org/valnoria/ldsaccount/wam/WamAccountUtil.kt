/*
 * Puts the auth and credential dependencies behind one injected singleton. It offers a blocking
 * authentication check, an asynchronous check that reports through a callback, and sign-out and
 * session helpers that forward to those two objects.
 */
package org.valnoria.ldsaccount.wam

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.valnoria.ldsaccount.AuthStatus
import timber.log.Timber

@Singleton
class WamAccountUtil @Inject constructor(val wamAccountAuth: WamAccountAuth, val credentialsManager: WamCredentialsManager) {

    fun checkAuthenticatedConnection(wamAccountEnvironment: WamAccountEnvironment, versionSdk: Int): AuthStatus {
        return wamAccountAuth.checkAuthenticatedConnection(wamAccountEnvironment, versionSdk)
    }

    /**
     * Uses the production environment and drops the returned Job, so the caller cannot cancel this
     * check.
     */
    fun checkAuthenticatedConnection(versionSdk: Int, callback: WamAccountCallback) {
        checkAuthenticatedConnection(WamAccountEnvironment.PROD, versionSdk, callback)
    }

    /**
     * The callback runs on a Default-dispatcher thread, not the main thread, and any status other
     * than SUCCESS counts as failure.
     */
    fun checkAuthenticatedConnection(wamAccountEnvironment: WamAccountEnvironment, versionSdk: Int, callback: WamAccountCallback): Job =
        GlobalScope.launch(Dispatchers.Default) {
            if (wamAccountAuth.checkAuthenticatedConnection(wamAccountEnvironment, versionSdk) == AuthStatus.SUCCESS)
                callback.success()
            else
                callback.failure()
        }

    /**
     * Reset credentials and clear WAM Account session
     */
    fun signOut() {
        Timber.d("Sign out requested")
        // Stored credentials are reset before the auth credentials are invalidated.
        credentialsManager.reset()
        wamAccountAuth.invalidateCredentials()
    }

    fun hasCredentials(): Boolean {
        return credentialsManager.hasCredentials()
    }

    fun invalidateSession() {
        wamAccountAuth.invalidateSession()
    }

    companion object {
        @Deprecated("Use ChurchAccountUrls")
        const val DEFAULT_CREATE_URL = "https://accounts.example/site/register"
        @Deprecated("Use ChurchAccountUrls")
        const val DEFAULT_FORGOT_URL = "https://accounts.example/site/recover"
    }
}
