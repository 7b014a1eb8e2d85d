/*
 * Maps a no-argument callback onto a SettingsViewModel action chosen by classId: a handler call, a
 * launched coroutine, navigation to one of eight routes, or closing the dialog.
 */
package org.valnoria.fir.ux.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.valnoria.fir.ux.access.AccessDeniedRoute
import org.valnoria.fir.ux.settings.about.AboutRoute
import org.valnoria.fir.ux.settings.account.AccountRoute
import org.valnoria.fir.ux.settings.feedback.FeedbackRoute
import org.valnoria.fir.ux.settings.info.InfoRoute
import org.valnoria.fir.ux.settings.monitor.WorkManagerMonitorRoute
import org.valnoria.fir.ux.settings.notifications.NotificationsRoute
import org.valnoria.fir.ux.settings.remoteconfig.RemoteConfigRoute
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

class SettingsViewModelLambda5(val model: SettingsViewModel,
  val classId: Int) : Function0<Unit> {
  override operator fun invoke() {
    // Ids 13 and 14 and every id outside 0 to 14 all dismiss the dialog.
    when (classId) {
      0 -> model.handleAction0()
      // runUiStateAction runs in viewModelScope, so invoke returns before it ends, and the work is
      // cancelled if the view model is cleared.
      1 -> model.viewModelScope.launch(block = {
        model.runUiStateAction()
      })
      2 -> model.handleAction2()
      3 -> model.handleAction3()
      // Ids 4 to 11 each navigate to one fixed route object.
      4 -> model.navigate(AboutRoute)
      5 -> model.navigate(AccessDeniedRoute)
      6 -> model.navigate(InfoRoute)
      7 -> model.navigate(NotificationsRoute)
      8 -> model.navigate(RemoteConfigRoute)
      9 -> model.navigate(FeedbackRoute)
      10 -> model.navigate(AccountRoute)
      11 -> model.navigate(WorkManagerMonitorRoute)
      12 -> model.handleAction12()
      13 -> model.dialogUiStateFlow.dismissDialog()
      14 -> model.dialogUiStateFlow.dismissDialog()
      else -> model.dialogUiStateFlow.dismissDialog()
    }
  }
}
