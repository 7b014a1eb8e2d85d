/*
 * Creates an EncryptUtil with no dependencies. It is registered as a single, so RemoteConfig
 * receives this shared instance.
 */
package org.valnoria.fir.di

import org.valdaza.mobile.commons.util.EncryptUtil
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class EncryptUtilFactory : Function2<Scope, ParametersHolder, EncryptUtil> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): EncryptUtil {
        return EncryptUtil()
    }
}
