/*
 * Creates InfoViewModel for Koin with the AuthenticationManager resolved from the given scope.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.ux.settings.info.InfoViewModel
import org.valnoria.ldsaccount.okta.AuthenticationManager

class InfoViewModelFactory : Function2<Scope, ParametersHolder, InfoViewModel> {
    /**
     * Koin's get throws if AuthenticationManager has no definition here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): InfoViewModel = InfoViewModel(
        authenticationManager = scope.get<AuthenticationManager>()
    )
}
