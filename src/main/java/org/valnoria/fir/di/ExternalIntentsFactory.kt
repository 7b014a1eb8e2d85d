/*
 * Supplies Koin with a new ExternalIntents that has no dependencies, ignoring both scope and
 * parameters.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.ExternalIntents

class ExternalIntentsFactory : Function2<Scope, ParametersHolder, ExternalIntents> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExternalIntents {
        return ExternalIntents()
    }
}
