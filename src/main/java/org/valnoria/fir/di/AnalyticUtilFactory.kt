/*
 * Koin definition that wraps the Analytics instance from the scope in a new AnalyticUtil; any
 * passed parameters go unused.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.analytics.Analytics
import org.valnoria.fir.ui.util.AnalyticUtil

class AnalyticUtilFactory : Function2<Scope, ParametersHolder, AnalyticUtil> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): AnalyticUtil {
        val analytics = scope.get<Analytics>()
        return AnalyticUtil(analytics)
    }
}
