/*
 * Wraps the Room MainDatabase singleton in an EnumLocalSource, so every local source built this
 * way shares one database instance.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.database.MainDatabase
import org.valnoria.fir.datasource.repository.enums.EnumLocalSource

class EnumLocalSourceFactory :
    Function2<Scope, ParametersHolder, EnumLocalSource> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): EnumLocalSource {
        val database = scope.get<MainDatabase>()
        return EnumLocalSource(database)
    }
}
