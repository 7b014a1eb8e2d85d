/*
 * Runs as the workBlock of BaseOAuthManagedWorker. It checks connectivity and an active
 * maintenance window before touching the repository, then syncs and counts the remaining issues
 * again.
 */
package org.valnoria.fir.workers

import android.content.Context
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.first
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valnoria.fir.datasource.repository.issue.IssueRepository
import org.valnoria.fir.datasource.repository.maintenance.MaintenanceModeRepository
import org.valnoria.fir.datasource.sync.IssueSync
import org.valnoria.fir.oauth.OAuthRefreshRedirectHelper
import org.valnoria.ldsaccount.okta.AuthenticationManager

/**
 * Sends every issue stored with needsSync through [IssueSync]. Issues still unsynced afterwards
 * (offline, maintenance, failed uploads) make the work retry.
 */
class SyncIssuesWorker(
    context: Context,
    parameters: WorkerParameters,
    manager: AuthenticationManager,
    private val issueRepository: IssueRepository,
    private val issueSync: IssueSync,
    private val maintenanceModeRepository: MaintenanceModeRepository,
    private val networkUtil: NetworkUtil,
    helper: OAuthRefreshRedirectHelper,
) : BaseOAuthManagedWorker(context, parameters, manager, helper) {

    override suspend fun workBlock(): Result {
        // A null timeframe means no maintenance. Only a missing network, or a window that is in
        // progress now, defers the work.
        if (!networkUtil.isConnected() ||
            maintenanceModeRepository.maintenanceModeTimeframeFlow().first()?.maintenanceModeIsNow() == true
        ) {
            return Result.retry()
        }
        // Issues are synced one at a time in the order returned. The result is judged by querying
        // again rather than from each syncIssue call.
        issueRepository.findUnsyncedIssueIds().forEach { issueSync.syncIssue(it) }

        // Example: with 3 unsynced ids of which 2 succeed, left is 1 and the work retries.
        val left = issueRepository.findUnsyncedIssueIds().size
        Logger.i { "SyncIssuesWorker: $left issues left to sync" }
        return if (left == 0) Result.success() else Result.retry()
    }
}
