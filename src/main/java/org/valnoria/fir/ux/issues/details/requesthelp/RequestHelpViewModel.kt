/*
 * Backs the help-request screen for one issue. It streams that issue's details from the repository
 * and holds the contact-method form in state flows. The form values and callbacks reach the UI
 * through uiState. On submit it checks the chosen contact method and sends a DtoHelpRequest
 * through IssueRepository, updating a single dialog flow while the request runs and again for its
 * result. A success result leaves the screen, and a failure keeps the user on the form.
 */
package org.valnoria.fir.ux.issues.details.requesthelp

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valdaza.mobile.commons.network.ApiResponse
import org.valnoria.fir.R
import org.valnoria.fir.datasource.database.issue.IssueDetails
import org.valnoria.fir.datasource.repository.issue.IssueRepository
import org.valnoria.fir.datasource.webservice.AsyncResponse
import org.valnoria.fir.datasource.webservice.dto.DtoHelpRequest
import org.valnoria.fir.ui.compose.widgets.DropdownOption
import org.valnoria.mobile.navigation3.ViewModelNavigation3
import org.valnoria.mobile.navigation3.ViewModelNavigation3Impl
import androidx.compose.ui.res.stringResource
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog
import org.valdaza.mobile.commons.flow.stateInDefault

@OptIn(ExperimentalCoroutinesApi::class, ExperimentalUuidApi::class)
class RequestHelpViewModel(
    application: Application,
    private val issueRepository: IssueRepository,
    route: RequestHelpRoute
) : ViewModel(), ViewModelNavigation3 by ViewModelNavigation3Impl() {
    /**
     * Seeded from the route and drives issueDetailsFlow, so assigning a new id would switch the
     * details stream.
     */
    private val issueIdFlow: MutableStateFlow<Long> = MutableStateFlow(route.issueId)

    /**
     * Starts from a placeholder IssueDetails keyed by a random UUID string and holds it until the
     * repository first yields usable data.
     */
    private val issueDetailsFlow: StateFlow<IssueDetails> =
        issueIdFlow
            .filterNotNull()
            .flatMapLatest {
                // flatMapLatest cancels the previous repository flow whenever the id changes.
                issueRepository.findIssueDetailsFlow(it)
            }
            .mapLatest {
                // Loading emits its cached data and Success emits its data, while any other
                // response maps to null. The later filterNotNull drops those nulls, so the screen
                // keeps the last good details.
                when (it) {
                    is AsyncResponse.Loading -> it.cachedData
                    is AsyncResponse.Success -> it.data
                    else -> null
                }
            }
            .filterNotNull()
            .stateInDefault(viewModelScope, IssueDetails(Uuid.random().toString()))

    /**
     * Ids 1 to 4, where phone and text carry a "*" on the first of their two labels. Validation
     * treats the last entry as "other", so that option must stay at the end of the list.
     */
    private val preferredOptionsFlow: MutableStateFlow<List<DropdownOption>> =
        MutableStateFlow(
            listOf(
                DropdownOption(
                    1,
                    application.getString(R.string.request_help_contact_method_phone_call) + "*",
                    application.getString(R.string.request_help_contact_method_phone_call)
                ),
                DropdownOption(
                    2,
                    application.getString(R.string.request_help_contact_method_text) + "*",
                    application.getString(R.string.request_help_contact_method_text)
                ),
                DropdownOption(
                    3,
                    application.getString(R.string.request_help_contact_method_email),
                    application.getString(R.string.request_help_contact_method_email)
                ),
                DropdownOption(
                    4,
                    application.getString(R.string.request_help_contact_method_other),
                    application.getString(R.string.request_help_contact_method_other)
                )
            )
        )
    /**
     * The id 0 placeholder with blank labels is not one of the options, so submitting before the
     * user picks one fails validation.
     */
    private val selectedPreferredFlow: MutableStateFlow<DropdownOption> =
        MutableStateFlow(DropdownOption(0, "", ""))
    private val otherContactMethodFlow: MutableStateFlow<String> = MutableStateFlow("")
    private val additionalContextFlow: MutableStateFlow<String> = MutableStateFlow("")

    private val dialogUiStateFlow: MutableStateFlow<DialogUiState?> = MutableStateFlow(null)

    /**
     * The change callbacks write straight into the mutable flows, which onSubmitClicked reads back
     * when it runs.
     */
    val uiState: RequestHelpScreenUiState = RequestHelpScreenUiState(
        dialogUiStateFlow = dialogUiStateFlow,
        issueDetailsFlow = issueDetailsFlow,
        preferredOptionsFlow = preferredOptionsFlow,
        selectedPreferredFlow = selectedPreferredFlow,
        otherContactMethodFlow = otherContactMethodFlow,
        additionalContextFlow = additionalContextFlow,
        onSubmitClicked = ::onSubmitClicked,
        onPreferredContactMethodChanged = { selectedPreferredFlow.value = it },
        onOtherContactMethodChanged = { otherContactMethodFlow.value = it },
        onAdditionalContextChanged = { additionalContextFlow.value = it }
    )

    /**
     * Returns the launched Job so callers can wait for or cancel the whole submit sequence.
     */
    fun onSubmitClicked(): Job =
        viewModelScope.launch {
            val preferredOptions = preferredOptionsFlow.value
            val selectedPreferredOption = selectedPreferredFlow.value
            // Whitespace-only text counts as no entry.
            val otherContactMethod = otherContactMethodFlow.value.takeIf { it.isNotBlank() }

            // The last option ("other") requires a contact method to be entered
            if (!preferredOptions.contains(selectedPreferredOption) || (selectedPreferredOption == preferredOptions.lastOrNull() && otherContactMethod == null)) {
                // For example, choosing option 4 with "  " as the other method gives null here,
                // which lands in this branch. An error dialog is shown and nothing is sent.
                dialogUiStateFlow.showMessageDialog(
                    text = { stringResource(R.string.request_help_validation_error) },
                )
                return@launch
            }

            // contactMethodOther takes the raw text, so it may be blank when the choice is not
            // "other".
            val request = DtoHelpRequest(
                issueId = issueIdFlow.value.toInt(),
                helpRequestContactMethodId = selectedPreferredOption.id,
                contactMethodOther = otherContactMethodFlow.value,
                additionalContext = additionalContextFlow.value
            )

            // This progress message stays up while requestHelp suspends.
            dialogUiStateFlow.showMessageDialog(
                text = { stringResource(R.string.request_help_submitting) }
            )

            val result = issueRepository.requestHelp(request)

            // The progress dialog is dismissed, then a 100 ms pause runs before any result dialog
            // is set on the same flow.
            dialogUiStateFlow.dismissDialog()
            delay(100L)

            if (result is ApiResponse.Success) {
                // Both confirm and dismiss pop the back stack, so either button leaves the screen.
                dialogUiStateFlow.showMessageDialog(
                    title = { stringResource(R.string.request_help_success_title) },
                    text = { stringResource(R.string.request_help_submitted) },
                    onConfirm = { popBackStack() },
                    onDismiss = { popBackStack() }
                )
            }

            // On failure the user stays on the form with its values intact. Any other ApiResponse
            // type shows no dialog at all.
            if (result is ApiResponse.Failure) {
                dialogUiStateFlow.showMessageDialog(
                    title = { stringResource(R.string.request_help_failure_title) },
                    text = { stringResource(R.string.request_help_failed) }
                )
            }
        }
}
