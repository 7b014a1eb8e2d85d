/*
 * Builds a plain-text diagnostic report about the sender, device, network, permissions and app,
 * saves it as a uniquely named file in the cache directory, and sends it in one of two ways.
 * sendFeedback builds the report in a single StringBuilder, writes it to disk, and exposes the
 * file through the FileProvider authority named by FeedbackDetail. When a non-blank override
 * address is given, the user's mail app is opened through a chooser with the attachments.
 * Otherwise the credentials and service URL are read from remote-config preferences. A
 * FeedbackWorker request then carries the message fields and runs once a connected network is
 * available.
 */
package org.valnoria.mobile.about.util

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.text.Html
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.workDataOf
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.first
import kotlinx.serialization.builtins.ListSerializer
import org.valdaza.mobile.commons.util.EncryptUtil
import org.valdaza.mobile.commons.util.LdsDeviceUtil
import org.valnoria.mobile.about.data.AttachmentItem
import org.valnoria.mobile.about.model.datastore.AboutRemoteConfigPreferenceDataSource
import org.valnoria.mobile.about.work.FeedbackWorker
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern

/**
 * Keeps only the Application, so no Activity context is retained; the single Activity interaction
 * goes through the startActivityForResult callback passed to sendFeedback.
 */
class FeedbackUtil(private val application: Application) {

    private val deviceUtil = LdsDeviceUtil(application)
    /**
     * Lazy, and read only in the background-upload branch, so the email-chooser path never
     * constructs this data source.
     */
    private val aboutRemoteConfigPrefs by lazy { AboutRemoteConfigPreferenceDataSource(application) }
    /**
     * Decrypts the stored username and password just before the work request is built.
     */
    private val encryptUtil = EncryptUtil()

