/*
 * Converts notification groups in both directions between their wire form and the settings
 * screen's model, filtering out unusable entries on the way in.
 */
package org.valnoria.fir.domain

import org.valnoria.fir.datasource.webservice.dto.DtoNotification
import org.valnoria.fir.datasource.webservice.dto.DtoNotificationGroup
import org.valnoria.fir.ux.settings.notifications.Notification
import org.valnoria.fir.ux.settings.notifications.NotificationGroup

fun DtoNotificationGroup.toDomain(): NotificationGroup =
    NotificationGroup(
        label = label ?: "",
        // Entries without a key or label are dropped
        values = values.mapNotNull {
            // isNullOrBlank treats whitespace as missing, so a key of "  " also drops the entry; a
            // null group label becomes an empty string rather than failing.
            if (it.key.isNullOrBlank() || it.label.isNullOrBlank()) null
            else Notification(it.key ?: "", it.label ?: "", it.value)
        },
    )

fun NotificationGroup.toDto(): DtoNotificationGroup =
    DtoNotificationGroup(label, values.map { DtoNotification(it.key, it.label, it.value) })
