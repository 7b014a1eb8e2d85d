/*
 * Handles a help action by reading the current issue details snapshot and navigating to the
 * contact-us route built from its structure number and uuid.
 */
package org.valnoria.fir.ux.issues.details

import kotlinx.coroutines.CoroutineScope
import org.valnoria.fir.ux.contactus.ContactUsRoute

private class OnHelpClicked(private val model: IssueDetailsViewModel) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val structureNumber: String? = model.issueDetailsFlow.value.structureNumber
        val unitUuid: String? = model.issueDetailsFlow.value.uuid
        // Navigation only happens when both values are present; otherwise the click does nothing.
        if (structureNumber != null && unitUuid != null) {
            model.navigate(ContactUsRoute(structureNumber, unitUuid))
        }
    }
}
