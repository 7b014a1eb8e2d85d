/*
 * Runs a facility sync as a WorkManager job built on BaseOAuthManagedWorker, which is handed the
 * authentication manager and redirect helper; the job's outcome depends only on the repository's
 * boolean sync result.
 */
package org.valnoria.fir.workers

import android.content.Context
import androidx.work.WorkerParameters
import org.valnoria.fir.datasource.repository.facility.FacilityRepository
import org.valnoria.fir.oauth.OAuthRefreshRedirectHelper
import org.valnoria.ldsaccount.okta.AuthenticationManager

class FacilitySyncWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val facilityRepository: FacilityRepository,
    accountManager: AuthenticationManager,
    refreshRedirectHelper: OAuthRefreshRedirectHelper
) : BaseOAuthManagedWorker(appContext, workerParams, accountManager, refreshRedirectHelper) {

    override suspend fun workBlock() =
        if (facilityRepository.syncFacilities()) {
            Result.Success()
        } else {
            Result.Failure()
        }

    companion object {

        internal const val UNIQUE_WORK_NAME = "FacilitySyncWorker"
    }
}
