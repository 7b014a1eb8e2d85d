/*
 * Worker that syncs the user and, while doing so, listens for OAuth refresh results so that a
 * failed refresh raises a sign-in notification. workBlock registers the worker as a listener, runs
 * syncUser, and unregisters in a finally block. Any REFRESH_FAIL callback in that window builds a
 * sign-in intent and hands it to oauthRefreshUtil as a notification.
 */
package org.valnoria.fir.workers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.work.WorkerParameters
import javax.inject.Inject
import org.valnoria.fir.R
import org.valnoria.fir.datasource.repository.user.UserRepository
import org.valnoria.fir.inject.Injector
import org.valnoria.ldsaccount.OauthRefreshResult
import org.valnoria.ldsaccount.oauth2.OauthRefreshUtil

class UserSyncWorker(private val context: Context, workerParameters: WorkerParameters) : BaseUserWorker(
    context, workerParameters
), OauthRefreshUtil.OauthRefreshListener {

    companion object {
        /**
         * Fixed request code, so each failed refresh matches the same PendingIntent and
         * FLAG_UPDATE_CURRENT updates it rather than adding another.
         */
        private const val SIGN_IN_REQUEST_CODE = 1000
        val UNIQUE_WORK_NAME: String = UserSyncWorker::class.java.simpleName
    }

    @Inject lateinit var oauthRefreshUtil: OauthRefreshUtil
    @Inject lateinit var userRepository: UserRepository

    init {
        Injector.get().inject(this)
    }

    override fun workBlock(): Result {
        return try {
            // Registered before syncUser so refresh results raised during the sync reach this
            // worker.
            oauthRefreshUtil.registerListener(this)
            if (userRepository.syncUser()) Result.success() else Result.failure()
        }
        finally {
            // Runs even if syncUser throws, so the listener is always removed when the work ends.
            oauthRefreshUtil.unregisterListener(this)
        }
    }

    override fun onOauthRefreshResult(result: OauthRefreshResult) {
        // REFRESH_SUCCESS needs no action; only a failed refresh prompts the user.
        if (result == OauthRefreshResult.REFRESH_FAIL) {
            // Show notification to prompt user to sign in
            val signInIntent: Intent? = oauthManager.createSignInAuthorizationIntent(
                context, newTask = false
            )

            // A null intent means no notification is shown for this failure.
            if (signInIntent != null) {
                // Start sign-in in a new, cleared task
                signInIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK

                // NEW_TASK is required to start an activity from a non-activity context;
                // CLEAR_TASK clears the existing task first.
                val signInPendingIntent: PendingIntent = PendingIntent.getActivity(
                    context, SIGN_IN_REQUEST_CODE, signInIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )

                oauthRefreshUtil.showSignInNotification(context, R.drawable.ic_fir_chapel_24dp, signInPendingIntent)
            }
        }
    }
}
