/*
 * Builds a plain-text report of device, app, storage and locale details and sends it to an
 * email-type share chooser. submitFeedback drives the flow: buildMessage assembles the text, then
 * the text goes either into the intent body or into a temp file that is attached with the caller's
 * files. createIntent picks a single or multiple send action, attachFiles turns files into
 * shareable URIs, and the format helpers render the build time and storage sizes. FeedbackInfo and
 * AppInfo are mutable holders the caller fills before calling.
 */
package org.valnoria.mobile.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.format.DateUtils
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * A utility to help with Feedback and Debugging
 */
@Singleton
@Deprecated("Used FeedbackUtil in about library")
class LdsFeedbackUtil @Inject constructor(
    private val application: Application,
    private val ldsStorageUtil: LdsStorageUtil,
    private val ldsDeviceUtil: LdsDeviceUtil
) {

    /**
     * The report is built once up front, so the same text is used whether it ends up as body text
     * or as an attachment; the chooser is started from the given activity and nothing is returned.
     */
    @Deprecated("Used FeedbackUtil in about library")
    fun submitFeedback(
        activity: Activity,
        feedbackInfo: FeedbackInfo,
        appInfo: AppInfo,
        additionalDetails: List<Detail>? = null,
        attachFiles: List<File>? = null
    ) {

        val message = buildMessage(activity, feedbackInfo, appInfo, additionalDetails)

        val intent: Intent
        // Any non-null attachFiles, even an empty list, sends the message as a temp .txt
        // attachment instead of body text when a file provider authority is set. If the temp
        // file can't be written, only the caller's files go out.
        if (attachFiles != null && appInfo.fileProviderAuthority != null) {
            val attachments = mutableListOf<File>()
            createTempTextFile(message)?.let { tempMessageFile ->
                attachments.add(tempMessageFile)
            }
            if (attachFiles.isNotEmpty()) {
                attachments.addAll(attachFiles)
            }
            // Body is null here, so createIntent sends multiple files only if the list is
            // non-empty; if the temp file failed and attachFiles was empty, it falls back to a
            // plain send with null text.
            intent = createIntent(activity, appInfo, feedbackInfo, null, attachments)
        } else {
            // When no file provider authority is set, any attachFiles are ignored and the whole
            // report travels as EXTRA_TEXT.
            intent = createIntent(activity, appInfo, feedbackInfo, message, null)
        }
        activity.startActivity(intent)
    }

    /**
     * Layout is the optional preScript plus a blank line, the header, then one detail per line,
     * the additional details in list order, and the optional postScript after a blank line. For
     * example, a preScript of "Hi" gives "Hi\r\n\r\nDevice/User Information:\r\n\tAndroid Version:
     * ...". A null or empty pre- or postScript drops both the text and its blank-line separator.
     */
    private fun buildMessage(activity: Activity, feedbackInfo: FeedbackInfo, appInfo: AppInfo, additionalDetails: List<Detail>?): String {
        val builder = StringBuilder()
        val preScript = feedbackInfo.preScript
        if (!preScript.isNullOrEmpty()) {
            builder.append(preScript)
            builder.append("\r\n\r\n")
        }
        builder.append("Device/User Information:")
        builder.append(DETAIL_LINE_START)
        builder.append("Android Version: ")
        builder.append(Build.VERSION.RELEASE)
        builder.append(DETAIL_LINE_START)
        builder.append("Kernel: ")
        // If the property is absent, StringBuilder appends the literal text "null".
        builder.append(System.getProperty("os.version"))
        builder.append(DETAIL_LINE_START)
        builder.append("Device Board: ")
        builder.append(Build.BOARD)
        builder.append(DETAIL_LINE_START)
        builder.append("Device Brand: ")
        builder.append(Build.BRAND)
        builder.append(DETAIL_LINE_START)
        builder.append("Device Name: ")
        builder.append(Build.DEVICE)
        builder.append(DETAIL_LINE_START)
        builder.append("Device Model: ")
        builder.append(Build.MODEL)
        builder.append(DETAIL_LINE_START)
        builder.append("Device Display: ")
        builder.append(ldsDeviceUtil.getDisplaySizeText(activity))
        builder.append(DETAIL_LINE_START)
        builder.append("Device Screen Density: ")
        builder.append(activity.resources.displayMetrics.density)
        builder.append(DETAIL_LINE_START)
        builder.append("Device Network: ")
        builder.append(ldsDeviceUtil.getNetworkInfoText())
        builder.append(DETAIL_LINE_START)
        builder.append("Application Version: ")
        builder.append(appInfo.versionName)
        builder.append(DETAIL_LINE_START)
        builder.append("Application Version Code: ")
        builder.append(appInfo.versionCode)
        builder.append(DETAIL_LINE_START)
        builder.append("Application Build Time: ")
        // An AppInfo built with the no-argument constructor keeps buildTime 0, which formats as
        // the start of the epoch.
        builder.append(formatTime(activity, appInfo.buildTime))
        builder.append(DETAIL_LINE_START)
        builder.append("Application Package: ")
        builder.append(appInfo.`package`)
        builder.append(DETAIL_LINE_START)
        builder.append("Application Install Source: ")
        builder.append(ldsDeviceUtil.getInstallSource())
        builder.append(DETAIL_LINE_START)
        builder.append("Internal Storage: ")
        builder.append(formatStorage(
                ldsStorageUtil.getTotalInternalStorageSize(),
                ldsStorageUtil.getAvailableInternalStorageSize()))
        builder.append(DETAIL_LINE_START)
        builder.append("External Storage: ")
        builder.append(formatStorage(
                ldsStorageUtil.getTotalExternalStorageSize(),
                ldsStorageUtil.getAvailableExternalStorageSize()))
        builder.append(DETAIL_LINE_START)
        builder.append("Locale Language: ")
        builder.append(Locale.getDefault().displayLanguage)
        // Extra details follow the locale line unchanged; duplicate keys are written once each,
        // not merged.
        if (additionalDetails != null) {
            for (detail in additionalDetails) {
                builder.append(DETAIL_LINE_START)
                builder.append(detail.key)
                builder.append(": ")
                builder.append(detail.value)
            }
        }
        val postScript = feedbackInfo.postScript
        if (!postScript.isNullOrEmpty()) {
            builder.append("\r\n\r\n")
            builder.append(postScript)
        }
        return builder.toString()
    }

    /**
     * One extra "key: value" line appended to the device section of the report.
     */
    class Detail(val key: String, val value: String)

    /**
     * emailAddresses has a private setter, so outside code can change it only through
     * setEmailAddress or the four-argument constructor.
     */
    class FeedbackInfo {
        var subject: String? = null
        var emailAddresses: Array<String>? = null
            private set
        var preScript: String? = null
        var postScript: String? = null

        constructor()

        constructor(subject: String, emailAddresses: Array<String>, preScript: String?, postScript: String?) {
            this.subject = subject
            this.emailAddresses = emailAddresses
            this.preScript = preScript
            this.postScript = postScript
        }

        fun setEmailAddress(emailAddresses: Array<String>) {
            this.emailAddresses = emailAddresses
        }
    }

    /**
     * A null fileProviderAuthority makes submitFeedback send the report as body text, even when
     * files are passed.
     */
    class AppInfo {
        var buildTime: Long = 0
        var `package`: String? = null
        var versionName: String? = null
        var versionCode: Long = 0
        var fileProviderAuthority: String? = null

        constructor()

        constructor(buildTime: Long, appPackage: String, versionName: String, versionCode: Long, fileProviderAuthority: String) {
            this.buildTime = buildTime
            this.`package` = appPackage
            this.versionName = versionName
            this.versionCode = versionCode
            this.fileProviderAuthority = fileProviderAuthority
        }
    }

    /**
     * The flags show date, time and year, and DateUtils formats them for the context's locale.
     */
    fun formatTime(context: Context, epochTime: Long): String {
        return DateUtils.formatDateTime(context, epochTime, DATE_FORMAT_FLAGS)
    }

    /**
     * Example: 2147483648 total and 536870912 available bytes give "2048.00M (512.00M free)".
     */
    fun formatStorage(totalByteSize: Long, availableByteSize: Long): String {
        return String.format(FORMAT_STORAGE_TOTAL_AVAILABLE,
                formatMemorySize(totalByteSize),
                formatMemorySize(availableByteSize)
        )
    }

    /**
     * Divides by 1048576 as a float, so 1572864 bytes gives "1.50M"; String.format uses the
     * default locale, so the decimal separator may be a comma.
     */
    fun formatMemorySize(byteSize: Long): String {
        return String.format(FORMAT_MB, (byteSize / ONE_MB.toFloat()))
    }

    private fun createIntent(context: Context, appInfo: AppInfo, feedbackInfo: FeedbackInfo, body: String?, attachFiles: List<File>?): Intent {
        val intent: Intent
        // A plain send is chosen whenever there is body text or no attachments; only an empty body
        // with a non-empty file list gives the multiple-send action.
        if ((body != null && body.isNotEmpty()) || attachFiles == null || attachFiles.isEmpty()) {
            intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_TEXT, body)
        } else {
            intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            attachFiles(context, appInfo.fileProviderAuthority, intent, attachFiles)
        }

        // Asks the chooser for apps that handle the message/rfc822 type, with recipients and
        // subject passed as extras.
        intent.type = FEEDBACK_MIME_TYPE
        intent.putExtra(Intent.EXTRA_EMAIL, feedbackInfo.emailAddresses)
        intent.putExtra(Intent.EXTRA_SUBJECT, feedbackInfo.subject)

        return Intent.createChooser(intent, null)
    }

    /**
     * Does nothing if the list is null or empty or the authority is null; submitFeedback already
     * guarantees a non-null authority on this path.
     */
    private fun attachFiles(context: Context, fileProviderAuthority: String?, intent: Intent, attachFiles: List<File>?) {
        if (attachFiles != null && attachFiles.isNotEmpty() && fileProviderAuthority != null) {
            val attachmentUris = ArrayList<Uri>()
            for (attachment in attachFiles) {
                // FileProvider throws IllegalArgumentException for a file outside the paths set up
                // for the authority, which aborts the whole send.
                val uri = getAccessibleUri(context, fileProviderAuthority, attachment)
                attachmentUris.add(uri)
            }

            // The read grant lets the receiving app open the content URIs that FileProvider
            // returns.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachmentUris)
        }
    }

    private fun getAccessibleUri(context: Context, authority: String, file: File): Uri {
        // Below KitKat a plain file URI is used and the authority is ignored.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            FileProvider.getUriForFile(context, authority, file)
        } else {
            Uri.fromFile(file)
        }
    }

    private fun createTempTextFile(text: String): File? {
        return try {
            // Named "info" plus a random part with a .txt suffix; if externalCacheDir is null,
            // createTempFile falls back to the default temp directory. The file is not deleted
            // here.
            File.createTempFile("info", ".txt", application.externalCacheDir)
                .also { it.writeText(text) }
        } catch (e: IOException) {
            // Only IOException is caught; returning null lets submitFeedback carry on with just
            // the caller's files.
            Timber.e(e, "Failed to write Feedback message to temp file")
            null
        }
    }

    companion object {
        private const val FEEDBACK_MIME_TYPE = "message/rfc822"
        /**
         * Each detail starts on a new CRLF line indented by a tab under the header.
         */
        private const val DETAIL_LINE_START = "\r\n\t"

        private const val DATE_FORMAT_FLAGS = DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE

        private const val FORMAT_STORAGE_TOTAL_AVAILABLE = "%1\$s (%2\$s free)"
        private const val FORMAT_MB = "%.2fM"

        /**
         * Binary megabyte, 1048576 bytes, used by formatMemorySize.
         */
        private const val ONE_MB = 1024L * 1024L
    }
}
