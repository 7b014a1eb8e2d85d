/*
 * Provides an IssueTypeLocalSource backed by the one MainDatabase singleton, the same database
 * that the facility and enum local sources use.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.database.MainDatabase
import org.valnoria.fir.datasource.repository.issuetype.IssueTypeLocalSource

class IssueTypeLocalSourceFactory :
    Function2<Scope, ParametersHolder, IssueTypeLocalSource> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): IssueTypeLocalSource {
        val database = scope.get<MainDatabase>()
        return IssueTypeLocalSource(database)
    }
}
