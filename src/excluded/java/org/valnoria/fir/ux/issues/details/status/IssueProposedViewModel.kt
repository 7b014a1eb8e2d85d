/*
 * Holds the edit state for an existing issue and turns it into a patch upload. startingIssueInfo
 * supplies the issue. setupLiveData then looks up its facility, selects it, loads the type and
 * priority options once, preselects the issue's current values and emits them as an EnumContainer.
 * The selected facility drives the option lists through switchMap, and collectiveImagesLiveData
 * merges server attachment ids, minus deleted ones, with local image paths. setPendingText must
 * run before createIssuePatch, whose posted IssuePatch starts the repository upload reported by
 * updateStatus.
 */
package org.valnoria.fir.ux.issues.details.status

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import javax.inject.Inject
import org.valnoria.fir.datasource.AsyncStatus
import org.valnoria.fir.datasource.database.dataenums.EnumElement
import org.valnoria.fir.datasource.database.dataenums.IssuePriorityEnum
import org.valnoria.fir.datasource.database.dataenums.IssueTypeEnum
import org.valnoria.fir.datasource.database.dataenums.NestedEnumOptions
import org.valnoria.fir.datasource.database.facility.Facility
import org.valnoria.fir.datasource.database.issue.IssueDetails
import org.valnoria.fir.datasource.repository.enums.EnumLocalSource
import org.valnoria.fir.datasource.repository.enums.EnumRepository
import org.valnoria.fir.datasource.repository.facility.FacilityRepository
import org.valnoria.fir.datasource.repository.issue.DtoIssuePatch
import org.valnoria.fir.datasource.repository.issue.IssueRepository
import org.valnoria.fir.datasource.upload.IssueUploadAction
import org.valnoria.fir.ux.issues.IssuePriorityMediatorLiveData
import org.valnoria.fir.ux.issues.create.SelectedEnumIds
import org.valnoria.fir.viewmodel.BaseViewModel
import org.valnoria.mobile.livedata.AbsentLiveData
import org.valnoria.mobile.livedata.mutableLiveData
import org.threeten.bp.LocalDate

