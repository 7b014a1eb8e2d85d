package org.valnoria.fir

import android.content.Intent
import android.net.Uri

/**
 * Intents that hand the user over to other apps: the dialer and the e-mail app.
 */
class ExternalIntents {

    fun getPhoneCallIntent(phoneNumber: String): Intent =
        Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null))

    fun emailIntent(email: String, subject: String? = null, body: String? = null): Intent =
        Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null)).apply {
            subject?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
            body?.let { putExtra(Intent.EXTRA_TEXT, it) }
        }
}
