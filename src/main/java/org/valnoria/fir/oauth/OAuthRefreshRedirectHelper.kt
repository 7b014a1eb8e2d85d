/*
 * Stops background data workers and posts a sign-in notification that reopens the startup screen,
 * adding the current username as an extra when one is known. The username is read by blocking the
 * calling thread, then wrapped in an activity pending intent, and the notification goes to the
 * account channel only if notification permission is granted.
 */
package org.valnoria.fir.oauth

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.valnoria.fir.R
import org.valnoria.fir.datasource.DataStateManager
import org.valnoria.fir.ui.notification.FIRNotificationChannel
import org.valnoria.fir.ux.startup.StartupActivity
import org.valnoria.ldsaccount.okta.AuthenticationManager

class OAuthRefreshRedirectHelper(
    private val application: Application,
    private val authManager: AuthenticationManager,
    private val dataStateManager: DataStateManager,
) {

    fun showSignInNotification(context: Context) {
        // Workers are cancelled first, even when the notification is not posted.
        dataStateManager.cancelAndCleanWorkers()

        // Blocks the caller until the lookup returns; a null result becomes an empty string, which
        // the blank check below skips.
        val username = runBlocking(EmptyCoroutineContext) { authManager.getCurrentUsername()?.value ?: "" }

        val lastSignedInIntent = Intent(context, StartupActivity::class.java).apply {
            if (username.isNotBlank()) putExtra("EXTRA_USERNAME", username)
            // Starts a fresh task and clears any existing one, so the sign-in flow opens on the
            // startup screen.
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        // With a fixed request code, FLAG_UPDATE_CURRENT replaces the extras of an earlier pending
        // intent, so the latest username is used.
        val thenPendingIntent = PendingIntent.getActivity(
            context,
            SIGN_IN_REQUEST_CODE,
            lastSignedInIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

        val notificationBuilder =
            NotificationCompat.Builder(context, FIRNotificationChannel.Account.channelId)
                .setSmallIcon(R.drawable.ic_fir_chapel_24dp)
                .setContentTitle(context.getString(R.string.signin))
                .setContentText(context.getString(R.string.signin_instructions))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(thenPendingIntent)
                .setAutoCancel(true)
        val notification = notificationBuilder.build()

        val notificationManager = NotificationManagerCompat.from(context)
        if (ActivityCompat.checkSelfPermission(
                application,
                POST_NOTIFICATIONS,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Without the permission, the built notification is discarded silently.
            return
        } else {
            notificationManager.notify(
                null,
                SIGN_IN_NOTIFICATION_ID,
                notification,
            )
        }
    }

    companion object {
        /**
         * A fixed id makes a repeated call replace the shown sign-in notification instead of
         * adding another.
         */
        private const val SIGN_IN_NOTIFICATION_ID = 1000
        private const val SIGN_IN_REQUEST_CODE = 1000
    }
}
