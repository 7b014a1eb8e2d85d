/*
 * Creates the contacts view model from the scope's Analytics, Application and SharedRepository
 * instances.
 */
package org.valnoria.fir.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.analytics.Analytics
import org.valnoria.fir.datasource.repository.issue.SharedRepository
import org.valnoria.fir.ux.issues.create.contacts.ContactsViewModel

/**
 * The argument order is positional and must match the view model constructor.
 */
val ContactsViewModelFactory: Scope.(ParametersHolder) -> ContactsViewModel = {
    ContactsViewModel(
        get<Analytics>(),
        get<Application>(),
        get<SharedRepository>()
    )
}
