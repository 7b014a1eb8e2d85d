/*
 * Supplies Koin with an AppUpgradeUtil built from three lookups in the given scope.
 */
package org.valnoria.fir.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.DataStateManager
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.util.upgrade.AppUpgradeUtil

/**
 * Builds AppUpgradeUtil. Application, DataStateManager and AppPreferenceDataSource must all
 * resolve from scope, or get throws.
 */
class AppUpgradeUtilFactory : Function2<Scope, ParametersHolder, AppUpgradeUtil> {
    /**
     * Lookups run in argument order: Application, then DataStateManager, then
     * AppPreferenceDataSource. A DataStateManager built by DataStateManagerFactory pulls eight
     * more dependencies, so a missing one of those also fails here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppUpgradeUtil = AppUpgradeUtil(
        application = scope.get<Application>(),
        dataStateManager = scope.get<DataStateManager>(),
        prefs = scope.get<AppPreferenceDataSource>()
    )
}
