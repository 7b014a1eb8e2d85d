/*
 * Shows eight notification toggles filled from the stored user preferences, reports whether any
 * toggle differs from them, and sends the full set to a view model when saved. Two view model
 * statuses drive the screen. The reload status controls the swipe-refresh spinner and refills the
 * toggles when a reload ends. The update status shows a blocking progress dialog, then a success
 * or error dialog. All wiring happens in onActivityCreated, and the toggles are filled last.
 */
package org.valnoria.fir.ux.settings

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_settings_notifications.*
import kotlinx.android.synthetic.main.fragment_settings_notifications.view.*
import org.valnoria.fir.R
import org.valnoria.fir.analytics.Analytics
import org.valnoria.fir.datasource.AsyncStatus
import org.valnoria.fir.datasource.webservice.dto.DtoNotificationSettings
import org.valnoria.fir.inject.Injector
import org.valnoria.fir.prefs.UserPrefs
import org.valnoria.fir.ui.fragment.createLifecycleDialog
import org.valnoria.fir.ui.util.applyGlobalStyle
import org.valnoria.fir.ui.widget.TogglePreferenceView

class NotificationSettingsFragment : NetworkSettingsFragment() {
    override val layoutResourceId = R.layout.fragment_settings_notifications

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var userPrefs: UserPrefs

    /**
     * Created on first access, which first happens in onActivityCreated, after the init block has
     * run injection.
     */
    internal val notificationViewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(NotificationViewModel::class.java) }

    /**
     * Injecting at construction means analytics and userPrefs are set before any lifecycle
     * callback reads them.
     */
    init {
        Injector.get().inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Both a finished and a failed reload stop the spinner and refill every toggle from
        // userPrefs, which throws away unsaved edits.
        notificationViewModel.reloadStatus.observe(viewLifecycleOwner, Observer {
            when (it) {
                AsyncStatus.Success -> {
                    view!!.swipeRefreshLayout.isRefreshing = false
                    loadData()
                }
                is AsyncStatus.Error -> {
                    view!!.swipeRefreshLayout.isRefreshing = false
                    loadData()
                }
                AsyncStatus.Running -> view!!.swipeRefreshLayout.isRefreshing = true
            }
        })

        // Progress of the update started by save(), shown as a dialog for each state.
        notificationViewModel.patchingNotifications.observe(viewLifecycleOwner, Observer {
            when (it) {
                AsyncStatus.Success -> displayFinishDialog()
                is AsyncStatus.Error -> displayErrorDialog()
                AsyncStatus.Running -> displayUpdateDialog()
            }
        })

        view!!.swipeRefreshLayout.applyGlobalStyle()
        // A pull-to-refresh only asks the view model to reload; the spinner and the refill come
        // back through reloadStatus.
        view!!.swipeRefreshLayout.setOnRefreshListener {
            notificationViewModel.forceRefresh()
        }

        // Watchers are attached before loadData, so the toggles already have their change
        // callbacks when they are first filled.
        setupViews()
        loadData()
    }

    override fun onResume() {
        super.onResume()
        analytics.postScreen("Settings Notifications")
    }

    private fun displayUpdateDialog() {
        // cancelable(false) keeps the progress dialog open until a later status replaces it; if
        // createLifecycleDialog returns null, nothing is shown.
        createLifecycleDialog {
            content(R.string.updating)
            cancelable(false)
        }?.show(this)
    }

    private fun displayFinishDialog() {
        // Refills the toggles from userPrefs before the dialog appears; pressing OK then runs the
        // activity's back handling.
        loadData()
        createLifecycleDialog {
            title(R.string.success)
            content(R.string.notification_update_success)
            positiveColorRes(R.color.accent)
            positiveText(R.string.ok)
            onPositive { _, _ ->
                activity?.onBackPressed()
            }
        }?.show(this)
    }

    private fun displayErrorDialog() {
        createLifecycleDialog {
            title(R.string.error)
            content(R.string.notification_update_error)
            positiveColorRes(R.color.accent)
            positiveText(R.string.ok)
            // Pressing OK after a failed update starts a reload, which refills the toggles through
            // reloadStatus.
            onPositive { _, _ ->
                notificationViewModel.forceRefresh()
            }
        }?.show(this)
    }

    /**
     * True if any one of the eight toggles differs from its stored value; for example, turning
     * only push off while isPushEnabled is true gives true.
     */
    override fun hasChanges(): Boolean {
        return emailTogglePreferenceView.isChecked != userPrefs.isEmailEnabled
                || pushTogglePreferenceView.isChecked != userPrefs.isPushEnabled
                || createTogglePreferenceView.isChecked != userPrefs.notifyOnIssueCreate
                || approvedTogglePreferenceView.isChecked != userPrefs.notifyOnIssueApproved
                || rejectedTogglePreferenceView.isChecked != userPrefs.notifyOnIssueRejected
                || openedTogglePreferenceView.isChecked != userPrefs.notifyOnOrderOpened
                || updatedTogglePreferenceView.isChecked != userPrefs.notifyOnOrderUpdated
                || closedTogglePreferenceView.isChecked != userPrefs.notifyOnOrderClosed
    }

    override fun save() {
        // All eight values are sent, changed or not, by position, so their order must match the
        // DtoNotificationSettings constructor parameters.
        notificationViewModel.updateNotificationSettings(
            DtoNotificationSettings(
                emailTogglePreferenceView.isChecked,
                pushTogglePreferenceView.isChecked,
                createTogglePreferenceView.isChecked,
                approvedTogglePreferenceView.isChecked,
                rejectedTogglePreferenceView.isChecked,
                openedTogglePreferenceView.isChecked,
                updatedTogglePreferenceView.isChecked,
                closedTogglePreferenceView.isChecked
            )
        )
    }

    private fun setupViews() {
        attachWatcher(emailTogglePreferenceView)
        attachWatcher(pushTogglePreferenceView)
        attachWatcher(createTogglePreferenceView)
        attachWatcher(approvedTogglePreferenceView)
        attachWatcher(rejectedTogglePreferenceView)
        attachWatcher(openedTogglePreferenceView)
        attachWatcher(updatedTogglePreferenceView)
        attachWatcher(closedTogglePreferenceView)
    }

    private fun attachWatcher(toggle: TogglePreferenceView) {
        // Every flip of the toggle calls updateSaveUI, so the save state is worked out again on
        // each change.
        toggle.setOnCheckChanged {
            updateSaveUI()
        }
    }

    /**
     * Sets every toggle from userPrefs. It runs at startup, after each reload ends and before the
     * success dialog.
     */
    private fun loadData() {
        emailTogglePreferenceView.isChecked = userPrefs.isEmailEnabled
        pushTogglePreferenceView.isChecked = userPrefs.isPushEnabled

        createTogglePreferenceView.isChecked = userPrefs.notifyOnIssueCreate
        approvedTogglePreferenceView.isChecked = userPrefs.notifyOnIssueApproved
        rejectedTogglePreferenceView.isChecked = userPrefs.notifyOnIssueRejected

        openedTogglePreferenceView.isChecked = userPrefs.notifyOnOrderOpened
        updatedTogglePreferenceView.isChecked = userPrefs.notifyOnOrderUpdated
        closedTogglePreferenceView.isChecked = userPrefs.notifyOnOrderClosed
    }

    /**
     * Read from the string resources again on each access.
     */
    override val activityTitle: String
        get() = getString(R.string.pref_notifications)

}
