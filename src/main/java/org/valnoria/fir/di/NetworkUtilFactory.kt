/*
 * Supplies Koin with a NetworkUtil built from a connectivity manager resolved by type from the
 * scope.
 */
package org.valnoria.fir.di

import org.valdaza.mobile.commons.network.NetworkUtil
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NetworkUtilFactory : Function2<Scope, ParametersHolder, NetworkUtil> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NetworkUtil {
        // The lookup is unqualified and the parameters argument is ignored, so a single
        // connectivity manager definition must exist.
        return NetworkUtil(
            connectivityManager = scope.get(qualifier  = null, parameters = null),
        )
    }
}
