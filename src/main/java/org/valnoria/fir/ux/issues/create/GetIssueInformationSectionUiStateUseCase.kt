/*
 * Keeps the draft state of the issue information section (text fields, issue type,
 * earlier-resolution request, photos and pending camera or gallery requests) in MutableStateFlows
 * owned by this object. It hands them out, together with callbacks, in an
 * IssueInformationSectionUiState. Each invoke resets the flows, apart from the photo limit, and
 * returns a new state wired to the same flow instances, so a state from an earlier call sees the
 * reset too. UI events go through the callbacks to private helpers that replace flow values.
 * Camera and gallery requests are raised by setting photoCaptureUriFlow or photoGalleryInputFlow,
 * and both are cleared when onPhotoCaptured receives a result.
 */
package org.valnoria.fir.ux.issues.create

import android.app.Application
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.fir.R
import org.valnoria.fir.datasource.database.facility.FacilityEntity
import org.valnoria.fir.datasource.database.issuetype.IssueTypeEntity
import org.valnoria.fir.domain.StringResource
import org.valnoria.fir.model.config.RemoteConfig
import org.valnoria.fir.model.image.ImageAttachment
import org.valnoria.fir.ux.issues.create.section.IssueInformationSectionUiState
import org.valnoria.fir.ux.issues.imageviewer.ImageViewerRoute
import unnamed.Navigation3Action

