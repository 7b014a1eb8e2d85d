/*
 * Holds the issue list's filter state in separate LiveData fields and merges it into one
 * IssueQuery, exposed as queryUpdated. Each setter writes one field, and every change to a watched
 * field makes LockingWatcherLiveData rebuild the query through getCurrentQuery. clearQuery instead
 * resets several fields under a lock, so the rebuilt query is checked only once at the end.
 * Status, priority and structure selections are also mapped through the repositories into LiveData
 * for display, and reloadMutator drives loading of the full status and priority lists.
 * Initializers run in declaration order, so the filter fields exist before queryUpdated subscribes
 * to them.
 */
package org.valnoria.fir.ux.issues.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.switchMap
import javax.inject.Inject
import org.valnoria.fir.datasource.database.dataenums.IssuePriorityEnum
import org.valnoria.fir.datasource.database.dataenums.IssueStatusEnum
import org.valnoria.fir.datasource.database.dataenums.NestedEnumOptions
import org.valnoria.fir.datasource.repository.enums.EnumLocalSource
import org.valnoria.fir.datasource.repository.enums.EnumRepository
import org.valnoria.fir.datasource.repository.facility.FacilityRepository
import org.valnoria.fir.datasource.repository.issue.IssueFilterType
import org.valnoria.fir.datasource.repository.issue.IssueQuery
import org.valnoria.fir.prefs.UserPrefs
import org.valnoria.fir.util.immutable
import org.valnoria.fir.util.noUpdateSet
import org.valnoria.fir.viewmodel.BaseViewModel
import org.valnoria.mobile.livedata.AbsentLiveData
import org.valnoria.mobile.livedata.mutableLiveData
import org.valnoria.mobile.livedata.touch

