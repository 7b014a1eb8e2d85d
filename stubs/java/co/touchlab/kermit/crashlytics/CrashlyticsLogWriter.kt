// Stand-in for kermit-crashlytics (co.touchlab.kermit.crashlytics), not served here: a Kermit log
// writer that hands each message on to Firebase Crashlytics' log and each throwable on to its
// non-fatal reports.
package co.touchlab.kermit.crashlytics

import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.Severity
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsLogWriter : LogWriter() {
    override fun log(severity: Severity, message: String, tag: String, throwable: Throwable?) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log("$severity: ($tag) $message")
        throwable?.let { crashlytics.recordException(it) }
    }
}
