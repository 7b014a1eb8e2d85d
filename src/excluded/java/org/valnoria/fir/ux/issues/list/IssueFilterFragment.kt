/*
 * Shows a filter panel for the issue list, where the user picks facility, reporter, status,
 * priority and sort order, and writes each choice into a FilterViewModel shared at activity scope.
 * Data goes one way: a click opens a sheet or dialog, its callback calls a setter on the view
 * model, and the view model's LiveData streams then update the selector labels. onViewCreated
 * calls initViewModel and then setupViews once the view exists, because both look up widgets
 * through requireView. Facility selection first checks the location permission, then launches a
 * map activity with request code 1303.
 */
package org.valnoria.fir.ux.issues.list

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.afollestad.materialdialogs.MaterialDialog
import javax.inject.Inject
import org.valnoria.fir.R
import org.valnoria.fir.analytics.Analytics
import org.valnoria.fir.datasource.database.dataenums.IssuePriorityEnum
import org.valnoria.fir.datasource.database.dataenums.IssueStatusEnum
import org.valnoria.fir.datasource.database.dataenums.NestedEnumOptions
import org.valnoria.fir.datasource.repository.issue.IssueFilterType
import org.valnoria.fir.inject.Injector
import org.valnoria.fir.ui.widget.SingleItemSelector
import org.valnoria.fir.ui.widget.SingleSelectSheet
import org.valnoria.fir.util.askPermission
import org.valnoria.fir.ux.facility.FacilityMapActivity
import org.valnoria.fir.ux.issues.create.dialog.NestedEnumDialog
import org.valnoria.mobile.resources.util.LdsDrawableUtil
import org.valnoria.mobile.ui.ext.setVisible
import org.valnoria.mobile.ui.fragment.LiveDataObserverFragment

class IssueFilterFragment : LiveDataObserverFragment() {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Injection runs in the constructor, before any lifecycle callback, so analytics and
     * viewModelFactory are set before onViewCreated or onResume read them.
     */
    init {
        Injector.get().inject(this)
    }

    /**
     * Lazy, so requireContext is only called on first use in setupViews, when the fragment is
     * attached.
     */
    private val whiteColor: Int by lazy { ContextCompat.getColor(requireContext(), R.color.white) }

    /**
     * Scoped to requireActivity(), so this fragment and any other activity-scoped caller of the
     * same class get one instance, and filter state outlives a recreated fragment view.
     */
    private val filterViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(FilterViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_issue_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // Posted on every resume, so coming back from the map activity logs the screen again.
        analytics.postScreen("Filter Issues")
    }

