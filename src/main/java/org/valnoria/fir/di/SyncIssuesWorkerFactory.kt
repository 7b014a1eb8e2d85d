/*
 * Creates the issue sync worker with its context, worker parameters, authentication manager, issue
 * repository, issue sync, maintenance mode repository, network utility and OAuth refresh redirect
 * helper, all resolved from the Koin scope.
 */
package org.valnoria.fir.di

import android.content.Context
import androidx.work.WorkerParameters
import org.valdaza.mobile.commons.network.NetworkUtil
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.repository.issue.IssueRepository
import org.valnoria.fir.datasource.repository.maintenance.MaintenanceModeRepository
import org.valnoria.fir.datasource.sync.IssueSync
import org.valnoria.fir.oauth.OAuthRefreshRedirectHelper
import org.valnoria.fir.workers.SyncIssuesWorker
import org.valnoria.ldsaccount.okta.AuthenticationManager

/**
 * The eight arguments are positional, and each get throws if its type has no definition, which
 * fails worker creation.
 */
val SyncIssuesWorkerFactory: Scope.(ParametersHolder) -> SyncIssuesWorker = {
    SyncIssuesWorker(
        get<Context>(),
        get<WorkerParameters>(),
        get<AuthenticationManager>(),
        get<IssueRepository>(),
        get<IssueSync>(),
        get<MaintenanceModeRepository>(),
        get<NetworkUtil>(),
        get<OAuthRefreshRedirectHelper>()
    )
}
