/*
 * Holds the state of an issue-creation form and turns it into repository lookups and a final
 * create request. The selected facility drives everything else. Its service provider id is used to
 * load the priority and type option lists, and its IFM flag decides whether a priority is allowed
 * at all. Each chosen option is resolved by the repository into a selected element, and those
 * elements supply the ids read by the requirement checks and by createUnsyncedIssue. The derived
 * LiveData only recompute while observed, so synchronous value reads return null if nothing is
 * observing them.
 */
package org.valnoria.fir.ux.issues.create.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import javax.inject.Inject
import org.valnoria.fir.datasource.AsyncStatus
import org.valnoria.fir.datasource.database.dataenums.IssuePriorityEnum
import org.valnoria.fir.datasource.database.dataenums.IssueTypeEnum
import org.valnoria.fir.datasource.database.dataenums.NestedEnumOptions
import org.valnoria.fir.datasource.database.facility.Facility
import org.valnoria.fir.datasource.repository.enums.EnumLocalSource.SelectedEnumElement
import org.valnoria.fir.datasource.repository.enums.EnumRepository
import org.valnoria.fir.datasource.repository.issue.DtoUnsyncedIssue
import org.valnoria.fir.datasource.repository.issue.IssueRepository
import org.valnoria.fir.ux.issues.IssuePriorityMediatorLiveData
import org.valnoria.fir.ux.issues.create.SelectedEnumIds
import org.valnoria.fir.viewmodel.BaseViewModel
import org.valnoria.mobile.livedata.AbsentLiveData