class IssueProposedViewModel @Inject constructor(
    private val facilityRepository: FacilityRepository,
    private val enumRepository: EnumRepository,
    private val issueRepository: IssueRepository,
) : BaseViewModel() {

    /**
     * Null until startingIssueInfo is called. It feeds both setupLiveData and
     * collectiveImagesLiveData.
     */
    internal val startingIssueMutator = MutableLiveData<IssueDetails?>()
    /**
     * Starts at the current date when the view model is created.
     */
    private val _currentSelectedDateLiveData = mutableLiveData(LocalDate.now())
    /**
     * Stays empty until setPendingText is called; createIssuePatch throws without it.
     */
    private val currentTextContainerMutator = MutableLiveData<TextContainer>()
    internal val _selectedFacilityLiveData = MutableLiveData<Facility>()
    private val _selectedPriorityLiveData = MutableLiveData<NestedEnumOptions<IssuePriorityEnum>?>()
    private val _selectedIssueTypeLiveData = MutableLiveData<NestedEnumOptions<IssueTypeEnum>?>()
    /**
     * deletedServerImage mutates this same HashSet instance and re-posts it.
     */
    internal val deletedImageMutator = mutableLiveData(HashSet<Long>())
    internal val localImageMutator = mutableLiveData(listOf<String>())
    /**
     * Every value posted here starts a new repository call through updateStatus.
     */
    private val issuePatchMutator = MutableLiveData<IssuePatch>()

    val setupLiveData: LiveData<EnumContainer>
    val currentSelectedDateLiveData = _currentSelectedDateLiveData as LiveData<LocalDate>
    /**
     * A null selection maps to absent data, so the resolved element and its parents clear.
     * Otherwise the repository resolves the chosen option.
     */
    val selectedPriorityLiveData: LiveData<EnumLocalSource.SelectedEnumElement<IssuePriorityEnum>> = Transformations.switchMap(_selectedPriorityLiveData) {
        when (it) {
            null -> AbsentLiveData.create()
            else -> enumRepository.getSelectedPriorityEnum(it)
        }
    }
    val selectedIssueTypeLiveData: LiveData<EnumLocalSource.SelectedEnumElement<IssueTypeEnum>> = Transformations.switchMap(_selectedIssueTypeLiveData) {
        when (it) {
            null -> AbsentLiveData.create()
            else -> enumRepository.getSelectedTypeEnum(it)
        }
    }
    val selectedFacilityLiveData = _selectedFacilityLiveData as LiveData<Facility>
    /**
     * Feeds IssuePriorityMediatorLiveData together with the filtered priority list.
     */
    private val facilityIsIFMEnabledServiceLiveData: LiveData<Boolean> = Transformations.map(_selectedFacilityLiveData) {
        it.usesIFMEnabledServiceProvider()
    }
    /**
     * Null or empty repository results both become null, so observers never see an empty list.
     */
    private val _issuePriorityEnumOptionsLiveData: LiveData<List<NestedEnumOptions<IssuePriorityEnum>>> = Transformations.map(
        Transformations.switchMap(_selectedFacilityLiveData) {
            when (it) {
                null -> AbsentLiveData.create<List<NestedEnumOptions<IssuePriorityEnum>>>()
                else -> enumRepository.getIssuePriorities(it.serviceProviderId)
            }
        }
    ) { if (it.isNullOrEmpty()) null else it }
    val issuePriorityEnumOptionsLiveData = IssuePriorityMediatorLiveData(
        facilityIsIFMEnabledServiceLiveData,
        _issuePriorityEnumOptionsLiveData
    )
    val issueTypeEnumOptionsLiveData: LiveData<List<NestedEnumOptions<IssueTypeEnum>>> = Transformations.map(
        Transformations.switchMap(_selectedFacilityLiveData) {
            when (it) {
                null -> AbsentLiveData.create<List<NestedEnumOptions<IssueTypeEnum>>>()
                else -> enumRepository.getIssueTypes(it.serviceProviderId)
            }
        }
    ) { if (it.isNullOrEmpty()) null else it }
    /**
     * switchMap follows only the latest patch, so the status always belongs to the most recent
     * createIssuePatch call.
     */
    val updateStatus: LiveData<AsyncStatus> = Transformations.switchMap(issuePatchMutator) {
        issueRepository.createIssuePatch(it.issue, it.deletedImages, it.selectedImages)
    }
    val collectiveImagesLiveData: LiveData<List<Any>>

    init {
        // Shared by the one-shot observers below. Null means that list has not arrived yet.
        var types: List<NestedEnumOptions<IssueTypeEnum>>? = null
        var priorities: List<NestedEnumOptions<IssuePriorityEnum>>? = null
        // Loads the type and priority options for the starting issue's facility once, preselecting the issue's current values
        setupLiveData = MediatorLiveData<EnumContainer>().apply {
            // Pairs the issue's facility with the issue's starting priority and type ids. An
            // unknown facility yields null, which the observer ignores.
            val facilityWrapperSource: LiveData<FacilityWrapper> = Transformations.switchMap(startingIssueMutator) {
                when (it) {
                    null -> AbsentLiveData.create()
                    else -> Transformations.map(facilityRepository.findFacilityById(it.structureNumber)) { facility ->
                        if (facility == null) null
                        else FacilityWrapper(facility, it.priorityId, it.typeId)
                    }
                }
            }
            // This is a separate pipeline from issueTypeEnumOptionsLiveData and skips its
            // empty-to-null mapping.
            val typeSource: LiveData<List<NestedEnumOptions<IssueTypeEnum>>> = Transformations.switchMap(_selectedFacilityLiveData) {
                when (it) {
                    null -> AbsentLiveData.create()
                    else -> enumRepository.getIssueTypes(it.serviceProviderId)
                }
            }
            val prioritySource: LiveData<List<NestedEnumOptions<IssuePriorityEnum>>> = Transformations.switchMap(_selectedFacilityLiveData) {
                when (it) {
                    null -> AbsentLiveData.create()
                    else -> enumRepository.getIssuePriorities(it.serviceProviderId)
                }
            }
            // LiveData transformations run only while observed, so this setup runs only once
            // setupLiveData has an observer.
            addSource(facilityWrapperSource) { facilityWrapper ->
                if (facilityWrapper != null) {
                    // The issue's facility is adopted only if none is selected yet. Because the
                    // current value is null, setSelectedFacility also clears the type and
                    // priority.
                    if (_selectedFacilityLiveData.value == null) {
                        setSelectedFacility(facilityWrapper.facility)
                    }
                    // For a service provider id of 0, types are not loaded but recorded as an
                    // empty list, so the priority branch can still emit.
                    if (facilityWrapper.facility.serviceProviderId == 0L) {
                        types = emptyList()
                    } else {
                        addSource(typeSource) { localTypes ->
                            removeSource(typeSource)
                            types = localTypes
                            if (localTypes != null) {
                                // Type options are nested, so the starting type id is searched
                                // depth-first through children.
                                localTypes.findFirstNestedOptionOrNullRecursive { options ->
                                    options.enumId == facilityWrapper.startTypeId
                                }?.let { options ->
                                    setSelectedType(options)
                                }
                                // Emits as soon as types arrive, using an empty list if priorities
                                // have not arrived.
                                value = EnumContainer(priorities ?: emptyList(), localTypes)
                            }
                        }
                    }
                    // For IFM-enabled facilities no priorities are loaded here. priorities stays
                    // null and only the type branch emits.
                    if (!facilityWrapper.facility.usesIFMEnabledServiceProvider()) {
                        addSource(prioritySource) { localPriorities ->
                            removeSource(prioritySource)
                            priorities = localPriorities
                            // Priorities are matched only at the top level, unlike types.
                            localPriorities?.firstOrNull { options ->
                                options.enumId == facilityWrapper.startPriorityId
                            }?.let { options ->
                                setSelectedPriority(options)
                            }
                            // Example: types arrive first and the container holds types with empty
                            // priorities. When priorities arrive, the container is emitted again
                            // with both.
                            if (types != null && priorities != null) {
                                value = EnumContainer(priorities ?: emptyList(), types ?: emptyList())
                            }
                        }
                    }
                }
            }
        }
        val collectiveMediator = MediatorLiveData<List<Any>>()

        collectiveImagesLiveData = collectiveMediator.apply {
            // Each observer ignores which source fired and recomputes from the current values of
            // all three.
            fun collectiveImagesObserver() = Observer<Any> {
                val originalAttachments = startingIssueMutator.value?.attachmentIds ?: emptyList()
                val deletedImages = deletedImageMutator.value ?: HashSet()
                // Example: attachments [1, 2, 3], deleted {2} and local ["a.jpg"] give [1, 3,
                // "a.jpg"]. Ids and paths mix in one list, hence List<Any>.
                value = originalAttachments.filter { !deletedImages.contains(it) } + (localImageMutator.value ?: emptyList())
            }
            addSource(deletedImageMutator, collectiveImagesObserver())
            addSource(startingIssueMutator, collectiveImagesObserver())
            addSource(localImageMutator, collectiveImagesObserver())
        }
    }

    /**
     * Pre-order depth-first search: a parent is tested before its children and the first match
     * wins. The return inside the inline forEach leaves the whole function. An empty list gives
     * null.
     */
    private fun <T: EnumElement> List<NestedEnumOptions<T>>.findFirstNestedOptionOrNullRecursive(predicate: (NestedEnumOptions<T>) -> Boolean): NestedEnumOptions<T>? {
        forEach { options ->
            if (predicate(options)) {
                return options
            }
            if (options.children.isNotEmpty()) {
                options.children.findFirstNestedOptionOrNullRecursive(predicate)?.let { result ->
                    return result
                }
            }
        }
        return null
    }

    /**
     * True once startingIssueInfo has supplied an issue.
     */
    fun isSetup() = startingIssueMutator.value != null

    fun startingIssueInfo(issue: IssueDetails) {
        startingIssueMutator.value = issue
    }

    fun getCurrentStructureNumber() = _selectedFacilityLiveData.value?.structureNumber

    /**
     * Reads the switchMap's current value, so it stays null until selectedIssueTypeLiveData is
     * observed and resolved.
     */
    fun getSelectedTypeIds() = selectedIssueTypeLiveData.value?.let { SelectedEnumIds(it.enum.enumId, it.parents) }

    fun getSelectedPriorityIds() = selectedPriorityLiveData.value?.let { SelectedEnumIds(it.enum.enumId, it.parents) }

    /**
     * Needs both a non-empty type list from setup and a resolved type selection.
     */
    fun meetsTypeRequirement() = setupLiveData.value?.types?.isNotEmpty() == true && getSelectedTypeIds() != null

    /**
     * No selected facility gives false. An IFM-enabled facility passes only with no priority
     * resolved; any other facility needs a resolved priority id.
     */
    fun meetsPriorityRequirement(): Boolean {
        val selectedFacility = _selectedFacilityLiveData.value ?: return false
        val options = selectedPriorityLiveData.value
        return if (selectedFacility.usesIFMEnabledServiceProvider()) options == null else options?.enum?.enumId != null
    }

    fun setSelectedFacility(facility: Facility) {
        // Re-selecting an equal facility does nothing, so the selections are kept.
        if (_selectedFacilityLiveData.value != facility) {
            // Option lists are per service provider, so switching provider, or a first selection,
            // clears type and priority before the facility is posted. Moving to a facility with
            // the same provider keeps them.
            if (_selectedFacilityLiveData.value == null ||
                _selectedFacilityLiveData.value!!.serviceProviderId != facility.serviceProviderId) {
                setSelectedType(null)
                setSelectedPriority(null)
            }
            _selectedFacilityLiveData.value = facility
        }
    }

    fun setSelectedType(type: NestedEnumOptions<IssueTypeEnum>?) {
        // Posting only on change avoids re-running the repository lookup in
        // selectedIssueTypeLiveData.
        if (_selectedIssueTypeLiveData.value != type) {
            _selectedIssueTypeLiveData.value = type
        }
    }

    fun setSelectedPriority(priority: NestedEnumOptions<IssuePriorityEnum>?) {
        if (_selectedPriorityLiveData.value != priority) {
            _selectedPriorityLiveData.value = priority
        }
    }

    fun setNewDate(date: LocalDate) {
        _currentSelectedDateLiveData.value = date
    }

    fun getCurrentSelectedDate() = _currentSelectedDateLiveData.value ?: LocalDate.now()

    fun setPendingText(title: String, description: String, location: String) {
        currentTextContainerMutator.value = TextContainer(title, description, location)
    }

    fun updateLocalImages(images: List<String>) {
        localImageMutator.value = images
    }

    fun deletedServerImage(deletedImage: Long) {
        // Adds to the existing set in place and then reassigns it so observers are notified.
        val deletedImages = (deletedImageMutator.value ?: HashSet())
        deletedImages.add(deletedImage)
        deletedImageMutator.value = deletedImages
    }

    fun createIssuePatch(issue: IssueDetails, action: IssueUploadAction) {
        val textContainer = currentTextContainerMutator.value ?: throw RuntimeException("setPendingText must be called before this method")
        // A missing issueId or type becomes -1 and a missing structure number becomes an empty
        // string. priorityId may stay null.
        val dtoPatch = DtoIssuePatch(
            id = issue.id,
            issueId = issue.issueId ?: -1,
            title = textContainer.title,
            description = textContainer.description,
            resolution = issue.resolution,
            location = textContainer.location,
            notifyEmails = issue.notifyEmails,
            structureNumber = getCurrentStructureNumber() ?: "",
            priorityId = getSelectedPriorityIds()?.enumId,
            typeId = getSelectedTypeIds()?.enumId ?: -1,
            action = action
        )
        val deletedImages = deletedImageMutator.value ?: HashSet()
        val selectedImages = localImageMutator.value ?: emptyList()
        // The upload starts only if updateStatus is being observed.
        issuePatchMutator.value = IssuePatch(dtoPatch, deletedImages, selectedImages)
    }

    data class TextContainer(
        val title: String,
        val description: String,
        val location: String,
    )

    /**
     * Carries the issue's starting ids, used once to preselect options during setup.
     */
    data class FacilityWrapper(
        val facility: Facility,
        val startPriorityId: Long?,
        val startTypeId: Long?,
    )

    /**
     * Arguments handed to issueRepository.createIssuePatch.
     */
    data class IssuePatch(
        val issue: DtoIssuePatch,
        val deletedImages: HashSet<Long>,
        val selectedImages: List<String>
    )

    /**
     * Emitted by setupLiveData; either list may be empty.
     */
    data class EnumContainer(
        val priority: List<NestedEnumOptions<IssuePriorityEnum>>,
        val types: List<NestedEnumOptions<IssueTypeEnum>>
    )
}
