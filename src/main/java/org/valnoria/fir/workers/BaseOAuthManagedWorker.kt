/*
 * Base for workers that need a signed-in account. doWork checks the sign-in state on the IO
 * dispatcher and, when not signed in, shows a sign-in notification and fails. Otherwise it runs
 * the subclass's workBlock.
 */
package org.valnoria.fir.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.valnoria.fir.oauth.OAuthRefreshRedirectHelper
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.SignInState

abstract class BaseOAuthManagedWorker(
    val context: Context,
    params: WorkerParameters,
    val authenticationManager: AuthenticationManager,
    val oAuthRefreshRedirectHelper: OAuthRefreshRedirectHelper,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val signInState = authenticationManager.getSignInState()
        if (signInState != SignInState.SIGNED_IN) {
            oAuthRefreshRedirectHelper.showSignInNotification(context)
            return@withContext Result.failure()
        }

        // Any Exception thrown by workBlock is logged and turned into failure rather than a retry.
        // On normal return, the subclass's own result is passed through unchanged.
        try {
            workBlock()
        } catch (e: Exception) {
            Logger.e(e) { "Failure during background worker" }
            Result.failure()
        }
    }

    abstract suspend fun workBlock(): Result
}
