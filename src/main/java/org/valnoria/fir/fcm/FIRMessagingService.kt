package org.valnoria.fir.fcm

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.valnoria.fir.workers.FCMSyncWorker
import org.valnoria.fir.workers.WorkScheduler

/**
 * Receives the app's push messages. A new token is registered with the push service by the FCM
 * sync; an issue message becomes a notification through NotificationResolveWorker, which opens
 * that issue.
 */
class FIRMessagingService : FirebaseMessagingService(), KoinComponent {

    private val workScheduler: WorkScheduler by inject()

    override fun onNewToken(token: String) {
        WorkManager.getInstance(this).enqueue(OneTimeWorkRequestBuilder<FCMSyncWorker>().build())
    }

    // The issue id and the event type (FIRNotificationChannel.serverType) come in the data
    // payload; the texts in the notification part, or in the data when there is none.
    override fun onMessageReceived(message: RemoteMessage) {
        val issueId = message.data["issueId"]?.toLongOrNull() ?: return
        workScheduler.resolvePendingNotification(
            issueId = issueId,
            title = message.notification?.title ?: message.data["title"].orEmpty(),
            content = message.notification?.body ?: message.data["body"].orEmpty(),
            className = message.data["className"].orEmpty(),
        )
    }
}
