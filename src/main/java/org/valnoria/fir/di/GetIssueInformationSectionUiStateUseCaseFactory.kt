/*
 * Assembles a GetIssueInformationSectionUiStateUseCase for Koin from a config object and a string
 * resource provider resolved by type from the scope.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.ux.issues.create.GetIssueInformationSectionUiStateUseCase

class GetIssueInformationSectionUiStateUseCaseFactory : Function2<Scope, ParametersHolder, GetIssueInformationSectionUiStateUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetIssueInformationSectionUiStateUseCase {
        // Both lookups are unqualified and run in order. The parameters holder is not passed on,
        // so callers cannot supply these values at injection time.
        return GetIssueInformationSectionUiStateUseCase(
            config = scope.get(qualifier = null, parameters = null),
            stringResource = scope.get(qualifier = null, parameters = null),
        )
    }
}
