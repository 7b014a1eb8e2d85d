/*
 * Wires the facility search view model to the facility repository and the shared repository
 * resolved from the scope.
 */
package org.valnoria.fir.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.repository.facility.FacilityRepository
import org.valnoria.fir.datasource.repository.issue.SharedRepository
import org.valnoria.fir.ux.facility.facilitysearch.FacilitySearchViewModel

/**
 * The two repositories are passed in constructor order, facility first, then shared.
 */
val FacilitySearchViewModelFactory: Scope.(ParametersHolder) -> FacilitySearchViewModel = {
    FacilitySearchViewModel(
        get<FacilityRepository>(),
        get<SharedRepository>()
    )
}
