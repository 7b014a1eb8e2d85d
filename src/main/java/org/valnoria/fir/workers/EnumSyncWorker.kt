/*
 * Worker that syncs enum data through the repository. The base class first checks the sign-in
 * state and then catches any exception around workBlock.
 */
package org.valnoria.fir.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.valnoria.fir.datasource.repository.enums.EnumRepository
import org.valnoria.fir.oauth.OAuthRefreshRedirectHelper
import org.valnoria.ldsaccount.okta.AuthenticationManager

@HiltWorker
class EnumSyncWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val enumRepository: EnumRepository,
    accountManager: AuthenticationManager,
    refreshRedirectHelper: OAuthRefreshRedirectHelper,
) : BaseOAuthManagedWorker(appContext, workerParams, accountManager, refreshRedirectHelper) {

    /**
     * A false return from syncEnums becomes a failure result, the same outcome as an exception
     * caught by the base class.
     */
    override suspend fun workBlock(): Result =
        if (enumRepository.syncEnums()) {
            Result.success()
        } else {
            Result.failure()
        }

    companion object {
        const val UNIQUE_WORK_NAME = "EnumSyncWorker"
    }
}
