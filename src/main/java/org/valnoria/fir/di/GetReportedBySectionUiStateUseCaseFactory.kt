package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.domain.StringResource
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.ux.issues.create.GetReportedBySectionUiStateUseCase

/**
 * Koin definition for GetReportedBySectionUiStateUseCase; scope.get throws if either dependency has
 * no definition in the scope.
 */
class GetReportedBySectionUiStateUseCaseFactory : Function2<Scope, ParametersHolder, GetReportedBySectionUiStateUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetReportedBySectionUiStateUseCase = GetReportedBySectionUiStateUseCase(
        appPrefs = scope.get<AppPreferenceDataSource>(),
        stringResource = scope.get<StringResource>()
    )
}
