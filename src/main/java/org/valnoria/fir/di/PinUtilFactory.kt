/*
 * Supplies Koin with a PinUtil whose application dependency is resolved by type from the given
 * scope.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.ldsaccount.prefs.PinUtil

class PinUtilFactory : Function2<Scope, ParametersHolder, PinUtil> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PinUtil {
        // The application lookup is unqualified, and the parameters holder passed to invoke goes
        // unused.
        return PinUtil(
            application = scope.get(qualifier  = null, parameters = null),
        )
    }
}
