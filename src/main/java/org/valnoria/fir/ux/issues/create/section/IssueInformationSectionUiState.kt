/*
 * Bundles the inputs of an issue information form: read-only StateFlows carry each field's current
 * value, and function properties carry user actions back to whoever builds the instance. Every
 * property has a default, so an instance can be built with no arguments, giving flows that hold
 * empty text, null, false, an empty list or a photo limit of 3, callbacks that do nothing, and an
 * error getter that returns null.
 */
package org.valnoria.fir.ux.issues.create.section

import android.net.Uri
import java.time.LocalDate
import org.valnoria.fir.datasource.database.facility.FacilityEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.fir.model.image.ImageAttachment
import org.valnoria.fir.datasource.database.issuetype.IssueTypeEntity

/**
 * Because this is a data class, equals and hashCode compare the flow and function objects
 * themselves, not the values the flows hold at that moment. The flows are typed StateFlow, so
 * readers cannot write to them; edits go through the callbacks instead.
 */
data class IssueInformationSectionUiState(
  val whatIsTheIssueFlow: StateFlow<String> = MutableStateFlow(""),
  val describeTheIssueFlow: StateFlow<String> = MutableStateFlow(""),
  val whereIsTheIssueFlow: StateFlow<String> = MutableStateFlow(""),
  val issueTypeFlow: StateFlow<IssueTypeEntity?> = MutableStateFlow(null),
  val selectedFacilityFlow: StateFlow<FacilityEntity?> = MutableStateFlow(null),
  val isEarlierResolutionCheckedFlow: StateFlow<Boolean> = MutableStateFlow(false),
  val proposedResolutionDateFlow: StateFlow<LocalDate?> = MutableStateFlow(null),
  val proposedResolutionReasonFlow: StateFlow<String?> = MutableStateFlow(null),
  val maxPhotosAllowedFlow: StateFlow<Int> = MutableStateFlow(3),
  val imageAttachmentsFlow: StateFlow<List<ImageAttachment>> = MutableStateFlow(emptyList()),
  val photoCaptureUriFlow: StateFlow<Uri?> = MutableStateFlow(null),
  val photoGalleryInputFlow: StateFlow<String?> = MutableStateFlow(null),
  val addImageAttachment: (Uri) -> Unit = {},
  val setWhatIsTheIssue: (String) -> Unit = {},
  val setDescribeTheIssue: (String) -> Unit = {},
  val setWhereIsTheIssue: (String) -> Unit = {},
  val onIssueTypeClicked: () -> Unit = {},
  val onEarlierResolutionDesiredClicked: (Boolean) -> Unit = {},
  val onProposedResolutionDateChanged: (LocalDate) -> Unit = {},
  val onProposedResolutionReasonChanged: (String) -> Unit = {},
  val onAddPhotoClicked: () -> Unit = {},
  val onRemovePhotoClicked: (ImageAttachment) -> Unit = {},
  val onImageClicked: (ImageAttachment) -> Unit = {},
  val getErrorMessage: () -> String? = { null },
)
