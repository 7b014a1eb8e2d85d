package org.valnoria.mobile.about.ux.feedback

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.crypto.tink.KeysetHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ConnectionPool
import org.valnoria.mobile.about.R
import org.valnoria.mobile.about.data.AttachmentItem
import org.valnoria.mobile.about.model.datastore.AboutPreferenceDataSource
import org.valnoria.mobile.about.util.FeedbackDetail
import org.valnoria.mobile.about.util.FeedbackUtil

class FeedbackViewModel(application: Application) : AndroidViewModel(application) {

    private val feedbackRemoteConfig = KeysetHandle(application)
    private val feedbackUtil = FeedbackUtil(application)
    private val mimeTypeUtil = ConnectionPool(application.contentResolver)

    /**
     * Created lazily on first use rather than when the view model is built.
     */
    private val aboutPrefs: AboutPreferenceDataSource by lazy { AboutPreferenceDataSource(getApplication()) }

    val nameFlow = MutableStateFlow("")
    val emailFlow = MutableStateFlow("")
    val emailErrorFlow = MutableStateFlow<String?>(null)
    val categoryFlow = MutableStateFlow("")
    val categoryErrorFlow = MutableStateFlow<String?>(null)
    val descriptionFlow = MutableStateFlow("")
    val descriptionErrorFlow = MutableStateFlow<String?>(null)
    /**
     * One-shot events: each value stays set until the matching handled callback resets it to null,
     * so the UI must call it after consuming the event.
     */
    val submitResultMessageFlow = MutableStateFlow<FeedbackSubmitResultMessage?>(null)
    val attachmentListFlow = MutableStateFlow<List<AttachmentItem>>(listOf())
    val sendEmailIntentFlow = MutableStateFlow<Intent?>(null)
    val fullScreenImageUriFlow = MutableStateFlow<Uri?>(null)

    /**
     * While this is null, email click and long click do nothing.
     */
    var feedbackDetail: FeedbackDetail? = null

    var initialValuesAlreadySet = false

    val uiState: FeedbackUiState = FeedbackUiState(
        nameStateFlow = nameFlow,
        onNameChange = { nameFlow.value = it },
        emailStateFlow = emailFlow,
        emailErrorStateFlow = emailErrorFlow,
        onEmailChange = { 
            emailFlow.value = it
            emailErrorFlow.value = null // Clear error on change
        },
        categoryStateFlow = categoryFlow,
        categoryErrorStateFlow = categoryErrorFlow,
        onCategoryChange = { 
            categoryFlow.value = it
            categoryErrorFlow.value = null // Clear error on change
        },
        descriptionStateFlow = descriptionFlow,
        descriptionErrorStateFlow = descriptionErrorFlow,
        onDescriptionChange = { 
            descriptionFlow.value = it
            descriptionErrorFlow.value = null // Clear error on change
           },
        submitResultMessageFlow = submitResultMessageFlow,
        attachmentListFlow = attachmentListFlow,
        sendEmailIntentFlow = sendEmailIntentFlow,
        fullScreenImageUriFlow = fullScreenImageUriFlow,
        onEmailClick = {
            feedbackDetail?.let { detail ->
                viewModelScope.launch {
                    // A plain click passes isProduction = false; only the long click below passes
                    // true.
                    sendFeedback(
                        detail = detail,
                        isProduction = false
                    )
                }
            }
        },
        onEmailLongClick = {
            feedbackDetail?.let { detail ->
                viewModelScope.launch {
                    sendFeedback(
                        detail = detail,
                        isProduction = true
                    )
                }
            }
        },
        onImageAssetClick = { contentUri ->
            val cr = ConnectionPool(application.contentResolver)
            val mimeType = cr.getMimeType(contentUri.toString())

            if (mimeType.startsWith("image/"))
                fullScreenImageUriFlow.value = contentUri
        },
        onImageSelected = { uri ->
            val mimeType = mimeTypeUtil.getMimeType(uri.toString())
            if (mimeType != "image/png" && mimeType != "image/jpeg") {
                // Show that we only support jpg and png images
                submitResultMessageFlow.value =
                    FeedbackSubmitResultMessage(
                        feedbackUtil.application.getString(R.string.about_error_only_support_image),
                        true
                    )
            } else {
                // Both columns are requested so either can be read below, depending on the URI
                // scheme.
                val cursor = feedbackUtil.application.contentResolver.query(
                    uri,
                    arrayOf(MediaStore.MediaColumns.DATA, MediaStore.Images.ImageColumns.DISPLAY_NAME),
                    null, null, null
                )

                // When the query returns no cursor, the attachment is added with an empty name.
                val name = cursor?.use {
                    // Handle new app and old Gallery app content: URIs
                    val myUri = if (uri.toString().startsWith("content://com.android.gallery3d.provider")) {
                        // Old Gallery app: point the URI at the Google Gallery3d provider
                        Uri.parse(uri.toString().replace("com.android.gallery3d", "com.google.android.gallery3d"))
                    } else {
                        uri
                    }
                    it.moveToFirst()
                    // content: URIs use the display name, others the file path
                    val name: String =
                        it.getString(it.getColumnIndex(if (myUri.toString().startsWith("content://")) MediaStore.Images.Media.DISPLAY_NAME else MediaStore.Images.Media.DATA))
                    name
                } ?: ""

                // The list is copied and a new instance assigned, because a StateFlow emits only
                // when the new value differs by equals; mutating the current list in place would
                // not notify collectors.
                val attachmentList = attachmentListFlow.value.toMutableList()
                // Duplicates are decided by AttachmentItem's own equality on the same uri and
                // name, so picking the same image again adds nothing.
                if (!attachmentList.contains(AttachmentItem(contentUri = uri,name = name))) {
                    attachmentList.add(AttachmentItem(contentUri = uri,name = name))
                    attachmentListFlow.value = attachmentList
                }
            }
        },
        onImageAssetRemoved = { name ->
            val attachmentList = attachmentListFlow.value.toMutableList()
            val iterator = attachmentList.iterator()
            while (iterator.hasNext()) {
                // Every attachment with a matching name is removed, not only the first.
                if (iterator.next().name == name)
                    iterator.remove()
            }
            attachmentListFlow.value = attachmentList
        },
        onSubmitResultMessageReceived = {
            submitResultMessageFlow.value = null
        },
        onSendEmailIntentHandled = {
            sendEmailIntentFlow.value = null
        },
        onFullScreenImageHandled = {
            fullScreenImageUriFlow.value = null
        },
    )

    init {
        viewModelScope.launch {
            // Waits off the main thread for the first value of loggedInFlow; the value itself is
            // discarded.
            withContext(Dispatchers.IO) { feedbackRemoteConfig.loggedInFlow.first() }
        }
    }

    /**
     * Suspends until the stored email preference emits once and returns only that value.
     */
    private suspend fun awaitEmail() = aboutPrefs.feedbackEmailFlow.first()

    private suspend fun awaitName() = aboutPrefs.feedbackNameFlow.first()

    /**
     * The intent stays pending until onSendEmailIntentHandled clears it.
     */
    private fun onSendEmailIntent(emailIntent: Intent) {
        sendEmailIntentFlow.value = emailIntent
    }
}