class IssueCreateViewModel @Inject constructor(
        enumRepository: EnumRepository,
        private val issueRepository: IssueRepository) : BaseViewModel() {

    private val _selectedFacilityLiveData: MutableLiveData<Facility> = MutableLiveData()

    val selectedFacilityLiveData: LiveData<Facility> = _selectedFacilityLiveData

    private val _selectedIssuePriorityEnumLiveData: MutableLiveData<NestedEnumOptions<IssuePriorityEnum>?> = MutableLiveData()

    /**
     * Each new option replaces the previous repository source. A null option switches to
     * AbsentLiveData instead of querying.
     */
    val selectedPriorityLiveData: LiveData<SelectedEnumElement<IssuePriorityEnum>?> = _selectedIssuePriorityEnumLiveData.switchMap { nestedEnumOptions ->
        if (nestedEnumOptions == null) {
            AbsentLiveData.create()
        } else {
            enumRepository.getSelectedPriorityEnum(nestedEnumOptions)
        }
    }

    private val _selectedIssueTypeEnumLiveData: MutableLiveData<NestedEnumOptions<IssueTypeEnum>?> = MutableLiveData()

    val selectedIssueTypeLiveData: LiveData<SelectedEnumElement<IssueTypeEnum>?> = _selectedIssueTypeEnumLiveData.switchMap { nestedEnumOptions ->
        if (nestedEnumOptions == null) {
            AbsentLiveData.create()
        } else {
            enumRepository.getSelectedTypeEnum(nestedEnumOptions)
        }
    }

    private val _issueCreateLiveData: MutableLiveData<UnsyncedIssueContainer> = MutableLiveData()

    /**
     * Every container posted by createUnsyncedIssue starts a new repository create call. The
     * switchMap drops the earlier call's source, so the status follows only the latest submission.
     */
    val issueCreationStatusLiveData: LiveData<AsyncStatus> = _issueCreateLiveData.switchMap { container ->
        issueRepository.createUnsyncedIssue(container.issue, container.selectedImages)
    }

    private val facilityIsIFMEnabledServiceLiveData: LiveData<Boolean> = Transformations.map(_selectedFacilityLiveData) {
        it.usesIFMEnabledServiceProvider()
    }

    /**
     * The facility null check covers an empty holder. The map step turns an empty list into null,
     * so "no options" and "not loaded" look the same to consumers.
     */
    private val _issuePriorityEnumOptionsLiveData: LiveData<List<NestedEnumOptions<IssuePriorityEnum>>?> = _selectedFacilityLiveData.switchMap { facility ->
        if (facility == null) {
            AbsentLiveData.create()
        } else {
            enumRepository.getIssuePriorities(facility.serviceProviderId)
        }
    }.map {
        if (it == null || it.isEmpty()) null
        else it
    }

    /**
     * Pairs the facility's IFM flag with the priority options for the screen.
     */
    val issuePriorityEnumOptionsLiveData = IssuePriorityMediatorLiveData(facilityIsIFMEnabledServiceLiveData, _issuePriorityEnumOptionsLiveData)

    val issueTypeEnumOptionsLiveData: LiveData<List<NestedEnumOptions<IssueTypeEnum>>?> = _selectedFacilityLiveData.switchMap { facility ->
        if (facility == null) {
            AbsentLiveData.create()
        } else {
            enumRepository.getIssueTypes(facility.serviceProviderId)
        }
    }.map {
        if (it == null || it.isEmpty()) null
        else it
    }

    fun getCurrentStructureNumber(): String? {
        return _selectedFacilityLiveData.value?.structureNumber
    }

    fun getSelectedTypeIds(): SelectedEnumIds? {
        return selectedIssueTypeLiveData.value?.let { SelectedEnumIds(it.enum.enumId, it.parents) }
    }

    fun getSelectedPriorityIds(): SelectedEnumIds? {
        return selectedPriorityLiveData.value?.let { SelectedEnumIds(it.enum.enumId, it.parents) }
    }

    /**
     * Fails when no type options exist or the selected type has not resolved to an element with an
     * id.
     */
    fun meetsTypeRequirement(): Boolean {
        return (issueTypeEnumOptionsLiveData.value?.isNotEmpty() == true) && getSelectedTypeIds()?.enumId != null
    }

    /**
     * IFM-enabled facilities pass only when no priority is selected. Other facilities need a
     * resolved priority id, and with no facility at all the result is false.
     */
    fun meetsPriorityRequirement(): Boolean {
        return selectedFacilityLiveData.value?.let { facility ->
            if (facility.usesIFMEnabledServiceProvider()) {
                selectedPriorityLiveData.value == null
            } else {
                selectedPriorityLiveData.value?.enum?.enumId != null
            }
        } ?: false
    }

    /**
     * Selecting an equal facility does nothing. Type and priority are cleared only when the
     * provider changes, because options are keyed by serviceProviderId. For example, moving
     * between two facilities of provider 5 keeps the selections, while moving to provider 7 clears
     * them.
     */
    fun setSelectedFacility(facility: Facility) {
        if (facility != _selectedFacilityLiveData.value) {
            if (_selectedFacilityLiveData.value?.serviceProviderId != facility.serviceProviderId) {
                setSelectedType(null)
                setSelectedPriority(null)
            }
            _selectedFacilityLiveData.value = facility
        }
    }

    /**
     * The equality guard stops an identical selection from restarting the repository lookup in
     * selectedIssueTypeLiveData.
     */
    fun setSelectedType(type: NestedEnumOptions<IssueTypeEnum>?) {
        if (type != _selectedIssueTypeEnumLiveData.value) {
            _selectedIssueTypeEnumLiveData.value = type
        }
    }

    fun setSelectedPriority(priority: NestedEnumOptions<IssuePriorityEnum>?) {
        if (priority != _selectedIssuePriorityEnumLiveData.value) {
            _selectedIssuePriorityEnumLiveData.value = priority
        }
    }

    /**
     * Mutates the passed DTO in place. With no facility the structure number becomes empty, with
     * no resolved type typeId becomes -1, and priorityId may stay null. All three reads depend on
     * the selection LiveData being observed.
     */
    fun createUnsyncedIssue(issue: DtoUnsyncedIssue, selectedImages: List<String>) {
        with(_issueCreateLiveData) {
            issue.apply {
                structureNumber = getCurrentStructureNumber() ?: ""
                typeId = getSelectedTypeIds()?.enumId ?: -1L
                priorityId = getSelectedPriorityIds()?.enumId
            }
            value = UnsyncedIssueContainer(issue, selectedImages)
        }
    }

    /**
     * Bundles the issue and its image paths into one value so a single switchMap can start
     * creation.
     */
    data class UnsyncedIssueContainer(val issue: DtoUnsyncedIssue, val selectedImages: List<String>)
}
