package org.valnoria.fir.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.repository.facility.FacilityRepository
import org.valnoria.fir.datasource.repository.issue.SharedRepository
import org.valnoria.fir.ux.facility.FacilityMapRoute
import org.valnoria.fir.ux.facility.FacilityMapViewModel

/**
 * The FacilityMapRoute is taken from the scope, not the ParametersHolder, so the scope must be
 * able to provide one.
 */
val FacilityMapViewModelFactory: Scope.(ParametersHolder) -> FacilityMapViewModel = {
    FacilityMapViewModel(
        get<Application>(),
        get<FacilityRepository>(),
        get<SharedRepository>(),
        get<FacilityMapRoute>()
    )
}
