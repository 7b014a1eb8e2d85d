/*
 * Shows the account settings screen, with a timezone list filled from user prefs, a change-PIN
 * entry and a sign-out entry. Picking a timezone passes it to the settings view model, whose
 * patching status live data drives one shared progress, success or error dialog. Success and error
 * both reset the list from prefs. Clicks on the PIN and sign-out keys are handled in
 * onPreferenceTreeClick. Sign-out asks for confirmation, logs out, finishes the task's activities
 * and opens the startup screen. Injection runs in init, so the injected fields are set before
 * onCreatePreferences reads them.
 */
package org.valnoria.fir.ux.settings

import android.content.SharedPreferences
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.afollestad.materialdialogs.MaterialDialog
import javax.inject.Inject
import org.valnoria.fir.InternalIntents
import org.valnoria.fir.R
import org.valnoria.fir.analytics.Analytics
import org.valnoria.fir.datasource.AsyncStatus
import org.valnoria.fir.datasource.DataStateManager
import org.valnoria.fir.inject.Injector
import org.valnoria.fir.prefs.UserPrefs
import org.valnoria.fir.ui.fragment.createLifecycleDialog
import org.valnoria.fir.ui.widget.LifecycleMaterialDialog

class AccountSettingsFragment : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var internalIntents: InternalIntents

    @Inject
    lateinit var dataStateManager: DataStateManager

    @Inject
    lateinit var userPrefs: UserPrefs

    /**
     * Lazy, so the factory is read only on first use, after init has injected it.
     */
    private val settingsViewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(SettingsViewModel::class.java) }

    /**
     * The cast assumes account_preferences holds a ListPreference under this key. Being lazy, the
     * lookup happens after addPreferencesFromResource has loaded it.
     */
    private val timezonePref by lazy { findPreference(PREF_PREFERRED_TIMEZONE) as ListPreference }

    /**
     * Holds the one dialog on screen. Each display method dismisses the previous one first, so
     * status changes replace rather than stack dialogs.
     */
    var dialog: LifecycleMaterialDialog? = null

    init {
        Injector.get().inject(this)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.account_preferences)

        val timezoneOptions = userPrefs.timezoneOptions
        val ts = timezoneOptions.toTypedArray()
        timezonePref.entries = ts
        // The same array serves as labels and stored values, so the saved value is the timezone
        // string itself.
        timezonePref.entryValues = ts

        timezonePref.setOnPreferenceChangeListener { _, newValue ->
            settingsViewModel.updateTimezoneSettings(newValue.toString())
            // Returning true lets the list store the new value at once. The summary is refreshed
            // only when a success or error status arrives.
            true
        }

        settingsViewModel.patchingSettingsLiveData.observe(this, Observer { status ->
            status?.let {
                when (status) {
                    AsyncStatus.Success -> displayFinishDialog()
                    is AsyncStatus.Error -> displayErrorDialog()
                    AsyncStatus.Running -> displayUpdateDialog()
                }
            }
        })

        // Initial value and summary come from prefs, not from the list's own stored value.
        updateTimezonePref()
    }

    private fun updateTimezonePref() {
        timezonePref.value = userPrefs.selectedTimezone
        timezonePref.summary = userPrefs.selectedTimezone
    }

    private fun displayUpdateDialog() {
        dialog?.dismiss()
        dialog = createLifecycleDialog {
            content(R.string.updating)
            // The user cannot dismiss the progress dialog. It stays until the next status replaces
            // it.
            cancelable(false)
        }
        dialog?.show(this)
    }

    private fun displayFinishDialog() {
        // Re-reads the selected timezone from prefs, so after a patch the list shows what prefs
        // hold, not just what was picked.
        updateTimezonePref()

        dialog?.dismiss()
        dialog = createLifecycleDialog {
            title(R.string.success)
            content(R.string.timezone_update_success)
            positiveColorRes(R.color.accent)
            positiveText(R.string.ok)
        }
        dialog?.show(this)
    }

    private fun displayErrorDialog() {
        // On failure this puts the list back to the prefs value.
        updateTimezonePref()

        dialog?.dismiss()
        dialog = createLifecycleDialog {
            title(R.string.error)
            content(R.string.timezone_update_error)
            positiveColorRes(R.color.accent)
            positiveText(R.string.ok)
        }
        dialog?.show(this)
    }

    override fun onResume() {
        super.onResume()
        // The title is set in both onStart and onResume.
        activity?.setTitle(R.string.pref_category_account)
        analytics.postScreen("Settings Account Info")
    }

    override fun onStart() {
        super.onStart()
        activity?.setTitle(R.string.pref_category_account)
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        return false
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String) {
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // Preferences without a key, or clicks while detached, fall through to the default
        // handling.
        if (preference.key != null && activity != null) {
            when (preference.key) {
                PREF_CHANGE_PIN -> {
                    context?.let { internalIntents.showChangePinActivity(it) }
                    // The click is consumed even when context is null and nothing opens.
                    return true
                }
                PREF_ACCOUNT_SIGN_OUT -> {
                    confirmSignOut()
                    return true
                }
            }
        }

        return super.onPreferenceTreeClick(preference)
    }

    private fun confirmSignOut() {
        context?.let {
            MaterialDialog.Builder(it)
                    .content(R.string.pref_reset_data_explanation)
                    .positiveText(R.string.pref_reset_data)
                    .onPositive { _, _ -> signOut() }
                    .negativeText(R.string.cancel)
                    .build()
                    .show()
        }
    }

    private fun signOut() {
        // Logout runs even if the context is gone and no navigation follows.
        dataStateManager.logout()
        context?.let {
            // Finishing the task's activities before opening startup means Back cannot return to
            // screens from the signed-out session.
            activity?.finishAffinity()
            internalIntents.showStartupActivity(it)
        }
    }

    companion object {

        const val PREF_CHANGE_PIN = "pref_change_pin"
        const val PREF_PREFERRED_TIMEZONE = "pref_preferred_timezone"
        const val PREF_ACCOUNT_SIGN_OUT = "account_sign_out"
    }

}
