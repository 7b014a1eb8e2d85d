package org.valnoria.mobile.about.ux.feedback

import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.mobile.about.data.AttachmentItem

/**
 * Everything the feedback screen reads and calls. Each input has a value flow and an on-change
 * callback, and email, category and description also have error flows. name has none. All fields
 * are final, so state changes reach the screen only through the flows, never by replacing this
 * object.
 *
 * Many arguments share a type, so a positional swap of two flows or two callbacks still compiles
 * but wires the wrong field. Match arguments by name when editing callers.
 */
class FeedbackUiState(
    val nameFlow: StateFlow<String>,
    val nameOnChange: (String) -> Unit,
    val emailFlow: StateFlow<String>,
    val emailErrorFlow: StateFlow<String?>,
    val emailOnChange: (String) -> Unit,
    val categoryFlow: StateFlow<String>,
    val categoryErrorFlow: StateFlow<String?>,
    val categoryOnChange: (String) -> Unit,
    val descriptionFlow: StateFlow<String>,
    val descriptionErrorFlow: StateFlow<String?>,
    val descriptionOnChange: (String) -> Unit,
    val submitResultMessageFlow: StateFlow<FeedbackSubmitResultMessage?>,
    val attachmentListFlow: StateFlow<List<AttachmentItem>>,
    val sendEmailIntentFlow: StateFlow<Intent?>,
    val fullScreenImageUriFlow: StateFlow<Uri?>,
    val onSendClick: () -> Unit,
    val onDevSendEmailClick: () -> Unit,
    val onAttachedChipClick: (Uri) -> Unit,
    val addAttachment: (Uri) -> Unit,
    val removeAttachment: (String) -> Unit,
    val resetSubmitResultMessage: () -> Unit,
    val resetSendEmailIntent: () -> Unit,
    val resetFullScreenUri: () -> Unit,
)
