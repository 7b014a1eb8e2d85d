/*
 * Builds the PIN screen's state once, at construction, from the route and string resources. The
 * bottom button launches an IO coroutine that logs out through the data state manager and then
 * finishes every activity in the task. A successful PIN entry stores a local authorization expiry
 * one PIN lifetime from now and calls popAndNavigate to the issue list for the route's issue.
 * Navigation runs through the delegated navigation implementation.
 */
package org.valnoria.fir.ux.pin

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.valnoria.fir.ui.util.requireActivity
import java.time.Instant
import kotlin.time.Duration.Companion.hours
import kotlin.time.toJavaDuration
import kotlinx.coroutines.launch
import org.valnoria.fir.R
import org.valnoria.fir.datasource.DataStateManager
import org.valnoria.fir.di.CoroutineDispatchers
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.ux.issues.list.IssueListRoute
import org.valnoria.ldsaccount.model.pin.Biometrics
import org.valnoria.mobile.navigation3.ViewModelNavigation3
import org.valnoria.mobile.navigation3.ViewModelNavigation3Impl

class PinViewModel(
    private val dispatchers: CoroutineDispatchers,
    application: Application,
    private val appPreferenceDataSource: AppPreferenceDataSource,
    private val dataStateManager: DataStateManager,
    route: PinRoute,
) : ViewModel(), ViewModelNavigation3 by ViewModelNavigation3Impl() {

    /**
     * Captured from the route so the success callback can open the issue list for the same issue.
     */
    private val issueId = route.issueId

    val uiState = PinUiState(
        pinMode = route.pinMode,
        biometrics = Biometrics.PromptInfo(application.getString(R.string.app_name_short)),
        bottomButtonText = application.getString(R.string.account_sign_out),
        onBottomButtonClick = { context ->
            viewModelScope.launch(dispatchers.io) {
                context.requireActivity().apply {
                    dataStateManager.logout(this)
                    finishAffinity()
                }
            }
        },
        onSuccess = {
            appPreferenceDataSource.setLocalAuthorizationExpirationAsync(Instant.now() + PIN_LIFETIME.toJavaDuration())
            popAndNavigate(IssueListRoute(issueId))
        },
    )

    /**
     * Example: a PIN accepted at 10:00 sets the expiry to 11:00.
     */
    companion object {
        // How long a successful PIN entry keeps the app unlocked
        private val PIN_LIFETIME = 1.hours
    }
}
