package org.valnoria.fir.ux.issues.create.section

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.fir.model.image.ImageAttachment
import org.valnoria.fir.datasource.database.issuetype.IssueType

/**
 * Section state as read-only flows plus callbacks. With the defaults, the setters and click
 * handlers do nothing, so the flows keep their start values: empty text, no type or facility,
 * false for earlier resolution, and a limit of 3 photos. Equality compares the lambdas by
 * reference, so separately built instances differ.
 */
data class IssueInformationSectionUiState(
  val whatIsTheIssueFlow: StateFlow<String> = MutableStateFlow(""),
  val describeTheIssueFlow: StateFlow<String> = MutableStateFlow(""),
  val whereIsTheIssueFlow: StateFlow<String> = MutableStateFlow(""),
  val issueTypeFlow: StateFlow<IssueType?> = MutableStateFlow(null),
  val selectedFacilityFlow: StateFlow<OrgCommon?> = MutableStateFlow(null),
  val isEarlierResolutionCheckedFlow: StateFlow<Boolean?> = MutableStateFlow(false),
  val proposedResolutionDateFlow: StateFlow<String?> = MutableStateFlow(null),
  val proposedResolutionReasonFlow: StateFlow<String?> = MutableStateFlow(null),
  val maxPhotosAllowedFlow: StateFlow<Int> = MutableStateFlow(3),
  val imageAttachmentsFlow: StateFlow<List<ImageAttachmentState>> = MutableStateFlow(emptyList()),
  val photoCaptureUriFlow: StateFlow<CaptureProps?> = MutableStateFlow(null),
  val photoGalleryInputFlow: StateFlow<GalleryInput?> = MutableStateFlow(null),
  val addImageAttachment: (ImageAttachment) -> Unit = {},
  val setWhatIsTheIssue: (String) -> Unit = {},
  val setDescribeTheIssue: (String) -> Unit = {},
  val setWhereIsTheIssue: (String) -> Unit = {},
  val onIssueTypeClicked: () -> Unit = {},
  val onEarlierResolutionDesiredClicked: (Boolean) -> Unit = {},
  val onProposedResolutionDateChanged: (String) -> Unit = {},
  val onProposedResolutionReasonChanged: (String) -> Unit = {},
  val onAddPhotoClicked: () -> Unit = {},
  val onRemovePhotoClicked: (Any) -> Unit = {},
  val onImageClicked: (CoroutineScope) -> Unit = {},
  val getErrorMessage: () -> String? = { null },
)
