/*
 * Builds the feedback view model from the application, the authentication manager, remote config
 * and the app preference source, each resolved from the Koin scope.
 */
package org.valnoria.fir.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.valnoria.fir.model.config.RemoteConfig
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.ux.settings.feedback.FeedbackViewModel
import org.valnoria.ldsaccount.okta.AuthenticationManager

/**
 * Any missing definition makes get throw when the view model is created.
 */
val FeedbackViewModelFactory: Scope.(ParametersHolder) -> FeedbackViewModel = {
    FeedbackViewModel(
        get<Application>(),
        get<AuthenticationManager>(),
        get<RemoteConfig>(),
        get<AppPreferenceDataSource>()
    )
}
