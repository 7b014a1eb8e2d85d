/*
 * Uploads pending feedback as an OAuth-managed WorkManager job. Being offline and an unsuccessful
 * submission both return Retry, so WorkManager reschedules the job under its backoff policy. Only
 * a true result from the repository finishes the work with Success.
 */
package org.valnoria.fir.workers

import android.content.Context
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valnoria.fir.datasource.repository.issue.IssueRepository
import org.valnoria.fir.oauth.OAuthRefreshRedirectHelper
import org.valnoria.ldsaccount.okta.AuthenticationManager

class SubmitFeedbackWorker (
    appContext: Context,
    workerParams: WorkerParameters,
    private val issueRepository: IssueRepository,
    private val networkUtil: NetworkUtil,
    accountManager: AuthenticationManager,
    refreshRedirectHelper: OAuthRefreshRedirectHelper
) : BaseOAuthManagedWorker(appContext, workerParams, accountManager, refreshRedirectHelper) {

    override suspend fun workBlock(): Result {
        // Connectivity is checked first, so no submission is attempted without a network, and the
        // job runs again when WorkManager reschedules it.
        if (!networkUtil.isConnected()) {
            Logger.d { "Unable to sync feedback: No Network. Rescheduling for retry" }
            return Result.Retry()
        }
        return if (issueRepository.submitPendingFeedback()) {
            Result.Success()
        } else {
            Result.Retry()
        }
    }

    companion object {
        internal const val UNIQUE_WORK_NAME = "SubmitFeedbackWorker"
    }
}
