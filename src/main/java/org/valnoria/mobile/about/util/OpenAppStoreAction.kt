/*
 * Acts as a one-argument action that tries to open the app's store listing and then reports an
 * accepted update result. If the Play Store is installed it builds a market-scheme intent.
 * Otherwise it uses a web link to an alternative store, but only if that store's package is
 * installed and enabled. If neither store is found, no activity starts, but the callback still
 * fires.
 */
package org.valnoria.mobile.about.util

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

@Suppress("DEPRECATION")
class OpenAppStoreAction(
    private val application: Application,
    private val callback: (AppUpdateResult) -> Unit,
    private val requiredUpdate: Boolean,
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        val playStoreInstalled = isPlayStoreInstalled(application)

        var intent = if (playStoreInstalled) {
            try {
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=org.valnoria.fir"))
            } catch (_: ActivityNotFoundException) {
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=org.valnoria.fir"))
            }
        } else {
            val amazonAppStoreEnabled = try {
                // A missing package throws NameNotFoundException, which counts as not enabled.
                application.packageManager.getApplicationInfo("com.amazon.venezia", 0).enabled
            } catch (_: PackageManager.NameNotFoundException) {
                false
            } catch (e: ActivityNotFoundException) {
                false
            }
            if (amazonAppStoreEnabled) {
                Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=org.valnoria.fir"))
            } else {
                null
            }
        }

        if (intent != null) {
            // The activity is started from an Application context rather than an Activity, so a
            // new task is needed.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            application.startActivity(intent)
        }

        // The result depends only on requiredUpdate: true gives
        // REQUIRED_UPDATE_AVAILABLE_ACCEPTED, and false gives UPDATE_AVAILABLE_ACCEPTED.
        callback(if (requiredUpdate) AppUpdateResult.REQUIRED_UPDATE_AVAILABLE_ACCEPTED else AppUpdateResult.UPDATE_AVAILABLE_ACCEPTED)
    }

    private fun isPlayStoreInstalled(context: Context): Boolean {
        // A null launch intent means the store app is absent, so the method returns false without
        // querying.
        val marketIntent = context.packageManager.getLaunchIntentForPackage("com.android.vending") ?: return false
        val list = context.packageManager.queryIntentActivities(marketIntent, PackageManager.MATCH_DEFAULT_ONLY)
        return list.isNotEmpty()
    }
}
