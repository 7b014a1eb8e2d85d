/*
 * Exposes a name-sorted list of featured apps parsed from a JSON string held in
 * AboutRemoteConfigPrefs. On construction the stored string is parsed at once, then a coroutine
 * syncs the remote config if it has expired and parses the string again. Parsing drops incomplete
 * entries and this app's own package, and any failure yields an empty list. onCleared cancels the
 * scope's job so a pending sync stops along with the ViewModel.
 */
package org.valnoria.mobile.about.ux.featured

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.valnoria.mobile.about.data.FeaturedApp
import org.valnoria.mobile.about.remoteconfig.AboutRemoteConfigPrefs
import org.valnoria.mobile.about.remoteconfig.featured.AppListRemoteConfigSync
import org.valnoria.mobile.coroutine.IOScope
import org.valnoria.mobile.livedata.postUpdateIfChanged
import timber.log.Timber

class AppListViewModel(application: Application) : AndroidViewModel(application), CoroutineScope by IOScope() {

    private val appListRemoteConfigSync = AppListRemoteConfigSync(application)
    private val aboutRemoteConfigPrefs = AboutRemoteConfigPrefs(application)
    private val packageName = application.applicationInfo.packageName

    private val _appList = MutableLiveData<List<FeaturedApp>>()
    val appList: LiveData<List<FeaturedApp>>
        get() = _appList

    companion object {
        private const val JSON_APPS = "apps"
        private const val JSON_NAME = "name"
        private const val JSON_PACKAGE = "package"
        private const val JSON_ICON = "icon"
    }

    init {
        // The stored list is published before any sync, so observers get the last saved list
        // straight away.
        _appList.value = parseAppList()
        launch {
            appListRemoteConfigSync.syncAppListIfExpired()
            // Parsed again after the sync so that a refreshed string in prefs replaces the initial
            // list.
            _appList.postUpdateIfChanged(parseAppList())
        }
    }

    private fun parseAppList(): List<FeaturedApp> {
        // Any exception, such as a malformed string or a missing "apps" array, is logged and
        // turned into an empty list.
        return try {
            val appListString = aboutRemoteConfigPrefs.appList
            val json = JSONObject(appListString)
            val jsonApps = json.getJSONArray(JSON_APPS)
            (0 until jsonApps.length())
                .map { jsonApps.getJSONObject(it) }
                .filter { validateApp(it) }
                .map { FeaturedApp(name = it.getString(JSON_NAME), packageName = it.getString(JSON_PACKAGE), iconUrl = it.getString(JSON_ICON)) }
                .filter { isNotCurrentPackage(it.packageName) }
                .sortedBy { it.name }
        } catch (e: Exception) {
            Timber.e(e, "Failed to parse App List")
            emptyList()
        }
    }

    private fun validateApp(json: JSONObject?): Boolean {
        // An entry is kept only when optString returns non-null for name, package and icon, so the
        // later getString calls do not throw for it.
        return json != null &&
                json.optString(JSON_NAME, null) != null &&
                json.optString(JSON_PACKAGE, null) != null &&
                json.optString(JSON_ICON, null) != null
    }

    private fun isNotCurrentPackage(currentPackageName: String?): Boolean {
        // Rejects a candidate that equals this app's package or is a prefix of it. For example,
        // own package "a.b.app.debug" with candidate "a.b.app" returns false. If either value is
        // null, the candidate is kept.
        return if (packageName == currentPackageName) {
            false
        } else if (packageName != null && currentPackageName != null) {
            !packageName.startsWith(currentPackageName)
        } else {
            true
        }
    }

    override fun onCleared() {
        try {
            // A scope without a Job throws here, and the catch logs it so that super.onCleared
            // still runs.
            val job = coroutineContext[Job] ?: error("Scope cannot be cancelled because it does not have a job: $this")
            job.cancel()
        }
        catch (e: Exception) {
            Timber.d(e, "Failed to cancel coroutine scope for AppListFragment")
        }
        super.onCleared()
    }
}