class GetIssueInformationSectionUiStateUseCase (
    config: RemoteConfig,
    private val stringResource: StringResource,
) {
    private val whatIsTheIssueFlow: MutableStateFlow<String> = MutableStateFlow("")
    private val describeTheIssueFlow: MutableStateFlow<String> = MutableStateFlow("")
    private val whereIsTheIssueFlow: MutableStateFlow<String> = MutableStateFlow("")
    private val selectedIssueTypeFlow: MutableStateFlow<IssueTypeEntity?> = MutableStateFlow(null)
    private val isEarlierResolutionCheckedFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val proposedResolutionDateFlow: MutableStateFlow<LocalDate?> = MutableStateFlow(null)
    private val proposedResolutionReasonFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * The limit is fixed at construction. On the production lane it is read from remote config
     * with getLong and narrowed with toInt, otherwise it comes from the network lane. invoke never
     * resets it.
     */
    private val maxPhotosAllowedFlow: MutableStateFlow<Int> =
        MutableStateFlow(
            if (config.isProductionNetworkLane)
                config.getLong("createIssueMaxPhotos").toInt()
            else config.networkLane.createIssueMaxPhotos
        )
    private val imageAttachmentsFlow: MutableStateFlow<List<ImageAttachment>> =
        MutableStateFlow(listOf())
    private val photoCaptureUriFlow: MutableStateFlow<Uri?> = MutableStateFlow(null)
    private val photoGalleryInputFlow: MutableStateFlow<String?> = MutableStateFlow(null)

    private fun preparePhotoCaptureUri(application: Application) {
        // Builds a content URI through the FileProvider authority for a file in the external cache
        // dir, but does not create the file. The name carries the current local date-time in ISO
        // form, so captures get distinct names down to the clock's precision. Publishing the URI
        // on photoCaptureUriFlow is what signals the UI to start the camera.
        photoCaptureUriFlow.value = FileProvider.getUriForFile(
            /* context = */ application,
            /* authority = */ "org.valnoria.fir.fileprovider",
            /* file = */ File(
                /* parent = */ application.externalCacheDir,
                /* child = */ "TEMP_IMG${LocalDateTime.now().format(DateTimeFormatter.ISO_DATE_TIME)}.JPG"
            )
        )
    }

    private fun openImageViewer(navigate: (Navigation3Action) -> Unit, attachment: ImageAttachment) {
        val issueName = whatIsTheIssueFlow.value
        // indexOf matches by equals and returns -1 when the attachment is no longer in the list.
        // For example, tapping an attachment just removed from a list of three opens the viewer at
        // index 0.
        val position = imageAttachmentsFlow.value.indexOf(attachment)

        navigate(
            Navigation3Action.Navigate(
                ImageViewerRoute(
                    imageIndex = if (position == -1) 0 else position,
                    title = issueName,
                    uris = imageAttachmentsFlow.value.map { it.imageUri.toString() }
                )
            )
        )
    }

    private fun onPhotoCaptured(createImageAttachment: (Uri) -> ImageAttachment?, uri: Uri) {
        // When createImageAttachment returns null, nothing is appended. A new list is assigned
        // instead of mutating the current one, because StateFlow only emits when the new value is
        // not equal to the old.
        createImageAttachment(uri)?.let {
            imageAttachmentsFlow.value = imageAttachmentsFlow.value.toMutableList().apply {
                add(it)
            }
        }

        // Both request flows are cleared whether or not an attachment was created, so the pending
        // camera or gallery request always ends here.
        photoCaptureUriFlow.value = null
        photoGalleryInputFlow.value = null
    }

    private fun setRequestedCompletionDateFlag(checked: Boolean) {
        // Unchecking drops any chosen date and reason. Checking only prefills the date from the
        // issue type selected at that moment, or null if none is selected. A later issue type
        // change does not touch the date.
        if (!checked) {
            proposedResolutionDateFlow.value = null
            proposedResolutionReasonFlow.value = null
        } else {
            proposedResolutionDateFlow.value = selectedIssueTypeFlow.value?.expectedResolutionDate
        }
        // The flag is written after the date and reason, so by the time it changes they already
        // hold their matching values.
        isEarlierResolutionCheckedFlow.value = checked
    }

    private fun requestPhotoGallery() {
        // A non-null MIME type on this flow is the signal for the UI to open the picker.
        // onPhotoCaptured resets it to null.
        photoGalleryInputFlow.value = "image/*"
    }

    private fun selectIssueType(issueType: IssueTypeEntity) {
        selectedIssueTypeFlow.value = issueType
    }

    /**
     * Returns the required field missing message if there is one, null otherwise.
     *
     * Required fields must have data, the proposed resolution reason is required only if resolution date requested.
     */
    private fun requiredFieldMissingMessage(): String? {
        // Blank means empty or whitespace only. Example: all three texts filled, a type selected,
        // the flag checked and the reason set to "  " gives the message. The proposed date itself
        // is never checked.
        return if (
            whatIsTheIssueFlow.value.isNotBlank() &&
            describeTheIssueFlow.value.isNotBlank() &&
            whereIsTheIssueFlow.value.isNotBlank() &&
            selectedIssueTypeFlow.value != null
        ) {
            if (isEarlierResolutionCheckedFlow.value) {
                if (proposedResolutionReasonFlow.value.isNullOrBlank())
                    stringResource.getString(R.string.request_help_missing_required_field)
                else
                    null
            } else {
                null
            }
        } else {
            stringResource.getString(R.string.request_help_missing_required_field)
        }
    }

    /**
     * selectedFacilityFlow is passed through unchanged and is not reset here. The dialog and
     * navigation lambdas are captured by the returned callbacks, so they stay in use for as long
     * as that state is.
     */
    operator fun invoke(
        scope: CoroutineScope,
        application: Application,
        createImageAttachment: (Uri) -> ImageAttachment?,
        selectedFacilityFlow: StateFlow<FacilityEntity?>,
        showDialog: (BottomSheetUiState) -> Unit,
        navigate: (Navigation3Action) -> Unit,
    ): IssueInformationSectionUiState {
        // The text fields, issue type, attachments, resolution flag, date and reason and the
        // pending camera or gallery request are cleared here. The photo limit keeps its value
        // across calls.
        whatIsTheIssueFlow.value = ""
        describeTheIssueFlow.value = ""
        whereIsTheIssueFlow.value = ""
        selectedIssueTypeFlow.value = null
        imageAttachmentsFlow.value = listOf()
        proposedResolutionDateFlow.value = null
        proposedResolutionReasonFlow.value = null
        isEarlierResolutionCheckedFlow.value = false
        photoCaptureUriFlow.value = null
        photoGalleryInputFlow.value = null
        // The same flow instances are exposed, so values the UI writes through the setters are the
        // ones the private helpers and getErrorMessage read.
        return IssueInformationSectionUiState(
            whatIsTheIssueFlow = whatIsTheIssueFlow,
            describeTheIssueFlow = describeTheIssueFlow,
            whereIsTheIssueFlow = whereIsTheIssueFlow,
            issueTypeFlow = selectedIssueTypeFlow,
            selectedFacilityFlow = selectedFacilityFlow,
            isEarlierResolutionCheckedFlow = isEarlierResolutionCheckedFlow,
            proposedResolutionDateFlow = proposedResolutionDateFlow,
            proposedResolutionReasonFlow = proposedResolutionReasonFlow,
            maxPhotosAllowedFlow = maxPhotosAllowedFlow,
            imageAttachmentsFlow = imageAttachmentsFlow,
            photoCaptureUriFlow = photoCaptureUriFlow,
            photoGalleryInputFlow = photoGalleryInputFlow,
            addImageAttachment = { takenPhotoUri ->
                onPhotoCaptured(createImageAttachment, takenPhotoUri)
            },
            setWhatIsTheIssue = { whatIsTheIssueFlow.value = it },
            setDescribeTheIssue = { describeTheIssueFlow.value = it },
            setWhereIsTheIssue = { whereIsTheIssueFlow.value = it },
            // Lets the user pick the issue type from a dialog
            onIssueTypeClicked = {
                showDialog(
                    IssueTypeBottomSheetUiState(
                        onIssueTypeSelected = { issueType -> selectIssueType(issueType) }
                    )
                )
            },
            onEarlierResolutionDesiredClicked = ::setRequestedCompletionDateFlag,
            onProposedResolutionDateChanged = { proposedResolutionDateFlow.value = it },
            onProposedResolutionReasonChanged = { proposedResolutionReasonFlow.value = it },
            // Lets the user choose between taking a photo and picking one from the gallery
            onAddPhotoClicked = {
                showDialog(
                    AddImageBottomSheetUiState(
                        onCameraClicked = { preparePhotoCaptureUri(application) },
                        onPhotosClicked = { requestPhotoGallery() },
                    )
                )
            },
            onRemovePhotoClicked = { attachment ->
                imageAttachmentsFlow.value = imageAttachmentsFlow.value.toMutableList().apply {
                    // Removes only the first element equal to the attachment. If none matches, the
                    // new list equals the old one and StateFlow emits nothing.
                    remove(attachment)
                }
            },
            onImageClicked = { attachment ->
                openImageViewer(navigate, attachment)
            },
            getErrorMessage = { requiredFieldMissingMessage() },
        )
    }
}
