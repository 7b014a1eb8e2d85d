/*
 * Collects listeners for OAuth refresh results and hands each result to them on the main thread,
 * and also posts a sign-in notification. Registering, removing and delivering all synchronize on
 * one shared lock, so a change to the list waits until any delivery loop in progress has finished.
 * The notification path first makes sure the channel exists on Android 8.0 and later, then posts
 * under a fixed id.
 */
package org.valnoria.ldsaccount.oauth2

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.valnoria.ldsaccount.OauthRefreshResult
import org.valnoria.ldsaccount.R

@Singleton
class OauthRefreshUtil @Inject constructor() {

    companion object {
        private const val NOTIFICATION_CHANNEL_ID = "org.valnoria.ldsaccount.oauth2"
        private const val NOTIFICATION_ID = 1000
        /**
         * Kept in the companion object, so this one lock guards the listeners list for every
         * instance.
         */
        private val LISTENER_LOCK = Any()
    }

    private val listeners = mutableListOf<OauthRefreshListener>()

    /**
     * Returns the launched Job right away, so the caller goes on before any listener runs;
     * listeners are then called in registration order while the lock is held.
     */
    internal fun notifyListeners(result: OauthRefreshResult) =
        GlobalScope.launch(Dispatchers.Main) {
            synchronized(LISTENER_LOCK) {
                for (listener in listeners) {
                    listener.onOauthRefreshResult(result)
                }
            }
        }

    fun registerListener(listener: OauthRefreshListener) {
        synchronized(LISTENER_LOCK) {
            // A listener that is already registered is not added again, so it gets each result
            // only once.
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
        }
    }

    /**
     * Returns true only if the listener was in the list.
     */
    fun unregisterListener(listener: OauthRefreshListener) =
        synchronized(LISTENER_LOCK) {
            listeners.remove(listener)
        }

    fun unregisterAllListeners() {
        synchronized(LISTENER_LOCK) {
            listeners.clear()
        }
    }

    fun showSignInNotification(context: Context, smallIconId: Int, actionIntent: PendingIntent) {
        // On Android 8.0 and later, a notification whose channel has not been created is not
        // shown, so the channel is set up before every post.
        initOAuthNotificationChannel(context)

        val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(smallIconId)
            .setContentTitle(context.getString(R.string.signin))
            .setContentText(context.getString(R.string.signin_instructions))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(actionIntent)
            .setAutoCancel(true)

        with(NotificationManagerCompat.from(context)) {
            // Because the id is fixed, a second call replaces the earlier sign-in notification
            // instead of adding another.
            notify(NOTIFICATION_ID, builder.build())
        }
    }

    private fun initOAuthNotificationChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            notificationManager.createNotificationChannel(
                NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    context.getString(R.string.signin_account),
                    NotificationManager.IMPORTANCE_DEFAULT,
                )
            )
        }
    }

    interface OauthRefreshListener {
        fun onOauthRefreshResult(result: OauthRefreshResult)
    }
}
