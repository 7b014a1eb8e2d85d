/*
 * Drives the create-issue screen by combining section states for reporter, facility, issue
 * information and optional notifications with shared dialog and bottom-sheet slots into one
 * IssueCreateScreenUiState. Selecting a facility and program feeds the issue-type list. Submitting
 * first checks maintenance mode, then validates each section in order, then builds an
 * UnsyncedIssue and places it in issueCreateFlow. The init block collects that flow, which starts
 * repository creation and shows progress or error dialogs, or returns to the previous screen on
 * success.
 */
package org.valnoria.fir.ux.issues.create

import android.app.Application
import android.net.Uri
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import org.valnoria.fir.R
import org.valnoria.fir.datasource.AsyncStatus
import org.valnoria.fir.datasource.database.issuetype.IssueTypeEntity
import org.valnoria.fir.datasource.repository.issue.IssueRepository
import org.valnoria.fir.datasource.repository.issue.SharedRepository
import org.valnoria.fir.datasource.repository.issue.UnsyncedIssue
import org.valnoria.fir.datasource.repository.issuetype.IssueTypeRepository
import org.valnoria.fir.datasource.repository.maintenance.MaintenanceModeRepository
import org.valnoria.fir.datasource.webservice.AsyncResponse
import org.valnoria.fir.intent.ImagePickerUtils
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.model.image.ImageAttachment
import org.valnoria.fir.model.maintenance.MaintenanceModeBannerState
import org.valnoria.fir.ux.contactus.ContactUsRoute
import org.valnoria.fir.ux.issues.create.contacts.ContactsRoute
import org.valnoria.fir.ux.issues.create.data.ContactChip
import org.valnoria.fir.ux.issues.create.section.FacilitySectionUiState
import org.valnoria.fir.ux.issues.create.section.IssueInformationSectionUiState
import org.valnoria.fir.ux.issues.create.section.OptionalNotificationsSectionUiState
import org.valnoria.fir.ux.issues.create.section.ReportedBySectionUiState
import org.valnoria.mobile.navigation3.ViewModelNavigation3
import org.valnoria.mobile.navigation3.ViewModelNavigation3Impl
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog

