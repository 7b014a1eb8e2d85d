/*
 * Builds the feedback state once. A cold flow reads resources, remote config, the signed-in user
 * and the developer-mode preference, then emits a single FeedbackUiState. stateInDefault holds it
 * in viewModelScope with FeedbackUiState(null) as the first value.
 */
package org.valnoria.fir.ux.settings.feedback

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import org.valdaza.mobile.commons.flow.stateInDefault
import org.valnoria.fir.BuildConfig
import org.valnoria.fir.R
import org.valnoria.fir.model.config.RemoteConfig
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.mobile.about.util.AdditionalDetail
import org.valnoria.mobile.about.util.ApplicationInformation
import org.valnoria.mobile.about.util.FeedbackDetail

/**
 * Supplies the about library's feedback form with this app's details: the feedback address from
 * remote config, the categories that its drop-down offers, and the signed-in user's name and
 * e-mail as the form's first values.
 */
class FeedbackViewModel(
    private val application: Application,
    private val authenticationManager: AuthenticationManager,
    private val remoteConfig: RemoteConfig,
    private val prefs: AppPreferenceDataSource,
) : ViewModel() {

    val feedbackUiStateFlow: StateFlow<FeedbackUiState> = flow {
        // Each category string serves as both values of its AdditionalDetail. A missing user name
        // or e-mail leaves that initial value null. The dev send option appears only when the
        // preference's first value is true, so null counts as off.
        val feedbackDetail = FeedbackDetail(
            applicationInformation = ApplicationInformation(application.getString(R.string.app_name), BuildConfig.BUILD_TIME.toString()),
            feedbackEmail = remoteConfig.getString(RemoteConfig.Key.FEEDBACK_EMAIL),
            categories = application.resources.getStringArray(R.array.feedback_categories).map { AdditionalDetail(it, it) },
            fileProviderAuthority = BuildConfig.FILE_PROVIDER,
            initialName = authenticationManager.getUserDisplayName()?.value,
            initialEmail = authenticationManager.getUserEmail()?.value,
            showDevSendEmail = prefs.devModeEnabledFlow.first() == true,
        )
        // Until this single emission, collectors see FeedbackUiState(null).
        emit(FeedbackUiState(feedbackDetail))
    }.stateInDefault(viewModelScope, FeedbackUiState(null))
}
