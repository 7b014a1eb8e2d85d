/*
 * Joins the facility remote and local sources with the issue local source and the app-wide
 * CoroutineScope into one FacilityRepository. Each lookup resolves a single from dataModule or the
 * coroutine module, so repeated resolution reuses the same instances.
 */
package org.valnoria.fir.di

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.repository.facility.FacilityLocalSource
import org.valnoria.fir.datasource.repository.facility.FacilityRemoteSource
import org.valnoria.fir.datasource.repository.facility.FacilityRepository
import org.valnoria.fir.datasource.repository.issue.IssueLocalSource

class FacilityRepositoryFactory : Function2<Scope, ParametersHolder, FacilityRepository> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): FacilityRepository {
        // This is the shared SupervisorJob scope, so work the repository launches is not bound to
        // a screen's lifetime.
        val coroutineScope = scope.get<CoroutineScope>()
        val facilityRemoteSource = scope.get<FacilityRemoteSource>()
        val facilityLocalSource = scope.get<FacilityLocalSource>()
        val issueLocalSource = scope.get<IssueLocalSource>()
        return FacilityRepository(
            applicationScope = coroutineScope,
            facilityRemoteSource = facilityRemoteSource,
            facilityLocalSource = facilityLocalSource,
            issueLocalSource = issueLocalSource,
        )
    }
}
