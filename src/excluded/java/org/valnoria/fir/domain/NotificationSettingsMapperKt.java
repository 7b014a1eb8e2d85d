package org.valnoria.fir.domain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt__IteratorsJVMKt;
import kotlin.text.StringsKt;

import org.valnoria.fir.datasource.webservice.dto.DtoNotification;
import org.valnoria.fir.datasource.webservice.dto.DtoNotificationGroup;
import org.valnoria.fir.ux.settings.notifications.Notification;
import org.valnoria.fir.ux.settings.notifications.NotificationGroup;

public final class NotificationSettingsMapperKt {

    public static final NotificationGroup toDomain(DtoNotificationGroup dtoNotificationGroup) {
        String group = dtoNotificationGroup.getLabel();
        if (group == null) {
            group = "";
        }
        List values = dtoNotificationGroup.getValues();
        List items = new ArrayList();
        Iterator it = values.iterator();
        while (it.hasNext()) {
            DtoNotification dtoNotification = (DtoNotification) it.next();
            Notification item;
            CharSequence notificationLabel;
            // Example: key "news" with label "   " fails the check because isBlank counts
            // whitespace-only text as blank, so item stays null.
            String notificationKey = dtoNotification.getKey();
            // Entries without a key or label are dropped
            if (notificationKey != null && !StringsKt.isBlank(notificationKey)
                    && ((notificationLabel = dtoNotification.getLabel()) != null && !StringsKt.isBlank(notificationLabel))) {
                String keyOrNull = dtoNotification.getKey();
                String key = keyOrNull == null ? "" : keyOrNull;

                String labelOrNull = dtoNotification.getLabel();
                String label = labelOrNull == null ? "" : labelOrNull;
                item = new Notification(key, label, dtoNotification.getValue());
            } else {
                item = null;
            }
            // A null item marks a filtered entry; skipping it keeps nulls out of the group's list.
            if (item != null) {
                items.add(item);
            }
        }
        return new NotificationGroup(group, items);
    }

    public static final DtoNotificationGroup toDto(NotificationGroup notificationGroup) {
        String label = notificationGroup.getLabel();
        Iterable notifications = notificationGroup.getValues();

        // Presized to the source's size when it is a Collection, otherwise to 10.
        Iterable mapped = new ArrayList(CollectionsKt__IteratorsJVMKt.collectionSizeOrDefault(notifications, 10));
        for (Object item : notifications) {
            Notification it = (Notification) item;
            ((Collection) mapped).add(new DtoNotification(it.getKey(), it.getLabel(), it.getValue()));
        }
        List values = (List) mapped;

        return new DtoNotificationGroup(label, values);
    }

}
