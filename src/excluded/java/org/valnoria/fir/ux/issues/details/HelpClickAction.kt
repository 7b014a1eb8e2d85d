/*
 * Adapts a no-argument callback that runs onHelpClicked(model) in a new coroutine on the model's
 * viewModelScope.
 */
package org.valnoria.fir.ux.issues.details

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class HelpClickAction(val model: IssueDetailsViewModel) : Function0<Unit> {
    override fun invoke() {
        model.viewModelScope.launch { onHelpClicked(model) }
    }
}
