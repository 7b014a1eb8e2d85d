/*
 * Wraps an already built Notification and posts it under the fixed id 1000 with a null tag.
 * Repeated show calls therefore replace the earlier unsynced-issues notification instead of
 * stacking new ones. NOTIFICATION_CHANNEL names the UnsyncedIssues channel.
 */
package org.valnoria.fir.ui.notification;

import android.app.Application;
import android.app.Notification;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

public final class UnsyncedIssueNotification {

    public static final Companion Companion;
    public static final FIRNotificationChannel NOTIFICATION_CHANNEL;
    private static final int NOTIFICATION_ID = 1000;
    private final Notification notification;
    private final int notificationId = NOTIFICATION_ID;
    public static final int $stable = 8;

    public static final class Companion {
        private Companion() {
        }
    }

    public UnsyncedIssueNotification(Notification notification) {
        super();
        this.notification = notification;
    }

    static {
        Companion = new Companion();
        NOTIFICATION_CHANNEL = FIRNotificationChannel.UnsyncedIssues;
    }

    public final void show(Application application) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(application);
        // Without the POST_NOTIFICATIONS grant the method returns quietly, with no error and no
        // retry; the caller must obtain the permission and call show again.
        if (ContextCompat.checkSelfPermission(application, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        notificationManagerCompat.notify(null, this.notificationId, this.notification);
    }
}
