/*
 * Renders the reported-by section from a ReportedBySectionUiState: the name is shown read-only,
 * while phone and email are editable required fields. The four state flows are collected with
 * lifecycle awareness. Edits go straight to state.setPhone and state.setEmail, and the text shown
 * comes back through the flows, so the fields always display what the state holds. Length limits
 * come from constants on GetReportedBySectionUiStateUseCase.
 */
package org.valnoria.fir.ux.issues.create.section

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.fir.R
import org.valnoria.fir.ui.compose.widgets.Header
import org.valnoria.fir.ux.issues.create.GetReportedBySectionUiStateUseCase

@Composable
fun ReportedBySection(
    state: ReportedBySectionUiState
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED; the
    // values can be null, so orEmpty is applied below.
    val name = state.nameFlow.collectAsStateWithLifecycle()
    val phone = state.phoneFlow.collectAsStateWithLifecycle()
    val email = state.emailFlow.collectAsStateWithLifecycle()
    val emailError = state.emailErrorFlow.collectAsStateWithLifecycle()
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Header(title = stringResource(R.string.reported_by), modifier = Modifier.padding(horizontal = 16.dp))
        // The name is display-only, and a null name renders as empty text.
        ListItem(
            headlineContent = { Text(name.value.orEmpty()) },
            overlineContent = { Text(stringResource(R.string.name)) },
        )
        // No error is passed for phone, so the only message it can show is the required one, when
        // the value is blank.
        ReportIssueDayNightTextField(
            value = phone.value.orEmpty(),
            label = stringResource(R.string.phone),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
            maxLength = GetReportedBySectionUiStateUseCase.PHONE_CHARACTER_LIMIT,
            isRequired = true,
            onValueChange = state.setPhone,
        )
        // A non-null emailError replaces the required message, even when the email is blank.
        ReportIssueDayNightTextField(
            value = email.value.orEmpty(),
            error = emailError.value,
            label = stringResource(R.string.email),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            singleLine = true,
            maxLength = GetReportedBySectionUiStateUseCase.EMAIL_CHARACTER_LIMIT,
            isRequired = true,
            onValueChange = state.setEmail,
        )
    }
}
