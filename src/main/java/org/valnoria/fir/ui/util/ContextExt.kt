package org.valnoria.fir.ui.util

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes

/** The message and button of a dialog built by [alertDialog]. */
class AlertDialogScope(private val builder: AlertDialog.Builder) {
    fun message(@StringRes messageId: Int) {
        builder.setMessage(messageId)
    }

    fun positiveButton(@StringRes textId: Int) {
        builder.setPositiveButton(textId, null)
    }
}

/** Builds and shows an alert dialog. */
fun Context.alertDialog(block: AlertDialogScope.() -> Unit): AlertDialog =
    AlertDialog.Builder(this).also { AlertDialogScope(it).block() }.show()

/** Opens the uri in the app that handles it (a browser for a web address). */
fun Context.launchUri(uri: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
