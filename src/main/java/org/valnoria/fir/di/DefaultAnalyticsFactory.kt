/*
 * Creates DefaultAnalytics from five scope lookups. Because appModule also binds it to Analytics,
 * this one instance serves both types.
 */
package org.valnoria.fir.di

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import org.valdaza.mobile.commons.util.LdsDeviceUtil
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.analytics.DefaultAnalytics
import org.valnoria.fir.model.config.RemoteConfig
import org.valnoria.mobile.about.util.AboutUtil

class DefaultAnalyticsFactory : Function2<Scope, ParametersHolder, DefaultAnalytics> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): DefaultAnalytics {
        val aboutUtil = scope.get<AboutUtil>()
        val application = scope.get<Application>()
        val coroutineScope = scope.get<CoroutineScope>()
        val deviceUtil = scope.get<LdsDeviceUtil>()
        // RemoteConfig itself needs AppPreferenceDataSource and EncryptUtil, so resolving
        // analytics builds those singletons first if they do not exist yet.
        val remoteConfig = scope.get<RemoteConfig>()
        return DefaultAnalytics(
            aboutUtil = aboutUtil,
            application = application,
            applicationScope = coroutineScope,
            deviceUtil = deviceUtil,
            remoteConfig = remoteConfig,
        )
    }
}
