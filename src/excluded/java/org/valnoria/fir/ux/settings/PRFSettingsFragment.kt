/*
 * Shows PfrReviewSetting toggles keyed by stake unit number, lets the user change them, and saves
 * only the changed ones through PfrViewModel. loadData records each load in originalMap, which is
 * the baseline that hasChanges and save compare against the adapter's current selections. Save
 * progress from saveStateLiveData drives one shared dialog slot. A running save shows a progress
 * dialog, success offers to leave the screen, and an error offers a reload. Both swipe-to-refresh
 * and the error dialog call forceRefresh.
 */
package org.valnoria.fir.ux.settings

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.util.HashMap
import java.util.LinkedHashMap
import javax.inject.Inject
import org.valnoria.fir.R
import org.valnoria.fir.analytics.Analytics
import org.valnoria.fir.datasource.AsyncStatus
import org.valnoria.fir.datasource.database.user.PfrReviewSetting
import org.valnoria.fir.datasource.webservice.ResourceInterface
import org.valnoria.fir.inject.Injector
import org.valnoria.fir.ui.fragment.createLifecycleDialog
import org.valnoria.fir.ui.util.applyGlobalStyle
import org.valnoria.fir.ui.widget.LifecycleMaterialDialog

class PRFSettingsFragment : NetworkSettingsFragment(), ResourceInterface<List<PfrReviewSetting>> {

    @Inject
    lateinit var analytics: Analytics

    private var updateDialog: LifecycleMaterialDialog? = null
    override val activityTitle: String
        get() = getString(R.string.enable_pfr_review)

    init {
        Injector.get().inject(this)
    }

    override val layoutResourceId: Int
        get() = R.layout.fragment_settings_prf

    override val refreshLayout: Lazy<SwipeRefreshLayout> = lazy {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
    }

    /**
     * Enabled flags from the last load, keyed by stake unit number; loadData refills it, and
     * hasChanges and save read it.
     */
    private val originalMap = HashMap<Long, Boolean>()

    private val pfrAdapter: PfrAdapter by lazy {
        PfrAdapter().apply {
            // Any toggle in the list triggers updateSaveUI; both callback arguments are ignored.
            onSelectionChanged = { _, _ ->
                updateSaveUI()
            }
        }
    }

    internal val pfrViewModel: PfrViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(PfrViewModel::class.java) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupAdapter()

        // Null emissions are skipped, and observing with viewLifecycleOwner ties the subscription
        // to the fragment's view.
        pfrViewModel.pfrSettings.observe(viewLifecycleOwner,
            Observer { pfrSettings ->
                if (pfrSettings != null) {
                    parseObserver(pfrSettings)
                }
            })

        pfrViewModel.saveStateLiveData.observe(viewLifecycleOwner,
            Observer{ status ->
                if (status != null) {
                    // Success, Running and Error each open their own dialog, which replaces any
                    // dialog already open.
                    when (status) {
                        AsyncStatus.Success -> {
                            displayFinishDialog()
                        }
                        AsyncStatus.Running -> {
                            displayUpdateDialog()
                        }
                        is AsyncStatus.Error -> {
                            displayErrorDialog()
                        }
                    }
                } })

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).applyGlobalStyle()

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            pfrViewModel.forceRefresh()
        }

    }

    override fun onResume() {
        super.onResume()
        analytics.postScreen("Settings PFR Review")
    }

    override fun hasChanges(): Boolean {
        val currentMap = pfrAdapter.getSelectedElements()
        // An empty selection map counts as unchanged; otherwise a key missing from originalMap
        // compares against null and so counts as a change.
        return if (currentMap.isEmpty()) {
            false
        } else {
            currentMap.any { entry ->
                entry.value != originalMap[entry.key]
            }
        }
    }

    override fun save() {
        // Only send the settings that differ from the loaded ones
        val map = LinkedHashMap<Long, Boolean>()
        for ((key, value) in pfrAdapter.getSelectedElements()) {
            // Example: originalMap {1=true, 2=false} with selections {1=true, 2=true} sends only
            // {2=true}; LinkedHashMap keeps the adapter's iteration order.
            if (originalMap[key] != value) {
                map[key] = value
            }
        }
        pfrViewModel.savePfrSettingsMap(map)
    }

    private fun displayUpdateDialog() {
        // Dismissing first keeps only one dialog on screen, since updateDialog holds only the
        // latest one.
        updateDialog?.dismiss()

        updateDialog = createLifecycleDialog(this) {
            content(R.string.updating)
            progress(true, 100)
            cancelable(false)
        }
        updateDialog?.show(this)
    }

    private fun displayFinishDialog() {
        updateDialog?.dismiss()
        updateDialog = createLifecycleDialog(this) {
            title(R.string.success)
            content(R.string.pfr_update_success)
            positiveColorRes(R.color.accent)
            positiveText(R.string.ok)
            // Confirming success leaves through the activity's back handling; nothing happens if
            // the fragment is detached.
            onPositive { _, _ ->
                this@PRFSettingsFragment.activity?.onBackPressed()
            }
        }
        updateDialog?.show(this)
    }

    private fun displayErrorDialog() {
        updateDialog?.dismiss()
        updateDialog = createLifecycleDialog(this) {
            title(R.string.error)
            content(R.string.pfr_update_error)
            positiveColorRes(R.color.accent)
            positiveText(R.string.ok)
            // OK after a failed save calls forceRefresh instead of retrying the save.
            onPositive { _, _ ->
                pfrViewModel.forceRefresh()
            }
        }
        updateDialog?.show(this)
    }

    override fun loadData(issue: List<PfrReviewSetting>?,
                          showEmpty: Boolean,
                          showError: Boolean) {
        // Clearing first drops stakes that are absent from the new list, and duplicate stake
        // numbers keep the last value. A null list leaves the baseline empty and gives the adapter
        // an empty list. The adapter receives this same map instance.
        originalMap.clear()
        issue?.forEach {
            originalMap[it.stakeUnitNumber] = it.enabled
        }
        pfrAdapter.setData(issue ?: emptyList(), originalMap)
    }

    private fun setupAdapter() {
        requireView().findViewById<RecyclerView>(R.id.prfSettingRecycler).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.prfSettingRecycler).adapter = pfrAdapter
    }

}
