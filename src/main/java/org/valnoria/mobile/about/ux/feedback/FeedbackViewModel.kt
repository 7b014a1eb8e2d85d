/*
 * Holds the state and actions of a feedback form and sends the finished form through FeedbackUtil.
 * Each field, error, attachment list and one-shot event lives in its own MutableStateFlow, and
 * uiState hands those flows together with the callbacks that change them to the screen. The UI
 * writes through the onChange callbacks, which also clear that field's error, and the send
 * callbacks launch sendFeedback in viewModelScope. sendFeedback validates, stores the sender's
 * name and e-mail in the about preferences, calls FeedbackUtil and posts a result message. The UI
 * must clear the one-shot flows through the reset callbacks after acting on them.
 */
package org.valnoria.mobile.about.ux.feedback

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.util.Patterns
import co.touchlab.kermit.Logger
import org.valnoria.mobile.about.util.MimeTypeUtil
import org.valnoria.mobile.about.R
import org.valnoria.mobile.about.data.AttachmentItem
import org.valnoria.mobile.about.model.datastore.AboutPreferenceDataSource
import org.valnoria.mobile.about.model.datastore.AboutPrefs
import org.valnoria.mobile.about.util.FeedbackDetail
import org.valnoria.mobile.about.util.FeedbackUtil

/**
 * AndroidViewModel supplies the Application, which is used here for the content resolver, string
 * resources and preferences.
 */
class FeedbackViewModel(application: Application) : AndroidViewModel(application) {

    private val feedbackUtil = FeedbackUtil(application)
    private val mimeTypeUtil = MimeTypeUtil(application.contentResolver)

    /**
     * Lazy, so the preference data source is first fetched when a stored sender value is read or a
     * valid form is sent.
     */
    private val aboutPrefs: AboutPreferenceDataSource by lazy { AboutPrefs.getAboutPreferenceDataSource(getApplication()) }

    val nameFlow = MutableStateFlow("")
    val emailFlow = MutableStateFlow("")
    val emailErrorFlow = MutableStateFlow<String?>(null)
    val categoryFlow = MutableStateFlow("")
    val categoryErrorFlow = MutableStateFlow<String?>(null)
    val descriptionFlow = MutableStateFlow("")
    val descriptionErrorFlow = MutableStateFlow<String?>(null)
    val submitResultMessageFlow = MutableStateFlow<FeedbackSubmitResultMessage?>(null)
    val attachmentListFlow = MutableStateFlow<List<AttachmentItem>>(listOf())
    val sendEmailIntentFlow = MutableStateFlow<Intent?>(null)
    val fullScreenImageUriFlow = MutableStateFlow<Uri?>(null)

    /**
     * Until this is set, both send callbacks do nothing, because they run only inside
     * feedbackDetail?.let.
     */
    var feedbackDetail: FeedbackDetail? = null

    var initialValuesAlreadySet = false

    /**
     * Built once at construction, so the UI sees the same flow instances for the ViewModel's whole
     * life.
     */
    val uiState: FeedbackUiState = FeedbackUiState(
        nameFlow = nameFlow,
        nameOnChange = { nameFlow.value = it },
        emailFlow = emailFlow,
        emailErrorFlow = emailErrorFlow,
        emailOnChange = { 
            emailFlow.value = it
            emailErrorFlow.value = null // Clear error on change
        },
        categoryFlow = categoryFlow,
        categoryErrorFlow = categoryErrorFlow,
        categoryOnChange = { 
            categoryFlow.value = it
            categoryErrorFlow.value = null // Clear error on change
        },
        descriptionFlow = descriptionFlow,
        descriptionErrorFlow = descriptionErrorFlow,
        descriptionOnChange = { 
            descriptionFlow.value = it
            descriptionErrorFlow.value = null // Clear error on change
           },
        submitResultMessageFlow = submitResultMessageFlow,
        attachmentListFlow = attachmentListFlow,
        sendEmailIntentFlow = sendEmailIntentFlow,
        fullScreenImageUriFlow = fullScreenImageUriFlow,
        onDevSendEmailClick = {
            feedbackDetail?.let { detail ->
                viewModelScope.launch {
                    // The developer e-mail button passes isProduction = false; only the send button
                    // below passes true.
                    sendFeedback(
                        detail = detail,
                        isProduction = false
                    )
                }
            }
        },
        onSendClick = {
            feedbackDetail?.let { detail ->
                viewModelScope.launch {
                    // Runs in viewModelScope, so a send still in progress is cancelled when the
                    // ViewModel is cleared.
                    sendFeedback(
                        detail = detail,
                        isProduction = true
                    )
                }
            }
        },
        onAttachedChipClick = { contentUri ->
            val cr = MimeTypeUtil(application.contentResolver)
            val mimeType = cr.getMimeType(contentUri.toString())

            if (mimeType.startsWith("image/"))
                fullScreenImageUriFlow.value = contentUri
        },
        addAttachment = { uri ->
            val mimeType = mimeTypeUtil.getMimeType(uri.toString())
            if (mimeType != "image/png" && mimeType != "image/jpeg") {
                // Show that we only support jpg and png images
                submitResultMessageFlow.value =
                    FeedbackSubmitResultMessage(
                        getApplication<Application>().getString(R.string.about_error_only_support_image),
                        true
                    )
            } else {
                // The query can return null, and that case falls through to an empty name below.
                val cursor = getApplication<Application>().contentResolver.query(
                    uri,
                    arrayOf(MediaStore.MediaColumns.DATA, MediaStore.Images.ImageColumns.DISPLAY_NAME),
                    null, null, null
                )

                // cursor.use closes the cursor after reading, even when the block returns early.
                val name = cursor?.use {
                    // Handle new app and old Gallery app content: URIs
                    val myUri = if (uri.toString().startsWith("content://com.android.gallery3d.provider")) {
                        // Old Gallery app: point the URI at the Google Gallery3d provider
                        Uri.parse(uri.toString().replace("com.android.gallery3d", "com.google.android.gallery3d"))
                    } else {
                        // myUri only decides which column is read below; the query above and the
                        // stored attachment both keep the original uri.
                        uri
                    }
                    // An empty result gives the name "" rather than reading from an unpositioned
                    // cursor.
                    if (!it.moveToFirst()) return@use ""
                    // content: URIs use the display name, others the file path
                    val name: String =
                        it.getString(it.getColumnIndex(if (myUri.toString().startsWith("content://")) MediaStore.Images.Media.DISPLAY_NAME else MediaStore.Images.Media.DATA))
                    name
                } ?: ""

                // The list is copied and then reassigned because StateFlow emits only when the new
                // value is not equal to the old one, and an in-place change to the held list would
                // not be seen.
                val attachmentList = attachmentListFlow.value.toMutableList()
                // The item is added only when contains finds no equal item already present, so
                // picking the same image twice keeps one entry.
                if (!attachmentList.contains(AttachmentItem(uri = uri, name = name))) {
                    attachmentList.add(AttachmentItem(uri = uri, name = name))
                    attachmentListFlow.value = attachmentList
                }
            }
        },
        removeAttachment = { name ->
            val attachmentList = attachmentListFlow.value.toMutableList()
            val iterator = attachmentList.iterator()
            while (iterator.hasNext()) {
                // Matching is by name, so every entry with that name is removed, including two
                // different uris that both got the empty name.
                if (iterator.next().name == name)
                    iterator.remove()
            }
            attachmentListFlow.value = attachmentList
        },
        resetSubmitResultMessage = {
            submitResultMessageFlow.value = null
        },
        resetSendEmailIntent = {
            sendEmailIntentFlow.value = null
        },
        resetFullScreenUri = {
            fullScreenImageUriFlow.value = null
        },
    )