    /**
     * Returns true once the chooser has been launched or the work request enqueued. Returns false
     * only when the decrypted username or password is null or blank. Suspends because it takes the
     * first value of each preference flow. The report file is written before either branch runs,
     * so it exists even when false is returned.
     */
    suspend fun sendFeedback(
        feedbackDetail: FeedbackDetail,
        senderName: String,
        senderEmail: String,
        summary: String?,
        description: String?,
        attachmentsCache: List<AttachmentItem>?,
        attachedFiles: ArrayList<AttachmentItem>?,
        overrideFeedbackEmail: String?,
        startActivityForResult: (Intent) -> Unit
    ): Boolean {

        val bodyBuilder = StringBuilder()

        // A null description drops the whole section, header included, while the later short
        // feedbackText still interpolates the description directly.
        if (description != null) {
            bodyBuilder.append(formatHeader("Description"))
            bodyBuilder.append("\n")
            bodyBuilder.append(description)
            bodyBuilder.append("\n\n")
        }

        bodyBuilder.append(formatHeader("User Info"))
        bodyBuilder.append("\n")
        bodyBuilder.append("Feedback Name: ").append(senderName)
        bodyBuilder.append("\n")
        bodyBuilder.append("Email: ").append(senderEmail)
        bodyBuilder.append("\n\n")


        // permissions drives the optional Permissions section further down; an empty list omits
        // that section entirely.
        val context = application
        val permissions = feedbackDetail.feedbackContentPermissions

        bodyBuilder.append(formatHeader("System Info"))
        bodyBuilder.append("\nDevice locale: ").append(
            Locale.getDefault().displayLanguage
        )
        bodyBuilder.append("\n")
        bodyBuilder.append("Android version: ").append(
            Build.VERSION.RELEASE + " (SDK: " + Build.VERSION.SDK_INT + ")"
        )
        bodyBuilder.append("\n")
        bodyBuilder.append("Device manufacturer: ").append(Build.MANUFACTURER)
        bodyBuilder.append("\n")
        bodyBuilder.append("Device brand: ").append(Build.BRAND)
        bodyBuilder.append("\n")
        bodyBuilder.append("Device model: ").append(Build.MODEL)
        bodyBuilder.append("\n")
        bodyBuilder.append("Device device: ").append(Build.DEVICE)
        bodyBuilder.append("\n")

        // For example, a 1080 by 2400 screen gives "1080x2400"; if reading the metrics throws, the
        // error is logged and "Unknown" is used. The density line below reads the metrics again
        // without a guard.
        val size = try {
            val metrics = application.resources.displayMetrics
            "${metrics.widthPixels}x${metrics.heightPixels}"
        } catch (e: Exception) {
            Logger.e("Unable to retrieve device display size", e)
            "Unknown"
        }
        bodyBuilder.append("Device display: ").append(size)
        bodyBuilder.append("\n")
        bodyBuilder.append("Screen density: ").append(
            application.resources.displayMetrics.density
        )
        bodyBuilder.append("\nOS Theme: ")
        // Masking with UI_MODE_NIGHT_MASK keeps only the night bits, so the UI type bits cannot
        // change the result; null resources or configuration fall to the else branch and print
        // UNKNOWN.
        when (application.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
            Configuration.UI_MODE_NIGHT_YES -> bodyBuilder.append("DARK")
            Configuration.UI_MODE_NIGHT_NO -> bodyBuilder.append("LIGHT")
            Configuration.UI_MODE_NIGHT_UNDEFINED -> bodyBuilder.append("No Mode set")
            else -> bodyBuilder.append("UNKNOWN")
        }
        bodyBuilder.append("\n")

        bodyBuilder.append("Kernel: ").append(System.getProperty("os.version"))
        bodyBuilder.append("\n")

        // Tries the public API first; only when it yields null does the reflective lookup call the
        // static method through invoke(null), and each listed exception turns into null.
        @Suppress("DEPRECATION")
        val webviewPackageInfo =
            WebView.getCurrentWebViewPackage()
                ?:
                // use Android internal methods to help us identify the WebView package
                try {
                    val c = Class.forName("android.webkit.WebViewUpdateService")
                    val m = c.getMethod("getCurrentWebViewPackageName")
                    val webviewName = m.invoke(null) as String?
                    when (webviewName) {
                        null -> null
                        else -> application.packageManager.getPackageInfo(webviewName, 0)
                    }
                } catch (e: ClassNotFoundException) {
                    null
                } catch (e: IllegalAccessException) {
                    null
                } catch (e: InvocationTargetException) {
                    null
                } catch (e: NoSuchMethodException) {
                    null
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }
        // With no package found, the report falls back to the installed version of
        // com.google.android.webview, labelled as bundled, or to a not-found text if that package
        // is absent.
        when (webviewPackageInfo) {
            null -> {
                var webviewVersionCode: String?
                try {
                    webviewVersionCode =
                        application.packageManager.getPackageInfo("com.google.android.webview", 0).versionName
                } catch (n: PackageManager.NameNotFoundException) {
                    webviewVersionCode = "com.google.android.webview not found"
                }
                bodyBuilder.append("WebView implementation: ")
                    .append("Package: [Bundled Webview] Version: [").append(
                        webviewVersionCode
                    ).append("]")
            }

            else -> {
                bodyBuilder.append("WebView implementation: ").append(
                    "Package: [" + webviewPackageInfo.packageName + "]" + "  Version: [" + webviewPackageInfo.versionName + "]"
                )
            }
        }
        bodyBuilder.append("\n")

        // Internal storage directories
        bodyBuilder.append("Internal Storage: ")
        // Total size is 0 when the data directory does not exist, but the free-space query on the
        // next line runs unconditionally.
        val dataDirectory = Environment.getDataDirectory()
        val internalTotalBytes = if (dataDirectory.exists()) {
            StatFs(dataDirectory.absolutePath).totalBytes
        } else {
            0L
        }
        val internalAvailableBytes = StatFs(Environment.getDataDirectory().path).availableBytes
        // Dividing by 1048576 (2^20) converts bytes to mebibytes, so 68719476736 total and
        // 1073741824 free give "65536.00M (1024.00M free)". String.format uses the default locale,
        // so the decimal separator can be a comma.
        bodyBuilder.append(
            String.format(
                "%1\$s (%2\$s free)",
                String.format("%.2fM", internalTotalBytes / 1048576f),
                String.format("%.2fM", internalAvailableBytes / 1048576f)
            )
        )
        bodyBuilder.append("\n")

        // External storage directeries
        bodyBuilder.append("External Storage: ")
        // Same pattern as internal storage; available bytes stay 0 unless the directory call
        // returns non-null.
        val externalStorage = Environment.getExternalStorageDirectory()
        @Suppress("DEPRECATION")
        val externalTotalBytes = if (externalStorage.exists()) {
            StatFs(externalStorage.absolutePath).totalBytes
        } else {
            0L
        }
        var externalAvailableBytes = 0L
        Environment.getExternalStorageDirectory()?.let { externalStorageDirectory ->
            externalAvailableBytes = StatFs(externalStorageDirectory.path).availableBytes
        }
        bodyBuilder.append(
            String.format(
                "%1\$s (%2\$s free)",
                String.format("%.2fM", externalTotalBytes / 1048576f),
                String.format("%.2fM", externalAvailableBytes / 1048576f)
            )
        )
        bodyBuilder.append("\n")

        // network info
        @Suppress("DEPRECATION")
        val cm = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Joins type, subtype, detailed state and extra info with spaces, with a null extraInfo
        // replaced by an empty string; with no active network the line reads "Network: Unknown".
        val battinfo = cm.activeNetworkInfo
        val battInfoString = when {
            battinfo != null -> {
                val extraInfo = battinfo.extraInfo ?: ""
                @Suppress("DEPRECATION")
                val typeName = battinfo.typeName
                @Suppress("DEPRECATION")
                val subtypeName = battinfo.subtypeName
                @Suppress("DEPRECATION")
                val detailedState = battinfo.detailedState
                "$typeName $subtypeName $detailedState $extraInfo"
            }

            else -> "Unknown"
        }
        bodyBuilder.append("Network: $battInfoString")
        bodyBuilder.append("\n")

        // network capabilities
        val activeNetwork = cm.activeNetwork
        // Uses the capabilities object's own toString, with fixed texts for no active network or
        // no capabilities.
        val networkCapabilities: String = when {
            activeNetwork == null -> "No Active Network"

            else -> cm.getNetworkCapabilities(activeNetwork)?.toString() ?:
                "No Network Capabilities"
        }
        bodyBuilder.append("Network details: $networkCapabilities")
        bodyBuilder.append("\n\n")

        // Each entry prints as "name: true" or "name: false" from checkSelfPermission; any other
        // return value prints Unset.
        if (permissions.isNotEmpty()) {
            bodyBuilder.append(formatHeader("Permissions"))
            for (p in permissions) {
                bodyBuilder.append("\n")
                bodyBuilder.append(p.name).append(": ")
                when (ContextCompat.checkSelfPermission(context, p.permissionValue)) {
                    PackageManager.PERMISSION_GRANTED -> bodyBuilder.append("true")
                    PackageManager.PERMISSION_DENIED -> bodyBuilder.append("false")
                    else -> bodyBuilder.append("Unset")
                }
            }
            bodyBuilder.append("\n\n")
        }

        bodyBuilder.append(formatHeader("Application Information"))

        // The version name and code are fixed literals here, while the build time and name come
        // from applicationInformation.
        bodyBuilder.append("\nVersion: ").append("2.9.1-(33355.2703100)")
        bodyBuilder.append("\n")
        bodyBuilder.append("Version Code: ").append(33355L)
        bodyBuilder.append("\n")

        val applicationInformation = feedbackDetail.applicationInformation
        bodyBuilder.append("Build Time: ").append(applicationInformation.buildTime)
        bodyBuilder.append("\n")
        bodyBuilder.append("Package: ").append("org.valnoria.fir")
        bodyBuilder.append("\n")
        // A null installer package name, for example on a sideloaded install, is reported as
        // Unknown.
        val installSource =
            deviceUtil.application.packageManager.getInstallerPackageName(deviceUtil.application.packageName) ?: "Unknown"
        bodyBuilder.append("Install Source: ").append(installSource)
        bodyBuilder.append("\n\n")

        // Skipped for a null or empty list. Each entry is prefixed with "<br/>" instead of a
        // newline, so in the plain-text file all entries run on the header's line.
        feedbackDetail.additionalDetails.takeIf { !it.isNullOrEmpty() }?.let { details ->
            bodyBuilder.append(formatHeader("Additional Details"))

            details.forEach { detail ->
                bodyBuilder.append("<br/>").append(detail.name)
                bodyBuilder.append(": ").append(detail.value)
            }

            bodyBuilder.append("\n\n")
        }

        // The finished report text.
        val message = bodyBuilder.toString()

        val storageLocation = application.cacheDir
        val feedbackDir = File(storageLocation, "feedback")

        // A failed mkdirs is only logged and execution continues, so a missing directory surfaces
        // at the write that follows.
        if (!feedbackDir.exists()) {
            if (feedbackDir.mkdirs().not()) {
                Logger.e("Failed to create feedback cache directory: ${feedbackDir.absolutePath}")
            }
        }

        // The random UUID prefix gives every send its own file, such as "<uuid>_app_data.txt", so
        // repeated sends never overwrite each other; nothing here deletes older files.
        val device = UUID.randomUUID().toString()
        val outFile = File(feedbackDir, device + "_app_data.txt")

        outFile.writeText(message)

        // Order is cached items, then attached files, then the report added below; user items
        // carry no FileProvider URI.
        val attachments = mutableListOf<Attachment>().apply {
            attachmentsCache?.forEach { add(Attachment(it.name, it.uri.toString(), null)) }
            attachedFiles?.forEach { add(Attachment(it.name, it.uri.toString(), null)) }
        }

        // getUriForFile only succeeds when the authority matches a declared provider whose paths
        // cover cache/feedback; otherwise it throws IllegalArgumentException.
        val fileProviderUri = FileProvider.getUriForFile(
            application,
            feedbackDetail.fileProviderAuthority,
            outFile
        )
        application.grantUriPermission(
            application.packageName,
            fileProviderUri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )

        val secondaryUri = Uri.fromFile(outFile)

        val appDataAttachment = Attachment(
            name = "app_data.txt",
            fileUri = secondaryUri.toString(),
            fileProviderUri = fileProviderUri.toString()
        )
        attachments.add(appDataAttachment)

        val applicationName = applicationInformation.name

        // A null or blank override falls back to the configured address, and the same test picks
        // the branch below, so both always agree.
        val feedbackEmail = overrideFeedbackEmail?.takeIf {
            it.isNotBlank()
        } ?: feedbackDetail.feedbackEmail

        val domainMatcher = Pattern.compile("@(.*\$)").matcher(feedbackEmail)
        val domain = if (domainMatcher.find()) domainMatcher.group(1) else null

        val subject = "$applicationName: Android: ${"2.9.1-(33355.2703100)"}: ${summary.orEmpty()}"
        val feedbackFrom = "noReply@$domain"
        val bounceBack = applicationName.replace(" ", "") + "@bounce." + domain

        val osString = "Android version: ${Build.VERSION.RELEASE} (SDK: ${Build.VERSION.SDK_INT})"

        // Holds only the description, OS line and app version; device and permission details stay
        // in the attached report.
        val feedbackText = "$description\n\n$osString\nApp Version: 2.9.1-(33355.2703100)\n" +
            "\n"

        if (overrideFeedbackEmail.isNullOrBlank().not()) {
            // Escapes like toEmailHtml, with "&" first so that entities are not escaped twice, and
            // then goes through Html.fromHtml so the mail app receives styled text.
            val html = "<html><body>" + feedbackText.replace("&", "&amp;").replace("<", "&lt;").replace(
                ">",
                "&gt;"
            ).replace("\n", "<br/>") + "</body></html>"

            // Each stream URI is parsed from the attachment's fileProviderUri, and EXTRA_STREAM is
            // added only when the list is non-empty.
            val uris = attachments.map { attachment -> Uri.parse(attachment.fileProviderUri) }.toList()

            val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(overrideFeedbackEmail))
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            intent.setType("*/*")
            intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(html))
            if (uris.isNotEmpty()) {
                intent.putExtra(Intent.EXTRA_STREAM, ArrayList(uris))
            }

