/*
 * Builds a GetFacilitySectionUiStateUseCase for Koin from an ExternalIntents instance, a
 * repository and a string resource provider resolved from the scope.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.ux.issues.create.GetFacilitySectionUiStateUseCase

class GetFacilitySectionUiStateUseCaseFactory : Function2<Scope, ParametersHolder, GetFacilitySectionUiStateUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetFacilitySectionUiStateUseCase {
        // externalIntents resolves to whatever definition the scope registers for ExternalIntents.
        // The repository type is fixed by the use case's constructor, and lookups throw if a
        // definition is missing.
        return GetFacilitySectionUiStateUseCase(
            externalIntents = scope.get(qualifier  = null, parameters = null),
            repository = scope.get(qualifier = null, parameters = null),
            stringResource = scope.get(qualifier = null, parameters = null),
        )
    }
}