    /**
     * first() reads the value stored at the moment of the call and does not keep observing.
     */
    suspend fun getSystemEmail() = aboutPrefs.feedbackEmailFlow.first()

    suspend fun getSystemName() = aboutPrefs.feedbackNameFlow.first()

    private fun onSendEmailIntent(emailIntent: Intent) {
        // This is the callback FeedbackUtil receives; the UI observes the flow, starts the intent
        // and then calls resetSendEmailIntent.
        sendEmailIntentFlow.value = emailIntent
    }

    /**
     * Checks the form as the feedback fragment did (every field at once, so all errors show), then
     * hands it to FeedbackUtil: with isProduction false it goes to the feedback address through the
     * user's e-mail app, else to the feedback service. The sender's name and e-mail are kept.
     */
    private suspend fun sendFeedback(detail: FeedbackDetail, isProduction: Boolean) {
        val app = getApplication<Application>()
        // All three checks run before the return, so one press can show an error on every field
        // that fails.
        var valid = true
        // An empty e-mail fails this pattern, so the address is effectively required.
        if (!Patterns.EMAIL_ADDRESS.matcher(emailFlow.value).matches()) {
            emailErrorFlow.value = app.getString(R.string.feedback_email_reminder)
            valid = false
        }
        if (categoryFlow.value.isBlank()) {
            categoryErrorFlow.value = app.getString(R.string.feedback_category_reminder)
            valid = false
        }
        // The blank check comes first, so a description of spaces only gets the blank error, not
        // the length error.
        if (descriptionFlow.value.isBlank()) {
            descriptionErrorFlow.value = app.getString(R.string.feedback_description_error)
            valid = false
        } else if (descriptionFlow.value.length > FEEDBACK_DESC_MAX_LENGTH) {
            descriptionErrorFlow.value = app.getString(R.string.feedback_description_length_error)
            valid = false
        }
        if (!valid) return
        // Saved before the send is tried, so the name and e-mail are kept even when sending then
        // fails.
        aboutPrefs.setFeedbackNameAsync(viewModelScope, nameFlow.value)
        aboutPrefs.setFeedbackEmailAsync(viewModelScope, emailFlow.value)
        // Any exception from FeedbackUtil becomes false and produces the failure message instead
        // of leaving the coroutine.
        val sent = try {
            feedbackUtil.sendFeedback(
                feedbackDetail = detail,
                senderName = nameFlow.value,
                senderEmail = emailFlow.value,
                summary = categoryFlow.value,
                description = descriptionFlow.value,
                attachmentsCache = null,
                attachedFiles = ArrayList(attachmentListFlow.value),
                overrideFeedbackEmail = if (isProduction) null else detail.feedbackEmail,
                startActivityForResult = ::onSendEmailIntent,
            )
        } catch (e: Exception) {
            Logger.e(throwable = e) { "Unable to send feedback" }
            false
        }
        // The boolean marks an error message: false after a successful send, true after a failed
        // one.
        submitResultMessageFlow.value = if (sent) {
            FeedbackSubmitResultMessage(app.getString(R.string.feedback_submit_success, detail.applicationInformation.name), false)
        } else {
            FeedbackSubmitResultMessage(app.getString(R.string.feedback_submit_failed), true)
        }
    }
}

/**
 * Counted in characters of the description string, as given by String.length.
 */
private const val FEEDBACK_DESC_MAX_LENGTH = 1000
