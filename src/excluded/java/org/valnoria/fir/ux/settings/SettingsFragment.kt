/*
 * Builds the settings screen from three preference resources, wires its items to user preferences,
 * background work, other fragments and the about screen, and keeps its summaries current. Setup is
 * spread over lifecycle callbacks: onCreate runs onCreatePreferences inside super.onCreate and
 * then sets up the service lane item, onActivityCreated starts the view model observers, and
 * onResume refreshes version and account text. The view model's dev-settings flag shows or hides
 * the developer group. A lane-change event restarts the app at its startup activity.
 */
package org.valnoria.fir.ux.settings

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import javax.inject.Inject
import org.valnoria.fir.BuildConfig
import org.valnoria.fir.InternalIntents
import org.valnoria.fir.R
import org.valnoria.fir.analytics.Analytics
import org.valnoria.fir.datasource.DataStateManager
import org.valnoria.fir.inject.Injector
import org.valnoria.fir.prefs.UserPrefs
import org.valnoria.fir.remoteconfig.RemoteConfigLane
import org.valnoria.fir.remoteconfig.RemoteConfigPrefs
import org.valnoria.fir.ui.fragment.MultiFragmentContainer
import org.valnoria.fir.ux.about.AboutActivity
import org.valnoria.fir.workers.WorkScheduler
import org.valnoria.ldsaccount.oauth2.OauthManager
import org.valnoria.mobile.inject.viewmodel.ViewModelFactory
import org.valnoria.mobile.util.LdsFeedbackUtil

class SettingsFragment : PreferenceFragmentCompat() {
    /**
     * The lazy lookups are only valid once preferences.xml has been inflated in
     * onCreatePreferences; touching them earlier gives a null preference and a failed cast.
     */
    private val pfrPreference: Preference by lazy { findPreference(PREF_ENABLE_PFR_REVIEW) }
    private val historyPreference: ListPreference by lazy { findPreference(PREF_CLOSED_ISSUE_HISTORY) as ListPreference }
    private val pfrPreferenceCategory: PreferenceCategory by lazy { findPreference(ISSUE_OPTIONS_CATEGORY) as PreferenceCategory }
    /**
     * Stays null when dev_preferences.xml has no group keyed "DEV_SETTINGS"; every use goes
     * through a safe call.
     */
    private var devPrefs: PreferenceGroup? = null

