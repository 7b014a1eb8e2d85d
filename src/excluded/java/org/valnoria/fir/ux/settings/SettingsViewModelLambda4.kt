/*
 * Routes a one-argument callback to SettingsViewModel by classId; ids outside 0 to 2 pass p0 as a
 * Context.
 */
package org.valnoria.fir.ux.settings

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

class SettingsViewModelLambda4(
  val model: SettingsViewModel,
  val classId: Int,
) : Function1<Any?, Any?> {
  override operator fun invoke(p0: Any?): Any? {
    when (classId) {
      0 -> model.handleTextInput0(p0 as String)
      1 -> {
        // the selected option starts with the number of days, e.g. "30 days"
        val days = (p0 as String).split(" ").first().toLong()
        model.viewModelScope.launch(block = {
          model.setClosedIssueHistory(days)
        })
        // The dialog closes at once, not after the launched save finishes.
        model.dialogUiStateFlow.dismissDialog()
      }
      2 -> model.handleTextInput2(p0 as String)
      else -> model.handleContextAction(p0 as Context)
    }
    return Unit
  }
}
