/*
 * Builds the UI state for the issue form's reporter section. Phone and email passed to invoke seed
 * two shared flows, and mapped views of them save a non-blank phone or a valid email to app
 * preferences when collected. The email view also writes its validation message into a shared
 * error flow, while getErrorMessage checks the current values on demand.
 */
package org.valnoria.fir.ux.issues.create

import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import org.valnoria.fir.R
import org.valnoria.fir.domain.StringResource
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.ux.issues.create.section.ReportedBySectionUiState
import org.valdaza.mobile.commons.flow.stateInDefault

class GetReportedBySectionUiStateUseCase @Inject constructor(
    private val appPrefs: AppPreferenceDataSource,
    private val stringResource: StringResource,
) {

    /**
     * Shared by every invoke call on this instance, and each call overwrites it.
     */
    private val _phoneFlow = MutableStateFlow("")
    private val phoneFlow: Flow<String> = _phoneFlow.map {
        if (it.isNotBlank()) {
            appPrefs.setUserPhoneAsync(it)
        }
        it
    }

    private val emailErrorFlow = MutableStateFlow<String?>(null)

    private val _emailFlow = MutableStateFlow("")
    /**
     * Validates with required=false, so a blank email shows the error_required text, and only an
     * email with no error is saved.
     */
    private val emailFlow: Flow<String> = _emailFlow.map { email ->
        emailErrorFlow.value = getEmailErrorMessage(email, false)
        if (emailErrorFlow.value == null) {
            appPrefs.setUserEmailAsync(email)
        }
        email
    }

    operator fun invoke(
        coroutineScope: CoroutineScope,
        phone: String,
        email: String
    ): ReportedBySectionUiState {
        _phoneFlow.value = phone
        _emailFlow.value = email
        return ReportedBySectionUiState(
            nameFlow = appPrefs.userNameFlow.stateInDefault(coroutineScope, ""),
            phoneFlow = phoneFlow.stateInDefault(coroutineScope, ""),
            emailFlow = emailFlow.stateInDefault(coroutineScope, ""),
            emailErrorFlow = emailErrorFlow,
            setPhone = { _phoneFlow.value = it },
            setEmail = { _emailFlow.value = it },
            getErrorMessage = {
                if (_phoneFlow.value.isBlank()) {
                    // The phone is checked first, so a blank phone hides any email error.
                    // Otherwise the email is validated with required=true.
                    stringResource.getString(R.string.request_help_missing_required_field)
                } else {
                    getEmailErrorMessage(_emailFlow.value, true)
                }
            }
        )
    }

    /**
     * Returns null only for a non-blank email that matches the pattern. For blank input, required
     * picks the message: "" with true gives the missing-field text.
     */
    fun getEmailErrorMessage(email: String, required: Boolean) = when {
        email.isBlank() -> {
            if (required) {
                stringResource.getString(R.string.request_help_missing_required_field)
            } else {
                stringResource.getString(R.string.error_required)
            }
        }
        !Pattern.compile("\\A(?:[a-zA-Z0-9!#\$%&'*+/=?^_`{|}~-]+(?:\\.[a-zA-Z0-9!#\$%&'*+/=?^_`{|}~-]+)*@(?:[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?\\.)+[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?)\\Z")
            .matcher(email).matches() -> {
            stringResource.getString(R.string.invalid_email_address)
        }
        else -> null
    }

    companion object {
        const val EMAIL_CHARACTER_LIMIT = 200
        const val PHONE_CHARACTER_LIMIT = 200
    }
}
