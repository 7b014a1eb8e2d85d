/*
 * Both link helpers reduce to openUrl, which starts the view intent and logs, rather than throws,
 * when it cannot start it.
 */
package org.valnoria.mobile.about.ux.about

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import co.touchlab.kermit.Logger
import org.valnoria.mobile.about.data.Privacy
import org.valnoria.mobile.about.data.Terms

// The About screen's links open in the browser (an ACTION_VIEW intent), as the About fragment does.

internal fun openTerms(context: Context, terms: Terms) = openUrl(context, terms.url)

internal fun openPrivacy(context: Context, privacy: Privacy) = openUrl(context, privacy.url)

internal fun openUrl(context: Context?, url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // Starting an activity from a non-Activity context needs a new task. With a null context
    // nothing starts.
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context?.startActivity(intent)
    } catch (e: Exception) {
        Logger.e(throwable = e) { "Unable to open $url" }
    }
}
