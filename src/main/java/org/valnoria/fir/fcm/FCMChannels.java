/*
 * Brings the device's notification channels in line with the app's FIRNotificationChannel entries.
 * verifyChannels reads the channels already registered with NotificationManager and creates each
 * app channel the device lacks, with default importance and a name and description from string
 * resources. It then deletes each device channel whose id is not in the lazily built list of app
 * channel ids. Both the missing and stale lists come from one snapshot taken before any change.
 */
package org.valnoria.fir.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.valnoria.fir.ui.notification.FIRNotificationChannel;

public final class FCMChannels {

    public static final FCMChannels INSTANCE = new FCMChannels();

    /**
     * Ids of every FIRNotificationChannel entry, built once on first read; the synchronized lazy
     * lets only one thread compute them.
     */
    private static final Lazy activeChannelIds = LazyKt.lazy(() -> {
        List<String> ids = new ArrayList<>();
        for (FIRNotificationChannel channel : (Iterable<FIRNotificationChannel>) FIRNotificationChannel.getEntries()) {
            ids.add(channel.getChannelId());
        }
        return ids;
    });
    public static final int $stable = 8;

    private FCMChannels() {
    }

    public static void verifyChannels(Context context) {
        // Throws NullPointerException below if the Context returns no NotificationManager.
        NotificationManager notificationManager =
                context.getSystemService(NotificationManager.class);

        List<NotificationChannel> existingChannels = notificationManager.getNotificationChannels();
        Iterable channels = existingChannels;

        // Example: device has "alerts" and "legacy", app defines "alerts" and "updates"; the
        // missing check creates "updates" and the stale check deletes "legacy".
        Collection channelIds = new ArrayList(existingChannels.size());
        for (Object item : channels) {
            NotificationChannel it = (NotificationChannel) item;
            channelIds.add(it.getId());
        }
        List existingChannelIds = (List) channelIds;

        // Channels on the device that the app no longer defines
        Collection staleChannels = new ArrayList();
        for (Object element : channels) {
            NotificationChannel channel = (NotificationChannel) element;
            // The first read of the lazy id list computes it once; later calls reuse the same
            // list.
            if (!((List) activeChannelIds.getValue()).contains(channel.getId())) {
                staleChannels.add(element);
            }
        }
        List mismatchChannels = (List) staleChannels;

        // App channels not yet created on the device
        FIRNotificationChannel[] allChannels = FIRNotificationChannel.values();
        List missingChannels = new ArrayList();
        for (FIRNotificationChannel element : allChannels) {
            if (!existingChannelIds.contains(element.getChannelId())) {
                missingChannels.add(element);
            }
        }
        for (FIRNotificationChannel notificationChannel : (List<FIRNotificationChannel>) missingChannels) {
            // Name and description strings are resolved in the Context's current locale when the
            // channel is created.
            NotificationChannel channel = new NotificationChannel(
                    notificationChannel.getChannelId(),
                    context.getString(notificationChannel.getChannelName()),
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            channel.setDescription(context.getString(notificationChannel.getChannelDescription()));
            notificationManager.createNotificationChannel(channel);
        }

        // Deletion runs after creation, and since stale ids are never app ids, a channel just
        // created is never removed.
        for (NotificationChannel channel : (List<NotificationChannel>) mismatchChannels) {
            notificationManager.deleteNotificationChannel(channel.getId());
        }
    }

}
