package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.ExternalIntents
import org.valnoria.fir.datasource.DataStateManager
import org.valnoria.fir.ux.access.AccessDeniedViewModel

/**
 * Builds AccessDeniedViewModel from DataStateManager and ExternalIntents. Both must resolve from
 * scope, or get throws.
 */
class AccessDeniedViewModelFactory : Function2<Scope, ParametersHolder, AccessDeniedViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AccessDeniedViewModel = AccessDeniedViewModel(
        dataStateManager = scope.get<DataStateManager>(),
        externalIntents = scope.get<ExternalIntents>()
    )
}