class FilterViewModel @Inject constructor(
        enumRepository: EnumRepository,
        facilityRepository: FacilityRepository,
        private val userPrefs: UserPrefs
) : BaseViewModel() {

    /**
     * Drives statusEnumLiveData and priorityEnumLiveData; their switchMaps call the repository
     * again for each value this field delivers.
     */
    private val reloadMutator = mutableLiveData(false)

    private val closeUiEventMutator = mutableLiveData(false)
    private val currentStatusEnum = mutableLiveData<NestedEnumOptions<IssueStatusEnum>?>(null)
    private val currentPriorityEnum = mutableLiveData<NestedEnumOptions<IssuePriorityEnum>?>(null)
    private val filterOnUser = mutableLiveData(false)
    private val currentStructureNumbers = mutableLiveData(listOf<String>())
    private val currentTitleQuery = MutableLiveData<String?>()
    private val currentSortSelection = mutableLiveData<IssueFilterType>(IssueFilterType.NewestFirst)

    val closeUiEventLiveData = closeUiEventMutator.immutable()

    /**
     * Maps structure numbers to facility names. A null list, or a null result from
     * findFacilityNames, yields AbsentLiveData instead.
     */
    val currentFacilities: LiveData<List<String>> = Transformations.switchMap(currentStructureNumbers) { structureNumbers ->
        structureNumbers?.let {
            facilityRepository.findFacilityNames(it) ?: AbsentLiveData.create()
        } ?: AbsentLiveData.create()
    }

    val selectedStatusLiveData: LiveData<EnumLocalSource.SelectedEnumElement<IssueStatusEnum>?> = currentStatusEnum.switchMap {
        it?.let { enumRepository.getSelectedStatusEnum(it) } ?: AbsentLiveData.create()
    }

    val selectedPriorityLiveData: LiveData<EnumLocalSource.SelectedEnumElement<IssuePriorityEnum>?> = currentPriorityEnum.switchMap {
        it?.let { enumRepository.getSelectedPriorityEnum(it) } ?: AbsentLiveData.create()
    }

    init {
        currentStatusEnum.touch()

        currentPriorityEnum.touch()

        currentStructureNumbers.touch()

        filterOnUser.touch()

        currentSortSelection.touch()
    }

    /**
     * Structure numbers are not a direct source here. Their changes reach the query through
     * currentFacilities once the facility names arrive, and getCurrentQuery then reads
     * currentStructureNumbers directly.
     */
    val queryUpdated = LockingWatcherLiveData(::getCurrentQuery,
            currentStatusEnum, filterOnUser, currentPriorityEnum, currentFacilities, currentTitleQuery, currentSortSelection)

    init {
        reloadMutator.touch()
    }

    val selectedSortLiveData = currentSortSelection.immutable()

    val filterOnUserLiveData = filterOnUser.immutable()

    // -1 stands for a missing id
    val statusEnumLiveData = Transformations.switchMap(reloadMutator) { enumRepository.getIssueStatuses(-1L) }

    val priorityEnumLiveData = Transformations.switchMap(reloadMutator) { enumRepository.getIssuePriorities(-1L) }

    fun getCurrentStructureNumbers(): List<String> = currentStructureNumbers.value ?: emptyList()

    val currentStatus: EnumLocalSource.SelectedEnumElement<IssueStatusEnum>?
        get() = selectedStatusLiveData.value

    val currentPriority: EnumLocalSource.SelectedEnumElement<IssuePriorityEnum>?
        get() = selectedPriorityLiveData.value

    /**
     * Falls back to NewestFirst, the same default getCurrentQuery uses, while queryUpdated has no
     * value yet.
     */
    val headerFilter: IssueFilterType
        get() = queryUpdated.value?.sortPriority ?: IssueFilterType.NewestFirst

    /**
     * An empty structure list becomes null, so an empty list and no selection give the same query.
     * A null filterOnUser counts as false, and the closed-issue limits are read from UserPrefs on
     * each call.
     */
    private fun getCurrentQuery(): IssueQuery = IssueQuery(
            sortPriority = currentSortSelection.value ?: IssueFilterType.NewestFirst,
            closedIssueDayLimit = userPrefs.closedIssueDayLimit,
            closedIssueStatusId = userPrefs.closedIssueStatusId,
            query = currentTitleQuery.value,
            structureNumbers = currentStructureNumbers.value?.takeIf { it.isNotEmpty() },
            statusEnumOptions = currentStatusEnum.value,
            priorityEnumOptions = currentPriorityEnum.value,
            myIssues = filterOnUser.value ?: false
    )

    fun setCurrentStatus(value: NestedEnumOptions<IssueStatusEnum>?) {
        currentStatusEnum.noUpdateSet(value)
    }

    fun setCurrentPriority(value: NestedEnumOptions<IssuePriorityEnum>?) {
        currentPriorityEnum.noUpdateSet(value)
    }

    fun setCurrentSort(value: IssueFilterType) {
        currentSortSelection.noUpdateSet(value)
    }

    /**
     * An empty list is written only when the current list is non-empty. So
     * setStructureNumbers(emptyList()) on an empty or null list emits nothing and does not restart
     * the facility lookup.
     */
    fun setStructureNumbers(structureNumbers: List<String>) {
        if (structureNumbers.isNotEmpty()) {
            this.currentStructureNumbers.value = structureNumbers
        } else if (this.currentStructureNumbers.value?.isNotEmpty() == true) {
            this.currentStructureNumbers.value = listOf()
        }
    }

    fun setFilterOnUser(value: Boolean) {
        this.filterOnUser.noUpdateSet(value)
    }

    /**
     * Blank input is stored as null, so "  " becomes null and getCurrentQuery sends no title text.
     */
    fun setTitleQuery(value: String) {
        currentTitleQuery.noUpdateSet(value.ifBlank { null })
    }

    fun closeUi() {
        closeUiEventMutator.value = true
    }

    /**
     * Resets status, priority, structure numbers, user filter and sort while the watcher is
     * locked; then update emits once, and only if the resulting query differs. The title query is
     * left as it is. The null and emptiness checks skip writes to fields that are already at their
     * reset value.
     */
    fun clearQuery() {
        queryUpdated.lockedUpdate {
            if (currentStatusEnum.value != null) currentStatusEnum.value = null
            if (currentPriorityEnum.value != null) currentPriorityEnum.value = null
            if (currentStructureNumbers.value?.isNotEmpty() == true) currentStructureNumbers.value = listOf()
            filterOnUser.value = false
            currentSortSelection.value = IssueFilterType.NewestFirst
        }
    }

    /**
     * Recomputes its value from [updated] whenever one of the sources changes, unless it is locked.
     */
    class LockingWatcherLiveData<T>(private val updated: () -> T, vararg sources: LiveData<*>) : MediatorLiveData<T>() {

        /**
         * Starts true so that any source callback arriving before init finishes is ignored; init
         * then unlocks and computes the first value itself.
         */
        private var locked:Boolean = true

        init {
            sources.forEach { source ->
                addSource(source, Observer<Any?> {
                    // A source change assigns the new value without checking it, unlike update,
                    // which skips values equal to the current one.
                    if (!locked) value = updated()
                })
            }
            locked = false
            update()
        }

        fun update() {
            val newValue = updated()
            if (value != newValue) value = newValue
        }

        fun lock() {
            locked = true
        }

        fun unlock() {
            locked = false
        }

        /**
         * Changes made inside block are not passed on one by one; a single update follows the
         * unlock. For example, clearing three fields gives at most one emission instead of three.
         */
        fun lockedUpdate(block: () -> Unit) {
            lock()
            block()
            unlock()
            update()
        }
    }
}
