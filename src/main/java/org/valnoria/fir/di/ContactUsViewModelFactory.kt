/*
 * Assembles the contact-us view model from the application, external intents, the facility and
 * issue repositories, and a ContactUsRoute, all taken from the Koin scope.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.ExternalIntents
import org.valnoria.fir.datasource.repository.facility.FacilityRepository
import org.valnoria.fir.datasource.repository.issue.IssueRepository
import org.valnoria.fir.ux.contactus.ContactUsRoute
import org.valnoria.fir.ux.contactus.ContactUsViewModel
import android.app.Application

/**
 * Each get throws if its type has no definition that this scope can reach, route included.
 */
val ContactUsViewModelFactory: Scope.(ParametersHolder) -> ContactUsViewModel = {
    ContactUsViewModel(
        get<Application>(),
        get<ExternalIntents>(),
        get<FacilityRepository>(),
        get<IssueRepository>(),
        get<ContactUsRoute>()
    )
}
