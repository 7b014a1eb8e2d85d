package org.valnoria.fir.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.DataStateManager
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.util.upgrade.AppUpgradeUtil

/**
 * Builds AppUpgradeUtil. Application, DataStateManager and AppPreferenceDataSource must all
 * resolve from p1, or get throws.
 */
class AppUpgradeUtilFactory : Function2<Scope, ParametersHolder, AppUpgradeUtil> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AppUpgradeUtil = AppUpgradeUtil(
        application = p1.get<Application>(),
        dataStateManager = p1.get<DataStateManager>(),
        prefs = p1.get<AppPreferenceDataSource>()
    )
}
