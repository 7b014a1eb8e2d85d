package org.valnoria.mobile.about.util

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.first
import org.valnoria.mobile.about.model.datastore.AboutPrefs

/**
 * The about library's entry for the app: the application it serves, the stored end-of-life date
 * and the e-mail feedback hand-off. Written from its callers.
 */
class AboutUtil(val application: Application) {

    /**
     * The end date of the stored end-of-life entry, or null while none is stored.
     */
    suspend fun getEndOfLifeDate(): String? =
        AboutPrefs.getAboutPreferenceDataSource(application).endOfLifeInfoFlow.first()?.endDate

    /**
     * Opens the user's e-mail app (through a chooser) with the app's name and version as subject.
     */
    fun emailFeedback(context: Context) {
        val label = application.applicationInfo.loadLabel(application.packageManager)
        val version = application.packageManager.getPackageInfo(application.packageName, 0).versionName
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, "$label $version")
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
