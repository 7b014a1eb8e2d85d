package org.valnoria.fir.ux.access

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.valnoria.fir.ExternalIntents
import org.valnoria.fir.datasource.DataStateManager
import org.valnoria.fir.ux.access.callings.ApprovedCallingsRoute
import org.valnoria.mobile.navigation3.ViewModelNavigation3
import org.valnoria.mobile.navigation3.ViewModelNavigation3Impl
import unnamed.Navigation3Action

class AccessDeniedViewModel(
    private val dataStateManager: DataStateManager,
    private val externalIntents: ExternalIntents,
) : ViewModel(), ViewModelNavigation3 by ViewModelNavigation3Impl() {

    val uiState = AccessDeniedUiState(
        { navigate(ApprovedCallingsRoute) },
        ::logout,
        ::onEmailClicked,
    )

    /**
     * Runs on the IO dispatcher in viewModelScope, so it is cancelled if the view model is
     * cleared, and it holds the activity until it finishes. The task is finished only after the
     * logout, as finishing it clears the view model.
     */
    fun logout(activity: ComponentActivity) = viewModelScope.launch(Dispatchers.IO) {
        dataStateManager.logout(activity)
        activity.finishAffinity()
    }

    private fun onEmailClicked(context: Context, email: String) {
        val emailIntent = externalIntents.emailIntent(email, null, null)
        // The email intent is sent through the navigation delegate with the caller's context, not
        // started here.
        navigate(Navigation3Action.NavigateIntent(context, emailIntent))
    }
}
