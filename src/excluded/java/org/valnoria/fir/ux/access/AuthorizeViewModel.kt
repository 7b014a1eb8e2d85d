/*
 * Runs start-up work once, when the view model is created. On the injected dispatcher it schedules
 * periodic work, syncs issues and then the user, and asks AuthStepHelper which step applies. It
 * then navigates to the access-denied or PIN route. Navigation goes through the
 * ViewModelNavigationImpl delegate, so navigate here reaches whatever observes that delegate.
 */
package org.valnoria.fir.ux.access

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import org.valnoria.fir.datasource.repository.user.UserRepository
import org.valnoria.fir.ux.auth.AuthStepHelper
import org.valnoria.fir.ux.auth.PinRoute
import org.valnoria.fir.workers.WorkScheduler
import org.valnoria.mobile.navigation.ViewModelNavigation
import org.valnoria.mobile.navigation.ViewModelNavigationImpl

@HiltViewModel
public class AuthorizeViewModel @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val authStepHelper: AuthStepHelper,
    private val userRepository: UserRepository,
    private val workScheduler: WorkScheduler,
) : ViewModel(), ViewModelNavigation by ViewModelNavigationImpl() {

    init {
        // Launched in viewModelScope, so the work is cancelled if the model is cleared first.
        viewModelScope.launch(ioDispatcher) {
            val startTime = System.currentTimeMillis()

            workScheduler.schedulePeriodicWork()

            workScheduler.syncIssues()

            val syncStartTime = System.currentTimeMillis()
            userRepository.syncUser()
            val syncDuration = System.currentTimeMillis() - syncStartTime
            Logger.i { "syncUser() completed in $syncDuration ms" }

            // The auth step is read only after syncUser returns, so the choice follows the sync.
            when (authStepHelper.getAuthStep()) {
                AuthStepHelper.AuthStep.SIGN_IN -> TODO()
                AuthStepHelper.AuthStep.ACCESS_DENIED -> navigate(AccessDeniedRoute)
                AuthStepHelper.AuthStep.PIN -> navigate(PinRoute())
            }

            // Measured from startTime, so it covers scheduling, both syncs and the navigate call.
            val initDuration = System.currentTimeMillis() - startTime
            Logger.i { "AuthorizeViewMode::init completed in $initDuration ms" }
        }
    }

}