    private val settingsViewModel: SettingsViewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(SettingsViewModel::class.java) }

    @Inject lateinit var analytics: Analytics
    @Inject lateinit var dataStateManager: DataStateManager
    @Inject lateinit var feedbackUtil: LdsFeedbackUtil
    @Inject lateinit var internalIntents: InternalIntents
    @Inject lateinit var oauthManager: OauthManager
    @Inject lateinit var remoteconfigPrefs: RemoteConfigPrefs
    @Inject lateinit var userPrefs: UserPrefs
    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var workScheduler: WorkScheduler

    /**
     * Injecting in the constructor makes the lateinit fields ready before any lifecycle callback
     * reads them.
     */
    init {
        Injector.get().inject(this)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.preferences)

        if (!userPrefs.hasPfrSetting) {
            pfrPreferenceCategory.removePreference(pfrPreference)
        }

        // Entries and entryValues are built in the same order from closedIssueOptions, so they
        // pair by index: options 30 and 90 give values "30" and "90", each label formatted through
        // closed_history_format.
        historyPreference.entries = readableHistoryOptions()

        val prefsArray: Array<String> = userPrefs.closedIssueOptions.map { it.toString() }.toTypedArray()
        historyPreference.entryValues = prefsArray

        // Parses the chosen value as a Long, so it relies on it coming from the numeric
        // entryValues set above. It marks the history as needing sync and runs the periodic work
        // at once. Returning true lets the preference store the value too.
        historyPreference.onPreferenceChangeListener = object : Preference.OnPreferenceChangeListener {
            override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {
                userPrefs.closedIssueNeedsSync = true
                userPrefs.closedIssueSelection = newValue.toString().toLong()
                workScheduler.runPeriodicWorkNow()
                updateHistoryPref()
                return true
            }
        }
        historyPreference.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
            override fun onPreferenceClick(preference: Preference?): Boolean {
                analytics.postScreen("Settings Closed Issue History")
                // Returning false leaves the click to the ListPreference, so its choice dialog
                // still opens after the screen is logged.
                return false
            }
        }
        updateHistoryPref()

        addPreferencesFromResource(R.xml.about_preferences)

        addPreferencesFromResource(R.xml.dev_preferences)
        // The developer group starts hidden; only the view model's devSettingsEnabled value can
        // show it.
        devPrefs = findPreference("DEV_SETTINGS") as? PreferenceGroup
        devPrefs?.let { setGroupVisible(it, false) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupServiceLanePref()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupLiveDataObservers()
    }

    private fun setupLiveDataObservers() {
        // Observing with viewLifecycleOwner is why this waits for onActivityCreated, after the
        // view exists. Null values are ignored, and the group is not touched if it was never
        // found.
        settingsViewModel.devSettingsEnabled.observe(viewLifecycleOwner, Observer {
            it?.let {
                devPrefs?.let { group -> setGroupVisible(group, it) }
            }
        })
        // Whatever the event value, the startup activity is launched and finishAffinity closes
        // this task's activities, so the app restarts on the new lane.
        settingsViewModel.laneChangedEvent.observe(viewLifecycleOwner, Observer {
            internalIntents.showStartupActivity(requireActivity())
            requireActivity().finishAffinity()
        })
    }

    /**
     * Called at setup and after each change, so the selected value and the summary both follow
     * userPrefs.closedIssueSelection.
     */
    private fun updateHistoryPref() {
        historyPreference.value = userPrefs.closedIssueSelection.toString()
        historyPreference.summary = getString(R.string.closed_history_format, userPrefs.closedIssueSelection.toString())
    }

    private fun readableHistoryOptions(): Array<String> {
        return userPrefs.closedIssueOptions.map { getString(R.string.closed_history_format, it.toString()) }.toTypedArray()
    }

    override fun onResume() {
        super.onResume()

        updatePreferences()
        activity?.setTitle(R.string.menu_settings)
        analytics.postScreen("Settings")
    }

    override fun onStart() {
        super.onStart()

        activity?.setTitle(R.string.menu_settings)
    }

    /**
     * Returns true for the keys it handles. Unknown keys, a null key, or a detached activity fall
     * through to the default handling.
     */
    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        val activity = activity

        if (preference.key == null || activity == null) {
            return super.onPreferenceTreeClick(preference)
        }

        when (preference.key) {
            PREF_ACCOUNT_SETTINGS -> {
                addFragment(AccountSettingsFragment::class.java, null)
            }
            PREF_CONTACT_US -> {
                startActivity(createIntent(AboutActivity.ViewType.CONTACT_US))
            }
            PREF_ENABLE_PFR_REVIEW -> {
                addFragment(PRFSettingsFragment::class.java, null)
            }
            PREF_NOTIFICATIONS -> {
                addFragment(NotificationSettingsFragment::class.java, null)
            }

            "KEY_FEATURED_APPS" -> {
                startActivity(createIntent(AboutActivity.ViewType.OTHER_APPS))
            }
            "KEY_FEEDBACK" -> {
                sendFeedback()
            }
            "KEY_ABOUT" -> {
                startActivity(createIntent(AboutActivity.ViewType.ABOUT))
            }
            else -> {
                return super.onPreferenceTreeClick(preference)
            }
        }

        return true

    }

    private fun updatePreferences() {
        // The return on a null context exits the whole method, not only the let block. The account
        // title is then also skipped.
        val aboutPref: Preference? = findPreference("KEY_ABOUT")
        aboutPref?.let {
            val context = context ?: return
            it.summary = context.resources.getString(R.string.about_version, "2.0.5 (30280.10)")
        }

        val accountPref: Preference? = findPreference(PREF_ACCOUNT_SETTINGS)
        accountPref?.let {
            // Runs on every resume, so the title shows the current OauthManager name after a
            // return from account settings.
            it.setTitle(oauthManager.name)
        }

    }

    private fun addFragment(fragmentClass: Class<*>, args: Bundle?) {
        // Throws unless the host activity is a MultiFragmentContainer, so the account,
        // notification and PRF sub-screens open only in such a host.
        val container = activity as? MultiFragmentContainer
            ?: throw IllegalStateException("This method can only be used with a MultiFragmentContainer")
        container.addFragment(fragmentClass, args)
    }

    private fun createIntent(viewType: AboutActivity.ViewType): Intent {
        val intent = Intent(activity, AboutActivity::class.java)
        // AboutActivity reads the ViewType from this extra to pick which screen it shows: contact,
        // other apps, or about.
        intent.putExtra("EXTRA_VIEW_TYPE", viewType)
        return intent
    }

    private fun sendFeedback() {
        // The app details sent with the feedback are fixed values, not read from the package at
        // runtime.
        val systemInfo = LdsFeedbackUtil.AppInfo().apply {
            buildTime = 1562860707939L
            setPackage("org.valnoria.fir")
            versionName = "2.0.5 (30280.10)"
            versionCode = 30280
        }
        val subject = getString(R.string.feedback) + " org.valnoria.fir 2.0.5 (30280.10)"
        val feedbackInfo = LdsFeedbackUtil.FeedbackInfo().apply {
            emailAddress = arrayOf("support@app.example")
            setSubject(subject)
        }

        // Feedback is dropped without notice if the fragment is no longer attached.
        activity?.let {
            feedbackUtil.submitFeedback(it, feedbackInfo, systemInfo, null, null)
        }
    }

    private fun setupServiceLanePref() {
        // Throws if "remote_config_lane" is missing or is not a ListPreference. A missing key also
        // fails, because a null cast with as? reaches the throw.
        val lanePreference: Preference? = findPreference("remote_config_lane")

        (lanePreference as? ListPreference)?.let { remoteConfigPref ->
            val lane = remoteconfigPrefs.remoteConfigLane.name
            remoteConfigPref.value = lane
            remoteConfigPref.summary = lane
            remoteConfigPref.onPreferenceChangeListener = object : Preference.OnPreferenceChangeListener {
                // Returning false stops the framework from storing the value, so value and summary
                // are set here by hand. Names outside the five listed lanes map to
                // BuildConfig.DEFAULT_REMOTE_CONFIG_LANE. The view model then handles the switch,
                // which later fires laneChangedEvent.
                override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {
                    if (preference is ListPreference && newValue is String) {
                        preference.value = newValue
                        val newLane = when (newValue) {
                            "PROD" -> RemoteConfigLane.PROD
                            "BETA" -> RemoteConfigLane.BETA
                            "UAT" -> RemoteConfigLane.UAT
                            "STAGE" -> RemoteConfigLane.STAGE
                            "TEST" -> RemoteConfigLane.TEST
                            else -> BuildConfig.DEFAULT_REMOTE_CONFIG_LANE
                        }
                        preference.summary = newLane.name
                        settingsViewModel.changeEnvironments(newLane)
                    }
                    return false
                }
            }
        } ?: throw IllegalStateException("Service Lane Pref must be ListPreference")

    }

    /**
     * Hides or shows each child as well as the group itself, so the children's flags always match
     * the group's.
     */
    private fun setGroupVisible(group: PreferenceGroup, visible: Boolean) {
        val count = group.preferenceCount
        for (i in 0 until count) {
            group.getPreference(i).isVisible = visible
        }
        group.isVisible = visible
    }

    /**
     * These keys must match those in the preference XML files, or lookups and the click branches
     * will not match.
     */
    companion object {
        const val PREF_ACCOUNT_SETTINGS = "pref_account_settings"
        const val PREF_CLOSED_ISSUE_HISTORY = "pref_closed_issue_history"
        const val PREF_CONTACT_US = "KEY_CONTACT_US"
        const val PREF_ENABLE_PFR_REVIEW = "pref_enable_pfr_review"
        const val PREF_NOTIFICATIONS = "pref_notifications"
        const val ISSUE_OPTIONS_CATEGORY = "issue_options_category"
    }
}
