/*
 * Builds the feedback screen in Compose. FeedbackScreen finds the hosting Activity, uses it to
 * create a saved-state view model, and seeds the name and email once. It then shows either a
 * full-screen image preview or the feedback form. FeedbackScreenContent places the toolbar buttons
 * from FeedbackActions and the form body inside AboutScaffold, and sends user events to the view
 * model's ui state. Outcomes come back through state flows: a submit message is shown as a toast
 * and closes the screen when it is not an error, and a pending send-email intent is handled and
 * then reset.
 */
package org.valnoria.mobile.about.ux.feedback

import android.app.Activity
import android.content.ContextWrapper
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Error
import androidx.compose.material.icons.outlined.History
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.runBlocking
import org.valnoria.mobile.about.R
import org.valnoria.mobile.about.ui.compose.AboutScaffold
import org.valnoria.mobile.about.util.FeedbackDetail

/**
 * Wires one FeedbackViewModel to the screen and routes its ui state into the preview, the form and
 * the result effects. Tapping the preview clears its uri, and the next composition shows the form
 * again.
 */
@Composable
fun FeedbackScreen(
    feedbackDetail: FeedbackDetail,
    onClose: () -> Unit,
    title: String? = null,
) {
    val context = LocalContext.current
    // Unwrap the context to find the hosting Activity, if any
    var activityContext: Activity? = null
    // Walks the ContextWrapper chain until it reaches an Activity. If there is none, the
    // application and extras passed to the factory are null.
    var ctx = context
    while (ctx is ContextWrapper) {
        if (ctx is Activity) {
            activityContext = ctx
            break
        }
        ctx = ctx.baseContext
    }
    val application = activityContext?.application
    val extras = activityContext?.intent?.getExtras()
    // The factory is rebuilt on each composition, but viewModel() only uses it when no
    // FeedbackViewModel exists yet for this owner.
    val factory = SavedStateViewModelFactory(application, LocalSavedStateRegistryOwner.current, extras)
    val viewModel: FeedbackViewModel = viewModel(factory = factory)
    val emailFlow = viewModel.emailFlow
    val nameFlow = viewModel.nameFlow
    // The view model outlives recompositions, so this flag makes seeding run once per view model
    // instance. Without it, every recomposition would overwrite what the user has typed.
    if (!viewModel.initialValuesAlreadySet) {
        viewModel.feedbackDetail = feedbackDetail

        val feedbackEntity = feedbackDetail.initialName
        val initialEmail = feedbackDetail.initialEmail
        // These are suspend calls. runBlocking waits for them on the composing thread, so the
        // stored values are ready before the flows are set.
        val initialName = runBlocking { viewModel.getSystemName() }
        val systemEmail = runBlocking { viewModel.getSystemEmail() }

        // Stored values win; the passed-in values are used only when nothing is stored
        if (!feedbackEntity.isNullOrBlank() && initialName.isBlank()) {
            // Example: passed "Ana" with nothing stored gives "Ana"; passed "Ana" with "Bo" stored
            // gives "Bo"; passed null with nothing stored gives the blank stored value.
            nameFlow.value = feedbackEntity
        } else {
            nameFlow.value = initialName
        }

        if (!initialEmail.isNullOrBlank() && systemEmail.isBlank()) {
            emailFlow.value = initialEmail
        } else {
            emailFlow.value = systemEmail
        }

        viewModel.initialValuesAlreadySet = true
    }
    val viewModelUiState = viewModel.uiState

    val submitResultMessageFlow by viewModelUiState.submitResultMessageFlow.collectAsState()
    val fullScreenImageUriFlow by viewModelUiState.fullScreenImageUriFlow.collectAsState()
    val fullScreenUri = fullScreenImageUriFlow
    // The preview replaces the whole screen. While it is open, the attachment launcher, the form
    // and the result effects below are not composed.
    if (fullScreenUri != null) {
        FeedbackImageFullScreen(fullScreenUri, resetFullScreenUri = { viewModelUiState.resetFullScreenUri() })
        return
    }

    // GetMultipleContents returns an empty list when the picker is cancelled, so nothing is added
    // in that case.
    val attachmentLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        uris.forEach { viewModelUiState.addAttachment(it) }
    }
    val categories = feedbackDetail.categories.map { it.name }

    FeedbackScreenContent(
        state = viewModelUiState,
        title = title ?: stringResource(R.string.feedback),
        categories = categories,
        onAddAttachmentClick = { attachmentLauncher.launch("*/*") },
        onSendClick = { viewModelUiState.onSendClick() },
        onAttachedChipClick = { viewModelUiState.onAttachedChipClick(it) },
        onRemoveAttachment = { viewModelUiState.removeAttachment(it) },
        onClose = onClose,
        showDevSendEmail = feedbackDetail.showDevSendEmail,
        onDevSendEmailClick = { viewModelUiState.onDevSendEmailClick() },
    )

    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on the message, so the effect restarts on each new value. After the message is reset
    // to null, the restart returns at once and the same toast is not shown twice.
    LaunchedEffect(submitResultMessageFlow) {
        val resultMessage = submitResultMessageFlow ?: return@LaunchedEffect
        keyboardController?.hide()
        Toast.makeText(context, resultMessage.message, Toast.LENGTH_LONG).show()
        viewModelUiState.resetSubmitResultMessage()
        // An error message keeps the form open so the user can retry.
        if (!resultMessage.isError) {
            onClose()
        }
    }
    // The intent flow is reset once it has been handled, so the same intent is not acted on again.
    HandleSendEmailUiState(uiState = viewModelUiState.sendEmailIntentFlow, onComplete = { viewModelUiState.resetSendEmailIntent() })
}

