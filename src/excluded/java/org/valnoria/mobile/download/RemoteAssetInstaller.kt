/*
 * Downloads a remote file through Android's DownloadManager, polls it until it finishes, then
 * passes the local file to a caller-supplied post-processing block. install is the entry point: it
 * builds and enqueues a request, runs monitorDownloadProgress, and runs monitorPostProcessing only
 * when the download phase returns SUCCESS. Progress goes to installProgressLiveData on a 0–1000
 * scale while downloading, then as indeterminate during post-processing. Two atomic flags are
 * shared state: activeInstall limits each instance to one install at a time, and isCanceled is set
 * by cancel() and checked between steps. Failures and cancellation come back as an InstallResult,
 * not as exceptions.
 */
package org.valnoria.mobile.download

import android.app.Application
import android.app.DownloadManager
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import java.io.File
import java.net.URI
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Downloads a remote file and performs other transformation before making it available.
 */
class RemoteAssetInstaller(
    private val application: Application,
    private val downloadManagerHelper: DownloadManagerHelper
) {

    /**
     * Written by cancel() from any thread and read at each checkpoint. install resets it to false
     * when it starts, so a cancel() made before install begins has no effect.
     */
    private val isCanceled = AtomicBoolean(false)
    /**
     * Claimed with compareAndSet at the start of install and released in its finally block.
     */
    private val activeInstall = AtomicBoolean(false)

    /**
     * Updates use postValue, so they can be sent from a background thread. If several posts arrive
     * before the main thread runs, observers receive only the latest one.
     */
    val installProgressLiveData = MutableLiveData<InstallProgress>()

    /**
     * progress is read against maxProgress. During the download maxProgress is 1000, so a progress
     * of 250 shows as a quarter of the bar. During post-processing both are 0 and indeterminate is
     * true.
     */
    data class InstallProgress(
        val progress: Int,
        val maxProgress: Int,
        val userMessage: String = "",
        val logMessage: String = "",
        val indeterminate: Boolean = false,
        val phaseType: InstallProgressPhaseType = InstallProgressPhaseType.DOWNLOAD
    )

    /**
     * DOWNLOAD is used while polling the DownloadManager; POST_PROCESSING is used while the
     * caller's block runs.
     */
    enum class InstallProgressPhaseType {
        DOWNLOAD, POST_PROCESSING
    }

    /**
     * Every result built in this class has retryAble false. message is filled only when the
     * download ends with a non-successful status.
     */
    data class InstallResult(
        val resultType: InstallResultType,
        val message: String = "",
        val retryAble: Boolean = false
    )

    /**
     * CANCELED is returned only after isCanceled was seen set. FAIL covers a busy instance,
     * missing metadata, a failed status, a blank destination, and a block that returns false.
     */
    enum class InstallResultType {
        SUCCESS,
        FAIL,
        CANCELED
    }

    /**
     * @param sourceUri Remote location of the file
     * @param destinationUri Local file system path to save the file
     * @param applicationName The name of the application (used in description)
     * @param installItemName The name of the item being installed (used in title)
     * @param cancelProcessorBlock The block that should be called if processing is canceled
     * @param postDownloadProcessorBlock The method to perform any post processing. Return true if successful.
     * @return Install Result
     */
    suspend fun install(
        sourceUri: String,
        destinationUri: String,
        applicationName: String,
        installItemName: String,
        cancelProcessorBlock: (file: File?) -> Unit = {
        },
        postDownloadProcessorBlock: (file: File) -> Boolean
    ): InstallResult {
        return coroutineScope {

            // A concurrent second call gets an immediate FAIL with no message. This return happens
            // before the try block, so it does not clear the flag held by the install that is
            // already running.
            if (!activeInstall.compareAndSet(false, true)) {
                return@coroutineScope InstallResult(
                    resultType = InstallResultType.FAIL
                )
            }

            try {
                isCanceled.set(false)

                if (isCanceled.get()) {
                    cancelProcessorBlock(null)
                    return@coroutineScope InstallResult(
                        resultType = InstallResultType.CANCELED
                    )
                }

                // Create request for android download manager
                val request: DownloadManager.Request = createRequest(
                    sourceUri, destinationUri, applicationName, installItemName
                )

                // A cancel seen here happens before anything is enqueued, so no download exists
                // yet and the cancel block receives null.
                if (isCanceled.get()) {
                    cancelProcessorBlock(null)
                    return@coroutineScope InstallResult(
                        resultType = InstallResultType.CANCELED
                    )
                }

                // start download
                val androidDownloadId = downloadManagerHelper.enqueue(request)

                // watch binary download progress
                val downloadResult = monitorDownloadProgress(
                    androidDownloadId,
                    installItemName,
                    cancelProcessorBlock
                )
                // CANCELED and FAIL results from the download phase are returned unchanged, and
                // post-processing is skipped.
                if (downloadResult.resultType == InstallResultType.SUCCESS) {
                    // perform any post processing
                    return@coroutineScope monitorPostProcessing(
                        androidDownloadId,
                        installItemName,
                        cancelProcessorBlock,
                        postDownloadProcessorBlock
                    )
                } else {
                    return@coroutineScope downloadResult
                }
            } finally {
                // Runs on every exit, including the early returns and exceptions such as coroutine
                // cancellation thrown from delay, so the instance can accept the next install.
                activeInstall.set(false)
            }
        }
    }


    /**
     * setDestinationUri on DownloadManager expects a file: URI, so destinationUri must be one. The
     * title shows the item name, and the description shows the application name.
     */
    fun createRequest(
        sourceUri: String,
        destinationUri: String,
        applicationName: String = "",
        installItemName: String = ""
    ): DownloadManager.Request {
        val request: DownloadManager.Request =
            DownloadManager.Request(Uri.parse(sourceUri))
        request.setTitle(installItemName)
        // description appears as application name in notification tray
        request.setDescription(applicationName)
        request.setDestinationUri(Uri.parse(destinationUri))
        request.setVisibleInDownloadsUi(false)
        return request
    }


    /**
     * Only sets the flag. A running install notices it at its next checkpoint, which during
     * polling is within about 100 ms.
     */
    fun cancel() {
        this.isCanceled.set(true)
    }


    internal suspend fun monitorDownloadProgress(
        androidDownloadId: Long,
        installItemName: String,
        cancelProcessorBlock: (file: File?) -> Unit
    ): InstallResult {
        return coroutineScope {
            // loop and wait
            var downloadProgress = downloadManagerHelper.getDownloadProgress(androidDownloadId)
            logDownloadProgress(downloadProgress, installItemName)
            // The cancel flag is checked once per loop before waiting. When it is set, the helper
            // cancels the enqueued download and the cancel block receives null, because no
            // finished file is known yet.
            while (!downloadManagerHelper.isDownloadFinished(downloadProgress)) {
                if (isCanceled.get()) {
                    downloadManagerHelper.cancel(androidDownloadId)
                    cancelProcessorBlock(null)
                    return@coroutineScope InstallResult(
                        resultType = InstallResultType.CANCELED
                    )
                }

                // wait 100ms
                delay(100L)

                // get latest progress
                downloadProgress = downloadManagerHelper.getDownloadProgress(androidDownloadId)
                logDownloadProgress(downloadProgress, installItemName)
            }

            // If no metadata is returned, the result is FAIL with an empty message.
            val downloadMetaData = downloadManagerHelper.getDownloadMetaData(androidDownloadId)
            if (downloadMetaData == null) {
                return@coroutineScope InstallResult(
                    resultType = InstallResultType.FAIL
                )
            } else {
                val status: Int? = downloadMetaData.statusId
                val reason: Int? = downloadMetaData.reasonId
                val uri: String? = downloadMetaData.uri
                val localUri: String? = downloadMetaData.localUri

                // A cancel that arrives after the download finished still wins over its status.
                // The cancel block receives the local file when localUri is present, so the caller
                // can remove it.
                if (isCanceled.get()) {
                    cancelProcessorBlock(localUri?.let { File(URI.create(it)) })
                    return@coroutineScope InstallResult(
                        resultType = InstallResultType.CANCELED
                    )
                }

                // check status
                Timber.i(
                    "Download Completed for [%s] -> [ %s] status [%d]  reason [%d]",
                    uri,
                    localUri,
                    status,
                    reason
                )
                // Any status other than STATUS_SUCCESSFUL gives FAIL. The message is
                // download_file_failed formatted with installItemName.
                if (status != DownloadManager.STATUS_SUCCESSFUL) {
                    if (reason == DownloadManager.ERROR_INSUFFICIENT_SPACE) {
                        // not enough storage space
                        return@coroutineScope InstallResult(
                            resultType = InstallResultType.FAIL,
                            message = application.getString(
                                R.string.download_file_failed,
                                installItemName
                            ),
                            retryAble = false
                        )
                    } else {
                        // general error
                        return@coroutineScope InstallResult(
                            resultType = InstallResultType.FAIL,
                            message = application.getString(
                                R.string.download_file_failed,
                                installItemName
                            ),
                            retryAble = false
                        )
                    }
                }

                // SUCCESS
                return@coroutineScope InstallResult(
                    resultType = InstallResultType.SUCCESS
                )
            }
        }
    }

    /**
     * Publishes an indeterminate progress update, then resolves the downloaded file from the
     * helper. The caller's Boolean is mapped to SUCCESS or FAIL. An exception thrown by the block
     * propagates out of install, after activeInstall has been released.
     */
    internal suspend fun monitorPostProcessing(
        androidDownloadId: Long,
        installItemName: String,
        cancelProcessorBlock: (file: File?) -> Unit,
        postDownloadProcessorBlock: (file: File) -> Boolean
    ): InstallResult {
        return coroutineScope {
            logPostProcessing(installItemName)

            val destUri = downloadManagerHelper.getDestinationUri(androidDownloadId)
            // If the helper returns a blank destination, the result is FAIL before any File is
            // built.
            if (destUri.isBlank()) {
                return@coroutineScope InstallResult(
                    resultType = InstallResultType.FAIL
                )
            }

            // URI.create followed by File(URI) accepts only a file: URI. Any other URI makes the
            // File constructor throw IllegalArgumentException.
            val destFile = File(URI.create(destUri))

            // This is the last checkpoint before the caller's block runs. The cancel block
            // receives the downloaded file so it can be cleaned up.
            if (isCanceled.get()) {
                cancelProcessorBlock(destFile)
                return@coroutineScope InstallResult(
                    resultType = InstallResultType.CANCELED
                )
            }

            if (postDownloadProcessorBlock(destFile)) {
                // SUCCESS
                return@coroutineScope InstallResult(
                    resultType = InstallResultType.SUCCESS
                )
            } else {
                // FAILURE
                return@coroutineScope InstallResult(
                    resultType = InstallResultType.FAIL
                )
            }
        }
    }

    /**
     * Called once before the polling loop and once after each poll, so observers see the progress
     * at the start, on every 100 ms tick, and at the end.
     */
    private fun logDownloadProgress(
        downloadProgress: DownloadProgress,
        installItemName: String
    ) {
        val progress = downloadProgress.progress

        installProgressLiveData.postValue(
            InstallProgress(
                progress = progress,
                maxProgress = 1000,
                userMessage = application.getString(R.string.downloading_x, installItemName),
                logMessage = "",
                indeterminate = false,
                phaseType = InstallProgressPhaseType.DOWNLOAD
            )
        )
    }

    /**
     * Posts a single update because post-processing has no measurable steps. It reuses the
     * downloading_x message formatted with the item name.
     */
    private fun logPostProcessing(installItemName: String) {
        installProgressLiveData.postValue(
            InstallProgress(
                progress = 0,
                maxProgress = 0,
                userMessage = application.getString(R.string.downloading_x, installItemName),
                logMessage = "",
                indeterminate = true,
                phaseType = InstallProgressPhaseType.POST_PROCESSING
            )
        )
    }
}
