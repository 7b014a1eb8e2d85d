/*
 * Renders the issue feedback form: a helpfulness heading, selectable feedback options, a free-text
 * field, and back and submit buttons. IssueFeedbackScreen takes the state holder from the view
 * model and hands it, with a back callback, to IssueFeedbackContent, then passes the model and
 * navigator to HandleNavigation3. IssueFeedbackContent keeps no state of its own: it reads five
 * uiState flows and reports option, text and submit actions back through uiState callbacks.
 */
package org.valnoria.fir.ux.issues.details.feedback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.valnoria.fir.R
import org.valnoria.fir.datasource.database.dataenums.FeedbackOptionsEnumEntity
import org.valnoria.fir.ui.compose.widgets.AppScaffold
import org.valnoria.fir.ui.compose.widgets.CheckboxListItem
import org.valnoria.mobile.navigation3.navigator.DefaultNavigator
import org.valnoria.mobile.navigation3.navigator.HandleNavigation3

/**
 * Both the scaffold's back action and the Back button pop the navigator with a null result.
 */
@Composable
fun IssueFeedbackScreen(
    navigator: DefaultNavigator,
    model: IssueFeedbackViewModel,
) {
    // uiState is read as a plain property, not collected, so the holder present at composition
    // time is the one used.
    val uiState = model.uiState

    // The back lambda is remembered per navigator, so recomposition passes the same instance
    // unless the navigator changes.
    IssueFeedbackContent(
        uiState = uiState,
        onBack = remember(navigator) { { navigator.pop(null) } },
    )

    HandleNavigation3(model, navigator)
}

/**
 * Takes state and callbacks only, so it can be driven by any IssueFeedbackUiState instance.
 */
@Composable
fun IssueFeedbackContent(
    uiState: IssueFeedbackUiState,
    onBack: () -> Unit,
) {
    // Each flow is collected only while the lifecycle is at least STARTED; without an initial
    // value, collectAsStateWithLifecycle needs these to be StateFlows.
    val feedbackOptions by uiState.feedbackOptionsFlow.collectAsStateWithLifecycle()
    val additionalInfo by uiState.additionalInfoFlow.collectAsStateWithLifecycle()
    val submitIsEnabled by uiState.submitIsEnabledFlow.collectAsStateWithLifecycle()
    val additionalInfoIsError by uiState.additionalInfoIsErrorFlow.collectAsStateWithLifecycle()
    val isNegativeFeedback by uiState.isNegativeFeedbackFlow.collectAsStateWithLifecycle()
    AppScaffold(
        title = stringResource(R.string.provide_feedback),
        onBack = onBack,
    ) { paddingValues ->
        ScrollView(
            modifier = Modifier.fillMaxSize().padding(paddingValues).padding(15.dp),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // The heading is the question followed by a space and the localized yes or no,
                // e.g. negative feedback gives the question plus the no string.
                val helpful = stringResource(R.string.feedback_question_helpful)
                Text(
                    text = if (isNegativeFeedback) {
                        "$helpful ${stringResource(R.string.no)}"
                    } else {
                        "$helpful ${stringResource(R.string.yes)}"
                    },
                    style = MaterialTheme.typography.bodyMedium,
                )

                // One option at a time is selected; unchecking it clears the selection.
                feedbackOptions.forEach { option ->
                    val entity = option.item as FeedbackOptionsEnumEntity
                    // The entity's text labels the row, and option.selected sets the checkmark.
                    CheckboxListItem(
                        text = entity.text,
                        checked = option.selected,
                        onCheckedChange = { isChecked ->
                            uiState.onFeedbackOptionSelected(entity.takeIf { isChecked })
                        },
                    )
                }

                // The Spacer has zero size, but spacedBy still puts 10dp on each side of it, so it
                // adds one extra 10dp gap before the hint text.
                Spacer(Modifier)

                // The hint string depends on polarity: optional extra text for negative feedback,
                // a notice that the text will be sent for positive.
                Text(
                    text = if (isNegativeFeedback) {
                        stringResource(R.string.additional_feedback_optional)
                    } else {
                        stringResource(R.string.additional_feedback_will_be_sent)
                    },
                    style = MaterialTheme.typography.bodyMedium,
                )

                // The field is controlled: it shows only what additionalInfoFlow holds, with null
                // shown as empty, so typed text appears only after onAdditionalInfoChanged updates
                // the flow.
                TextField(
                    value = additionalInfo.orEmpty(),
                    onValueChange = uiState.onAdditionalInfoChanged,
                    supportingText = if (additionalInfoIsError) {
                        {
                            Text(text = stringResource(R.string.no_empty_spaces_allowed))
                        }
                    } else {
                        null
                    },
                    keyboardOptions = KeyboardOptions.Default.copy(
                        capitalization = KeyboardCapitalization.Sentences,
                    ),
                    maxLines = 5,
                    isError = additionalInfoIsError,
                    modifier = Modifier
                        .semantics {
                            // Fixed, non-localized contentDescription values identify the field
                            // and both buttons; renaming them changes what accessibility services
                            // read and what lookups by description match.
                            contentDescription = "text_field"
                        },
                )

                // A second zero-size spacer, adding one more 10dp gap before the buttons.
                Spacer(Modifier)

                // Back calls the same onBack as the scaffold, so both ways out behave the same.
                OutlinedButton(
                    onClick = onBack,
                    modifier = Modifier.semantics {
                        contentDescription = "back_to_details_button"
                    },
                ) { Text(stringResource(R.string.back)) }

                // Submit stays disabled while submitIsEnabled is false; the enabling rule lives in
                // the state holder.
                Button(
                    onClick = uiState.onSubmitClicked,
                    enabled = submitIsEnabled,
                    modifier = Modifier.semantics {
                        contentDescription = "provide_feedback_submit_button"
                    },
                ) { Text(stringResource(R.string.submit)) }
            }
        }
    }
}

/** A box whose content scrolls vertically. */
@Composable
private fun ScrollView(modifier: Modifier, content: @Composable () -> Unit) {
    // verticalScroll comes after the caller's padding, so the insets stay fixed while the content
    // scrolls; the remembered scroll position survives recomposition but not leaving the
    // composition.
    Box(modifier.verticalScroll(rememberScrollState())) { content() }
}
