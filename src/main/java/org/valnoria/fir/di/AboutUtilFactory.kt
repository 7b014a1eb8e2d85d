/*
 * Builds an AboutUtil for Koin from the Application resolved in the calling scope; any passed Koin
 * parameters are ignored.
 */
package org.valnoria.fir.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.mobile.about.util.AboutUtil

class AboutUtilFactory : Function2<Scope, ParametersHolder, AboutUtil> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): AboutUtil {
        val application = scope.get<Application>()
        return AboutUtil(application)
    }
}
