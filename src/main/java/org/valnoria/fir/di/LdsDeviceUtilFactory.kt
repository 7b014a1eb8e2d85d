/*
 * Builds LdsDeviceUtil from the Application. DefaultAnalyticsFactory resolves this single, so
 * analytics shares one device utility instance.
 */
package org.valnoria.fir.di

import android.app.Application
import org.valdaza.mobile.commons.util.LdsDeviceUtil
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LdsDeviceUtilFactory : Function2<Scope, ParametersHolder, LdsDeviceUtil> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): LdsDeviceUtil {
        val application = scope.get<Application>()
        return LdsDeviceUtil(application)
    }
}
