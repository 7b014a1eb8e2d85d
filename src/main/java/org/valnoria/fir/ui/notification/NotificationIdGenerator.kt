/*
 * Produces notification IDs by reading the last stored ID, incrementing it and storing the result.
 */
package org.valnoria.fir.ui.notification

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.first
import org.valnoria.fir.model.datastore.AppPreferenceDataSource

object NotificationIdGenerator {
    suspend fun AppPreferenceDataSource.generateNotificationId(): Int {
        val notificationId = AtomicInteger(lastNotifyIdFlow.first())
        // Values outside 10000..100000 restart at 10000, so the first ID is 10001, and 100000
        // yields 100001 before wrapping.
        if (notificationId.get() !in 10000..100000) {
            notificationId.set(10000)
        }
        return notificationId.incrementAndGet().also {
            setLastNotifyId(it)
        }
    }
}