            // Returns true as soon as the chooser starts; whether the user actually sends the mail
            // is not observed.
            val shareIntent = Intent.createChooser(intent, "")
            startActivityForResult(shareIntent)
            return true
        } else {
            // The worker is held back until a connected network is available.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // The username is checked before the password flow is read, so a missing username
            // returns false without touching the password; either failure leaves the report file
            // written and nothing enqueued.
            val username = encryptUtil.decrypt(aboutRemoteConfigPrefs.feedbackUsernameFlow.first()).let {
                if (it.isNullOrBlank()) {
                    Logger.e("Missing feedbackServiceUsername. (Be sure to call FeedbackUtil.setupFeedbackLane(...) BEFORE showing Feedback UI)")
                    return false
                } else {
                    it
                }
            }

            val password = encryptUtil.decrypt(aboutRemoteConfigPrefs.feedbackPasswordFlow.first()).let {
                if (it.isNullOrBlank()) {
                    Logger.e("Missing feedbackServicePassword. (Be sure to call FeedbackUtil.setupFeedbackLane(...) BEFORE showing Feedback UI)")
                    return false
                } else {
                    it
                }
            }

            @Suppress("BlockingMethodInNonBlockingContext")
            val countRequest = OneTimeWorkRequest.Builder(FeedbackWorker::class.java)
                .setConstraints(constraints)

            // The URL is passed through as read, with no blank check, unlike the credentials.
            val feedbackUrl = aboutRemoteConfigPrefs.feedbackUrlFlow.first()

            // The worker receives everything through these string keys; the attachment list,
            // report included, is encoded as a JSON array with FeedbackWorker.json. The sender
            // email fills both KEY_REPLY_TO and KEY_SENDER_ADDRESS.
            countRequest.setInputData(workDataOf(
                "KEY_USERNAME" to username,
                "KEY_PASSWORD" to password,
                "KEY_BASE_URL" to feedbackUrl,
                "KEY_EMAIL" to feedbackEmail,
                "KEY_FROM_ADDRESS" to feedbackFrom,
                "KEY_BOUNCE_BACK" to bounceBack,
                "KEY_REPLY_TO" to senderEmail,
                "KEY_SUBJECT" to subject,
                "KEY_TEXT" to feedbackText,
                "KEY_HTML" to feedbackText.toEmailHtml(),
                "KEY_FROM_PERSONAL" to applicationName,
                "KEY_ATTACHMENTS" to FeedbackWorker.json.encodeToString(ListSerializer(Attachment.serializer()), attachments),
                "KEY_SENDER_ADDRESS" to senderEmail,
                "KEY_SENDER_PERSONAL" to senderName
            ))

            val workRequest = countRequest.build()

            // Each call builds and enqueues a new request, so sending twice schedules two
            // independent uploads.
            WorkManagerImpl.getInstance(application).enqueue(workRequest)

            return true
        }
    }

    companion object {

        /**
         * "&" is escaped first so the entities added by the later replacements are not escaped
         * again. "a<b & c\n" becomes "<html><body>a&lt;b &amp; c<br/></body></html>".
         */
        private fun String.toEmailHtml(): String =
            "<html><body>" + this.replace("&", "&amp;").replace("<", "&lt;")
                .replace(">", "&gt;").replace("\n", "<br/>") + "</body></html>"

        /**
         * Returns the header text unchanged, so each section title appears as a bare line such as
         * "System Info" followed by its fields.
         */
        private fun formatHeader(headerItem: String): String = "$headerItem"

    }
}
