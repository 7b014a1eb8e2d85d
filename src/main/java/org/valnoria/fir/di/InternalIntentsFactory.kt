/*
 * Creates a dependency-free InternalIntents. It is declared as a single in dataModule, so the
 * whole app shares this one instance.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.InternalIntents

class InternalIntentsFactory: Function2<Scope, ParametersHolder, InternalIntents> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): InternalIntents {
        return InternalIntents()
    }
}