class IssueCreateViewModel(
    private val application: Application,
    private val appPrefs: AppPreferenceDataSource,
    getFacilitySectionUiState: GetFacilitySectionUiStateUseCase,
    getIssueInformationSectionUiState: GetIssueInformationSectionUiStateUseCase,
    private val getReportedBySectionUiState: GetReportedBySectionUiStateUseCase,
    private val issueRepository: IssueRepository,
    issueTypeRepository: IssueTypeRepository,
    maintenanceModeRepository: MaintenanceModeRepository,
    sharedRepository: SharedRepository,
) : ViewModel(),
    ViewModelNavigation3 by ViewModelNavigation3Impl() {

    /**
     * runBlocking holds the constructing thread until both preference flows give their first
     * value. A null phone or email becomes an empty string before it seeds the reported-by
     * section.
     */
    private val _reportedBySectionUiState: ReportedBySectionUiState = runBlocking {
        val phoneFlow = appPrefs.userPhoneFlow.first().orEmpty()
        val emailFlow = appPrefs.userEmailFlow.first().orEmpty()
        getReportedBySectionUiState(viewModelScope, phoneFlow, emailFlow)
    }


    /**
     * These callbacks write to the dialog and bottom-sheet flows declared further down.
     * Access-denied sheets use compareAndSet(null, it), so a sheet is only shown when none is open
     * and a second request is dropped.
     */
    private val _facilitySectionUiState: FacilitySectionUiState = getFacilitySectionUiState(
        scope = viewModelScope,
        onMapClick = { dialogUiStateFlow.value = it },
        onFacilityClick = { dialogUiStateFlow.dismissDialog() },
        onAccessDeniedNeedToSignIn = { bottomSheetUiStateFlow.compareAndSet(null, it) },
        onDismiss = { navigate(it) },
    )

    /**
     * Picked images are copied to a file and wrapped as a file Uri. When uriToFile returns null,
     * no attachment is made. The section receives the facility flow so it can react to the
     * facility choice, and its dialogs share the same bottom-sheet slot as the facility section.
     */
    private val _issueInformationSectionUiState: IssueInformationSectionUiState =
        getIssueInformationSectionUiState(
            scope = viewModelScope,
            application = application,
            createImageAttachment = { ImagePickerUtils.uriToFile(application, it)?.let { file -> ImageAttachment(Uri.fromFile(file), null) } },
            selectedFacilityFlow = _facilitySectionUiState.selectedFacilityFlow,
            showDialog = { bottomSheetUiStateFlow.compareAndSet(null, it) },
            navigate = { navigate(it) },
        )

    /**
     * No query runs until a facility is selected, because filterNotNull skips null. A program
     * change re-queries with its spaceNumber, or with null when no program is chosen.
     * flatMapLatest drops the previous repository flow. Loading shows cached data, and errors or
     * missing data give an empty list. Eager sharing starts with an empty list.
     */
    private val issueTypesFlow: StateFlow<List<IssueTypeEntity>> =
        _facilitySectionUiState.selectedFacilityFlow
            .filterNotNull()
            .combine(_facilitySectionUiState.selectedProgramFlow) { facility, program ->
                issueTypeRepository.getIssueTypesFlow(facility.dtaAreaUnitNumber, program?.spaceNumber)
            }
            .flatMapLatest { it }
            .map { response ->
                when (response) {
                    is AsyncResponse.Success -> response.data ?: emptyList()
                    is AsyncResponse.Loading -> response.cachedData ?: emptyList()
                    else -> emptyList()
                }
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, listOf())


    /**
     * Pairs the issue with the images captured at submit time, since createUnsyncedIssue takes
     * both together.
     */
    data class UnsyncedIssueContainer(
        val issue: UnsyncedIssue,
        val selectedImages: List<ImageAttachment>,
    )

    //<editor-fold desc="Create Issue">
    private val issueCreateFlow = MutableStateFlow<UnsyncedIssueContainer?>(null)

    /**
     * Each non-null container starts a new creation, and flatMapLatest cancels a creation still
     * running if another arrives. Because the source is a StateFlow, setting a container equal to
     * the current one emits nothing.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val createIssueStatusFlow: Flow<AsyncStatus> = issueCreateFlow
        .filterNotNull()
        .flatMapLatest { issueRepository.createUnsyncedIssue(it.issue, it.selectedImages) }
        .onEach {
            when (it) {
                is AsyncStatus.Success -> {
                    // The dialog is dismissed before popBackStack, so the "creating" message does
                    // not outlive the screen.
                    dialogUiStateFlow.dismissDialog()
                    popBackStack()
                }

                is AsyncStatus.Running -> {
                    dialogUiStateFlow.showMessageDialog(
                        text = { stringResource(R.string.creatingIssue) }
                    )
                }

                is AsyncStatus.Error -> {
                    dialogUiStateFlow.showMessageDialog(
                        text = { stringResource(R.string.createIssueErrorMsg) }
                    )
                }
            }
        }
    //</editor-fold>

    val maintenanceModeTimeframeFlow = maintenanceModeRepository.maintenanceModeTimeframeFlow()

    /**
     * Maps the maintenance timeframe to the banner state, starting Hidden so the banner is off
     * before the first value.
     */
    private val maintenanceModeBannerStateFlow: StateFlow<MaintenanceModeBannerState> =
        maintenanceModeTimeframeFlow
            .mapLatest { timeframe ->
                when {
                    timeframe == null -> MaintenanceModeBannerState.Hidden
                    // "Upcoming" is checked before "now", so a timeframe matching both shows the
                    // Upcoming banner. A timeframe matching neither, such as one already over,
                    // falls through to Hidden.
                    timeframe.maintenanceModeIsUpcoming() -> MaintenanceModeBannerState.Upcoming(timeframe)
                    timeframe.maintenanceModeIsNow() -> MaintenanceModeBannerState.InProgress
                    else -> MaintenanceModeBannerState.Hidden
                }
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, MaintenanceModeBannerState.Hidden)

    /**
     * Holds at most one bottom sheet. Writers only fill an empty slot, and clearing only succeeds
     * for the sheet currently shown.
     */
    private val bottomSheetUiStateFlow: MutableStateFlow<BottomSheetUiState?> = MutableStateFlow(null)

    // Selected contacts start empty for every new issue
    @Suppress("UNCHECKED_CAST")
    val selectedContactChipsFlow = (sharedRepository.createIssueOptionalEmailContactsFlow as MutableStateFlow<List<ContactChip>>).apply { value = emptyList() }

    /**
     * The single dialog slot is shared by the facility callbacks, the creation status handler,
     * help and submit.
     */
    val dialogUiStateFlow = MutableStateFlow<DialogUiState?>(null)

    /**
     * Removing a contact copies the list and drops its first equal entry. Assigning a new list
     * makes the StateFlow emit. clearBottomSheetUiState only clears the sheet passed in, so a
     * newer sheet stays.
     */
    val uiState = IssueCreateScreenUiState(
        dialogUiStateFlow = dialogUiStateFlow,
        maintenanceModeBannerStateFlow = maintenanceModeBannerStateFlow,
        bottomSheetUiStateFlow = bottomSheetUiStateFlow,
        reportedBySectionUiState = _reportedBySectionUiState,
        facilitySectionUiState = _facilitySectionUiState,
        issueInformationSectionUiState = _issueInformationSectionUiState,
        optionalNotificationsSectionUiState = OptionalNotificationsSectionUiState(
            contactsChipFlow = selectedContactChipsFlow,
            onAddClicked = { navigate(ContactsRoute) },
            onRemoveOptionNotificationClicked = { contact -> selectedContactChipsFlow.value = selectedContactChipsFlow.value.toMutableList().apply { remove(contact) } }
        ),
        issueTypesFlow = issueTypesFlow,
        onSubmitIssueClicked = ::onSubmitIssueClicked,
        onHelpClicked = ::onHelpClicked,
        clearBottomSheetUiState = { bottomSheetUiStateFlow.compareAndSet(it, null) },
    )

    init {
        // createIssueStatusFlow is cold. Without this empty collect, setting issueCreateFlow would
        // never start creation or run the dialog and navigation effects. Collection lasts for the
        // ViewModel's lifetime.
        viewModelScope.launch {
            createIssueStatusFlow.collect()
        }
    }

    private fun onHelpClicked() {
        // With no facility chosen, help shows a prompt to add one instead of navigating. Otherwise
        // the facility's structureNumber is passed to ContactUsRoute.
        val facility = _facilitySectionUiState.selectedFacilityFlow.value
        if (facility == null) {
            dialogUiStateFlow.showMessageDialog(
                title = { stringResource(R.string.addFacilityFirstTitle) },
                text = { stringResource(R.string.addFacilityFirstMsg) },
                confirmButtonText = { stringResource(R.string.addFacility) },
            )
        } else {
            navigate(ContactUsRoute(structureNumber = facility.structureNumber))
        }
    }

    fun onSubmitIssueClicked(): Job = viewModelScope.launch {
            // Maintenance mode
            val maintenanceModeTimeframe = maintenanceModeTimeframeFlow.first()
            // Comparing with true treats a null timeframe as no maintenance. Only an active window
            // blocks submission, while an upcoming one does not.
            if (maintenanceModeTimeframe?.maintenanceModeIsNow() == true) {
                // The end of the window is shown with a localized medium date and short time,
                // filling the two arguments of the message.
                val dateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
                val timeFormatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
                val end = maintenanceModeTimeframe.end
                dialogUiStateFlow.showMessageDialog(
                    title = { stringResource(R.string.maintenanceModeIsInProgress) },
                    text = {
                        stringResource(
                            R.string.maintenanceModeInProgressMsg,
                            end.format(dateFormatter),
                            end.format(timeFormatter),
                        )
                    },
                    confirmButtonText = { stringResource(R.string.okay) },
                )
                return@launch
            }

            // Validation Error
            val reportedByErrorMessage = _reportedBySectionUiState.getErrorMessage()
            // Sections are checked in order, and a later one is skipped once an earlier one
            // reports an error. For example, if reported-by passes and facility fails, issue
            // information is never checked and only the facility message is shown.
            val facilityErrorMessage = if (reportedByErrorMessage == null) _facilitySectionUiState.getErrorMessage() else null
            val issueInformationErrorMessage = if (facilityErrorMessage == null) _issueInformationSectionUiState.getErrorMessage() else null
            val errorMessage = reportedByErrorMessage ?: facilityErrorMessage ?: issueInformationErrorMessage
            if (errorMessage != null) {
                dialogUiStateFlow.showMessageDialog(
                    text = { errorMessage },
                )
                return@launch
            }

            // Submit Issue
            val emails = selectedContactChipsFlow.value.map { it.email }
            val selectedImages: List<ImageAttachment> = _issueInformationSectionUiState.imageAttachmentsFlow.value

            // This inner launch runs in viewModelScope rather than as a child of the outer job.
            // The Job returned by onSubmitIssueClicked can therefore complete before the issue is
            // built.
            viewModelScope.launch {
                // The reporter's name comes from preferences, not from the form, and a missing
                // name becomes an empty string.
                val reportedByName = appPrefs.userNameFlow.first().orEmpty()
                val reportedByPhone = _reportedBySectionUiState.phoneFlow.value
                val reportedByEmail = _reportedBySectionUiState.emailFlow.value

                val title = _issueInformationSectionUiState.whatIsTheIssueFlow.value
                val description = _issueInformationSectionUiState.describeTheIssueFlow.value
                val location = _issueInformationSectionUiState.whereIsTheIssueFlow.value
                // Without a facility, the structure number falls back to an empty string. Without
                // an issue type, the type id falls back to -1 and there is no expected date.
                val facilityId = _facilitySectionUiState.selectedFacilityFlow.value?.structureNumber ?: ""
                val issueType = _issueInformationSectionUiState.issueTypeFlow.value
                val issueTypeId = issueType?.issueTypeId ?: -1L
                val expectedResolutionDate = issueType?.expectedResolutionDate
                val proposedResolutionReason = _issueInformationSectionUiState.proposedResolutionReasonFlow.value
                // The requested date, if set, is turned into a date-time at the start of that day,
                // the same as the expected date below.
                val proposedResolutionDate = _issueInformationSectionUiState.proposedResolutionDateFlow.value?.atStartOfDay()
                // The program's spaceNumber goes into the issue's facilityId field, while the
                // facility's structureNumber goes into structureNumber.
                val spaceId = _facilitySectionUiState.selectedProgramFlow.value?.spaceNumber

                val issue = UnsyncedIssue(
                    reportedByName = reportedByName,
                    reportedByPhone = reportedByPhone.orEmpty(),
                    reportedByEmail = reportedByEmail.orEmpty(),
                    title = title,
                    description = description,
                    location = location,
                    notifyEmails = emails,
                    structureNumber = facilityId,
                    typeId = issueTypeId,
                    expectedCompletionDate = expectedResolutionDate?.atStartOfDay(),
                    requestedCompletionDateExplanation = proposedResolutionReason,
                    requestedCompletionDate = proposedResolutionDate,
                    facilityId = spaceId,
                )

                // Setting the container triggers the creation pipeline collected in init.
                issueCreateFlow.value = UnsyncedIssueContainer(issue, selectedImages)
            }
        }
}
