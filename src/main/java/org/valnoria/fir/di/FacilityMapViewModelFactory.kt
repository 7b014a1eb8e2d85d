package org.valnoria.fir.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.datasource.repository.facility.FacilityRepository
import org.valnoria.fir.datasource.repository.issue.SharedRepository
import org.valnoria.fir.ux.facility.FacilityMapRoute
import org.valnoria.fir.ux.facility.FacilityMapViewModel

/**
 * The FacilityMapRoute comes from the parameters the screen resolves the view model with.
 */
val FacilityMapViewModelFactory: Scope.(ParametersHolder) -> FacilityMapViewModel = {
    FacilityMapViewModel(
        get<Application>(),
        get<FacilityRepository>(),
        get<SharedRepository>(),
        it.get<FacilityMapRoute>()
    )
}
