/*
 * Lays out the feedback form in one scrolling column. Each field is bound to a value flow, a
 * change callback and, for every field but name, an error flow from FeedbackUiState. Attachments
 * arrive as a separate list and are drawn as chips, which call back with the uri to show or the
 * name to remove. HandleSendEmailUiState watches the view model's intent flow, starts each intent
 * it gets once and then calls onComplete.
 */
package org.valnoria.mobile.about.ux.feedback

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.InputChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.mobile.about.R
import org.valnoria.mobile.about.data.AttachmentItem
import org.valnoria.mobile.about.ui.compose.FeedbackDescriptionTextField
import org.valnoria.mobile.about.ui.compose.FeedbackDropDownMenu
import org.valnoria.mobile.about.ui.compose.FeedbackTextField

/**
 * The feedback form: name, e-mail, category, description, and a chip per attachment (a tap shows
 * it, the close icon removes it).
 */
@Composable
fun FeedbackContent(
    contentPadding: PaddingValues,
    state: FeedbackUiState,
    scrollState: ScrollState,
    categories: List<String>,
    attachmentList: List<AttachmentItem>,
    onAttachedChipClick: (Uri) -> Unit,
    context: Context,
    onRemoveAttachment: (String) -> Unit,
) {
    // Scaffold padding is applied outside the scroll and the 16dp inside it, so the inner margin
    // scrolls with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(contentPadding)
            .verticalScroll(scrollState)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        FeedbackTextField(stringResource(R.string.feedback_name), state.nameFlow, state.nameOnChange)
        FeedbackTextField(
            stringResource(R.string.feedback_email), state.emailFlow, state.emailOnChange,
            errorFlow = state.emailErrorFlow,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
        )
        // The dropdown gets its own ArrayList copy of categories.
        FeedbackDropDownMenu(
            stringResource(R.string.feedback_category), state.categoryFlow, state.categoryOnChange,
            ArrayList(categories), state.categoryErrorFlow,
        )
        FeedbackDescriptionTextField(
            label = stringResource(R.string.feedback_description),
            valueFlow = state.descriptionFlow,
            onValueChange = state.descriptionOnChange,
            errorFlow = state.descriptionErrorFlow,
            showError = true,
            singleLine = false,
            keyboardOptions = KeyboardOptions.Default,
            characterCountLimit = FEEDBACK_DESCRIPTION_LIMIT,
        )
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Chips follow list order. Removal reports the attachment's name, not its uri, so the
            // callback must find it by name.
            attachmentList.forEach { attachment ->
                InputChip(
                    selected = false,
                    onClick = { onAttachedChipClick(attachment.uri) },
                    label = { Text(attachment.name) },
                    trailingIcon = {
                        IconButton(onClick = { onRemoveAttachment(attachment.name) }) {
                            Icon(Icons.Filled.Close, contentDescription = context.getString(R.string.remove_attachment))
                        }
                    },
                )
            }
        }
    }
}

/**
 * Starts the e-mail intent the view model sets, then reports it handled.
 */
@Composable
fun HandleSendEmailUiState(uiState: StateFlow<Intent?>, onComplete: () -> Unit) {
    val intent by uiState.collectAsState()
    val context = LocalContext.current
    // Keyed on the intent, so the effect runs again whenever the flow holds a different one.
    LaunchedEffect(intent) {
        // A null intent means there is nothing to send.
        val current = intent ?: return@LaunchedEffect
        try {
            // addFlags changes the intent in place. The new-task flag is needed when the context
            // is not an Activity.
            context.startActivity(current.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            // A failure to start, such as ActivityNotFoundException when no app handles the
            // intent, is only logged.
            Logger.e(throwable = e) { "Unable to start the feedback e-mail" }
        }
        // Runs after success or failure alike, so a failed intent is still reported as handled.
        onComplete()
    }
}

/**
 * Upper bound handed to the description field as its character count limit.
 */
private const val FEEDBACK_DESCRIPTION_LIMIT = 1000
