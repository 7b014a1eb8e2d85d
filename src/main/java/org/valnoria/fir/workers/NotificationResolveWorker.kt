/*
 * Supplies workBlock to BaseOAuthManagedWorker. Its input data carries the issue id, title,
 * content and a server type that picks the notification channel. The worker fails on bad input and
 * retries until the issue can be fetched. It then builds a notification whose tap restarts
 * StartupActivity with the issue id, and posts it only when notification permission is granted.
 */
package org.valnoria.fir.workers

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.WorkerParameters
import org.valnoria.fir.R
import org.valnoria.fir.datasource.repository.issue.IssueRepository
import org.valnoria.fir.model.datastore.AppPreferenceDataSource
import org.valnoria.fir.oauth.OAuthRefreshRedirectHelper
import org.valnoria.fir.ui.notification.FIRNotificationChannel
import org.valnoria.fir.ui.notification.NotificationIdGenerator.generateNotificationId
import org.valnoria.fir.ux.startup.StartupActivity
import org.valnoria.ldsaccount.okta.AuthenticationManager

/**
 * Turns a pushed issue update into a notification: the issue is fetched (and so cached) first,
 * and tapping the notification opens the app on that issue.
 */
class NotificationResolveWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val issueRepository: IssueRepository,
    private val appPreferenceDataSource: AppPreferenceDataSource,
    accountManager: AuthenticationManager,
    refreshRedirectHelper: OAuthRefreshRedirectHelper,
) : BaseOAuthManagedWorker(appContext, workerParams, accountManager, refreshRedirectHelper) {

    override suspend fun workBlock(): Result {
        // -1 marks a missing id because getLong needs a default; an id of -1 in the input is
        // treated as missing too.
        val issueId = inputData.getLong(ID_EXTRA, -1L)
        val type = inputData.getString(TYPE_EXTRA)
        // The type must match some channel's serverType; an unknown or absent type gives null, and
        // the work fails.
        val channel = FIRNotificationChannel.entries.firstOrNull { it.serverType == type }
        if (issueId == -1L || channel == null) return Result.failure()
        // A failed fetch is retried, so the notification never opens an issue that can't load.
        issueRepository.getRemoteIssue(issueId) ?: return Result.retry()

        val content = inputData.getString(CONTENT_EXTRA)
        // NEW_TASK with CLEAR_TASK replaces any existing task, so the app starts fresh from
        // StartupActivity carrying the issue id extra.
        val intent = Intent(context, StartupActivity::class.java).apply {
            putExtra(EXTRA_ISSUE_ID, issueId)
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        // The issue id, converted with toInt, becomes the PendingIntent request code. Different
        // issues get separate intents, while FLAG_UPDATE_CURRENT refreshes the extras for a repeat
        // of the same issue.
        val notification = NotificationCompat.Builder(context, channel.channelId)
            .setSmallIcon(R.drawable.notification_icon)
            .setContentTitle(inputData.getString(TITLE_EXTRA))
            .setContentText(content)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(
                PendingIntent.getActivity(
                    context,
                    issueId.toInt(),
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                )
            )
            .setAutoCancel(true)
            .build()
        // Without POST_NOTIFICATIONS granted, the notification is dropped but the work still
        // succeeds, so it is not retried.
        if (ActivityCompat.checkSelfPermission(context, POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            // The notification id comes from generateNotificationId on the preference data source
            // rather than from the issue id.
            NotificationManagerCompat.from(context)
                .notify(appPreferenceDataSource.generateNotificationId(), notification)
        }
        return Result.success()
    }

    companion object {
        const val ID_EXTRA = "org.valnoria.fir.workers.NotificationResolveWorker.ID_EXTRA"
        const val TITLE_EXTRA = "org.valnoria.fir.workers.NotificationResolveWorker.TITLE_EXTRA"
        const val CONTENT_EXTRA = "org.valnoria.fir.workers.NotificationResolveWorker.CONTENT_EXTRA"
        const val TYPE_EXTRA = "org.valnoria.fir.workers.NotificationResolveWorker.TYPE_EXTRA"
        /**
         * This key is private because it names the issue-id extra on the start intent; the keys
         * above are public for whoever enqueues this work.
         */
        private const val EXTRA_ISSUE_ID = "org.valnoria.fir.EXTRA_ISSUE_ID"
    }
}