/**
 * Collects the attachment list and remembers the scroll state at this level, then hands both to
 * the scaffold's content lambda along with the callbacks.
 */
@Composable
fun FeedbackScreenContent(
    state: FeedbackUiState,
    title: String,
    categories: List<String>,
    onAddAttachmentClick: () -> Unit,
    onSendClick: () -> Unit,
    onAttachedChipClick: (Uri) -> Unit,
    onRemoveAttachment: (String) -> Unit,
    onClose: () -> Unit,
    showDevSendEmail: Boolean,
    onDevSendEmailClick: () -> Unit,
) {
    val context = LocalContext.current
    val attachmentList by state.attachmentListFlow.collectAsState()
    val scrollState = rememberScrollState()
    AboutScaffold(
        title = title,
        onBack = onClose,
        actions = {
            FeedbackActions(
                onAddAttachmentClick = onAddAttachmentClick,
                onSendClick = onSendClick,
                showDevSendEmail = showDevSendEmail,
                onDevSendEmailClick = onDevSendEmailClick
            )
        },
        content = { contentPadding ->
            FeedbackContent(
                contentPadding = contentPadding,
                state = state,
                scrollState = scrollState,
                categories = categories,
                attachmentList = attachmentList,
                onAttachedChipClick = onAttachedChipClick,
                context = context,
                onRemoveAttachment = onRemoveAttachment,
            )
        },
    )
}

/**
 * Toolbar buttons: attach and send are always shown, and the email button appears only when
 * showDevSendEmail is true.
 */
@Composable
fun FeedbackActions(
    onAddAttachmentClick: () -> Unit,
    onSendClick: () -> Unit,
    showDevSendEmail: Boolean,
    onDevSendEmailClick: () -> Unit,
) {
    IconButton(
        onClick = onAddAttachmentClick,
    ) { Icon(painterResource(R.drawable.ic_outline_attach_file_24), contentDescription = stringResource(R.string.add_attachment)) }

    IconButton(
        onClick = onSendClick,
    ) { Icon(painterResource(R.drawable.ic_outline_send_24), contentDescription = stringResource(R.string.submit)) }

    if (showDevSendEmail) {
        IconButton(
            onClick = onDevSendEmailClick,
        ) { Icon(painterResource(R.drawable.ic_outline_stylus_24), contentDescription = "Feedback via Email") }
    }
}


/**
 * Full-screen image preview in a dark color scheme. Tapping anywhere calls resetFullScreenUri.
 * Coil loads the image while remembered flags choose which status icon to overlay. The modifier
 * parameter is not applied to the card.
 */
@Composable
fun FeedbackImageFullScreen(
    fullScreenImageUri: Uri,
    resetFullScreenUri: () -> Unit,
    modifier: Modifier = Modifier,
) {
    MaterialTheme(
        colorScheme = darkColorScheme(),
    ) {
        // Zero corner radius keeps the card square so it fills the screen edge to edge.
        Card(
            modifier = Modifier
                .clickable { resetFullScreenUri() }
                .fillMaxSize(),
            shape = RoundedCornerShape(0.dp)
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                // Sets the content color to Unspecified for everything inside the preview, instead
                // of the card's dark-theme content color.
                CompositionLocalProvider(LocalContentColor provides Color.Unspecified) {
                    // Starts as true so the loading icon shows before Coil reports any state. The
                    // error flag is only ever set, never cleared, while this preview stays
                    // composed.
                    var loading by remember { mutableStateOf(true) }
                    var error by remember { mutableStateOf(false) }
                    val placeholder = rememberVectorPainter(Icons.Outlined.History)
                    val errorPlaceholder = rememberVectorPainter(Icons.Outlined.Error)
                    AsyncImage(
                        modifier = Modifier.fillMaxSize(),
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(fullScreenImageUri)
                            .crossfade(true)
                            .build(),
                        contentDescription = stringResource(R.string.image),
                        contentScale = ContentScale.Fit,
                        onLoading = { loading = true },
                        onSuccess = { loading = false },
                        onError = { loading = false; error = true },
                    )
                    // Loading is checked first: the loading icon shows while a request is in
                    // flight, the error icon only after a failure, and nothing is overlaid once
                    // the image succeeds.
                    if (loading) {
                        Image(placeholder, contentDescription = null)
                    } else if (error) {
                        Image(errorPlaceholder, contentDescription = null)
                    }
                }
            }
        }
    }
}