    private fun initViewModel() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed. Null
        // lists become empty lists, which hide the priority and status selectors and show the
        // "all" label for facilities.
        filterViewModel.priorityEnumLiveData.observe(viewLifecycleOwner, Observer { priorityList -> setPriorityData(priorityList ?: listOf()) })
        filterViewModel.statusEnumLiveData.observe(viewLifecycleOwner, Observer { statusList -> setStatusData(statusList ?: listOf()) })
        filterViewModel.currentFacilities.observe(viewLifecycleOwner, Observer { facilitiesList -> setFacilityData(facilitiesList ?: listOf()) })
        filterViewModel.filterOnUserLiveData.observe(viewLifecycleOwner, Observer { isFilterOnUser ->
            context?.apply {
                // Both null and false show the "all" label; only true shows "mine".
                requireView().findViewById<SingleItemSelector>(R.id.userSingleItemSelector).setSelectionText(getString(
                        if (isFilterOnUser == true) R.string.mine else R.string.all))
            }
        })
        filterViewModel.selectedStatusLiveData.observe(viewLifecycleOwner, Observer { selectedStatus ->
            context?.apply {
                // A null selection, or one without an enum, falls back to the "all" label.
                requireView().findViewById<SingleItemSelector>(R.id.statusSingleItemSelector).setSelectionText(
                        selectedStatus?.enum?.text ?: getString(R.string.all))
            }
        })
        filterViewModel.selectedSortLiveData.observe(viewLifecycleOwner, Observer { filterType ->
            context?.apply {
                // Unlike the other selectors, a null sort passes null text, with no "all"
                // fallback.
                requireView().findViewById<SingleItemSelector>(R.id.sortSingleItemSelector).setSelectionText(
                        filterType?.let { getString(filterType.localizedDescription) })
            }
        })
        filterViewModel.selectedPriorityLiveData.observe(viewLifecycleOwner, Observer { selectedPriority ->
            context?.apply {
                requireView().findViewById<SingleItemSelector>(R.id.prioritySingleItemSelector).setSelectionText(
                        selectedPriority?.enum?.text ?: getString(R.string.all))
            }
        })
    }

    private fun setupViews() {
        // consume touches so they don't pass through to the views below
        requireView().findViewById<ConstraintLayout>(R.id.endDrawerContent).setOnTouchListener { _, _ -> true }
        // The navigation icon is tinted white to match the toolbar.
        requireView().findViewById<Toolbar>(R.id.filterToolbar).apply {
            navigationIcon = LdsDrawableUtil.tintDrawable(navigationIcon, whiteColor)
        }
        requireView().findViewById<Toolbar>(R.id.filterToolbar).inflateMenu(R.menu.filter_menu)
        requireView().findViewById<Toolbar>(R.id.filterToolbar).setNavigationOnClickListener {
            // close panel
            filterViewModel.closeUi()
        }
        // Returning true marks the reset item as handled; any other id returns false so the event
        // is not consumed here.
        requireView().findViewById<Toolbar>(R.id.filterToolbar).setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_item_reset -> {
                    filterViewModel.clearQuery()
                    return@setOnMenuItemClickListener true
                }
            }
            false
        }
        requireView().findViewById<SingleItemSelector>(R.id.facilitySingleItemSelector).setOnClickListener { startFacilitySelect() }
        // Runs after inflateMenu above, so the menu items exist when their icons are tinted.
        requireView().findViewById<Toolbar>(R.id.filterToolbar).apply {
            LdsDrawableUtil.tintAllMenuIcons(menu, whiteColor)
        }
        // Sort and reporter options are fixed lists in the companion, so their listeners are set
        // once here; priority and status listeners are set when their data arrives.
        setSortData()
        setReporterData()
    }

    private fun startFacilitySelect() {
        // Does nothing if the fragment is no longer attached to an activity.
        activity?.also { activity ->
            val intent = FacilityMapActivity.intentOptions.run {
                Intent(activity, FacilityMapActivity::class.java).apply {
                    setMultiSelectMode(this, true)
                    // The current structure numbers are spread as varargs, so the map activity
                    // receives the selection already in force.
                    setStructureNumbers(this, *filterViewModel.getCurrentStructureNumbers().toTypedArray())
                }
            }

            // The first lambda gets the permission and request code and shows an explanation: OK
            // requests the permission through this fragment, so the result reaches
            // onRequestPermissionsResult; "continue anyway" opens the map without it.
            activity.askPermission(Manifest.permission.ACCESS_FINE_LOCATION, 1203, { permission, requestCode ->
                MaterialDialog.Builder(activity)
                        .content(R.string.permission_location_details)
                        .positiveText(R.string.ok)
                        .negativeText(R.string.continue_anyway)
                        .onNegative { _, _ -> activity.startActivityForResult(intent, 1303) }
                        .onPositive { _, _ -> requestPermissions(arrayOf(permission), requestCode) }
                        .show()
            }) {
                // Started on the activity, not the fragment, so the 1303 result goes to the
                // activity's onActivityResult.
                activity.startActivityForResult(intent, 1303)
            }
        }
    }

    private fun setFacilityData(facilities: List<String>) {
        context?.apply {
            // An empty list shows "all"; otherwise joinToString uses its default ", " separator,
            // so ["A12", "B7"] shows "A12, B7".
            requireView().findViewById<SingleItemSelector>(R.id.facilitySingleItemSelector).setSelectionText(
                    if (facilities.isEmpty()) getString(R.string.all)
                    else facilities.joinToString())
        }
    }

    private fun setSortData() {
        requireView().findViewById<SingleItemSelector>(R.id.sortSingleItemSelector).setOnClickListener {
            context?.apply {
                // Each IssueFilterType is labelled by its localizedDescription string, and the
                // chosen one goes to setCurrentSort.
                SingleSelectSheet(this, SORT_LIST) { getString(it.localizedDescription) }
                        .setToolbarTitle(R.string.set_priority)
                        .setOnSelectedListener { filterViewModel.setCurrentSort(it) }
                        .show(analytics, "Filter Issues Sort")
            }
        }
    }

    private fun setReporterData() {
        requireView().findViewById<SingleItemSelector>(R.id.userSingleItemSelector).setOnClickListener {
            context?.apply {
                // MY_ISSUES_LIST puts false first, so "all" is listed above "mine"; the chosen
                // Boolean goes straight to setFilterOnUser.
                SingleSelectSheet(this, MY_ISSUES_LIST) { getString(if (it) R.string.mine else R.string.all) }
                        .setToolbarTitle(R.string.set_issue_reporter)
                        .setOnSelectedListener { filterViewModel.setFilterOnUser(it) }
                        .show()
            }
        }
    }

    private fun setPriorityData(priorityList: List<NestedEnumOptions<IssuePriorityEnum>>) {
        // The selector is hidden while no priority options exist. The click listener is set again
        // on each emission, so it always captures the latest list.
        requireView().findViewById<SingleItemSelector>(R.id.prioritySingleItemSelector).setVisible(priorityList.isNotEmpty())
        requireView().findViewById<SingleItemSelector>(R.id.prioritySingleItemSelector).setOnClickListener {
            context?.apply {
                // The dialog gets the id and parents of the current priority, both null when no
                // priority is set.
                NestedEnumDialog(
                        this,
                        filterViewModel.currentPriority?.enum?.enumId,
                        filterViewModel.currentPriority?.parents
                )
                        .setEnumData(priorityList)
                        .setToolbarTitle(R.string.set_priority)
                        .setOnSelectedListener { filterViewModel.setCurrentPriority(it) }
                        .enableAllElement { filterViewModel.setCurrentPriority(null) }
                        .show(analytics, "Filter Issues Priority")
            }
        }
    }

    private fun setStatusData(statusList: List<NestedEnumOptions<IssueStatusEnum>>) {
        // Same pattern as priority: hidden while empty, listener set again with each new list.
        requireView().findViewById<SingleItemSelector>(R.id.statusSingleItemSelector).setVisible(statusList.isNotEmpty())
        requireView().findViewById<SingleItemSelector>(R.id.statusSingleItemSelector).setOnClickListener {
            context?.apply {
                NestedEnumDialog(
                        this,
                        filterViewModel.currentStatus?.enum?.enumId,
                        filterViewModel.currentStatus?.parents
                )
                        .setEnumData(statusList)
                        .setToolbarTitle(R.string.set_status)
                        .setOnSelectedListener { filterViewModel.setCurrentStatus(it) }
                        .enableAllElement { filterViewModel.setCurrentStatus(null) }
                        .show(analytics, "Filter Issues Status")
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults can be empty when the request is cancelled, so it is checked before
        // indexing. A grant for code 1203 calls startFacilitySelect again, which repeats the
        // permission check before opening the map.
        if (requestCode == 1203 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startFacilitySelect()
        }
    }

    companion object {
        /**
         * Sets the order in which sort options appear in the sheet.
         */
        val SORT_LIST: List<IssueFilterType> = listOf(IssueFilterType.NewestFirst, IssueFilterType.NewestLast, IssueFilterType.PriorityDesending, IssueFilterType.PriorityAscending)
        /**
         * The values passed to setFilterOnUser: false means all issues, true means only the user's
         * own.
         */
        val MY_ISSUES_LIST: List<Boolean> = listOf(false, true)
    }
}
