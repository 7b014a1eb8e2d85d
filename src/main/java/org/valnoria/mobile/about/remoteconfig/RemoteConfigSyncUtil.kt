package org.valnoria.mobile.about.remoteconfig

import java.util.concurrent.TimeUnit

object RemoteConfigSyncUtil {
    private val EXPIRATION_MILLIS = TimeUnit.DAYS.toMillis(1)

    /**
     * A config last synced at lastSyncMillis (epoch milliseconds, 0 when never) is expired a day later.
     */
    fun remoteConfigIsExpired(lastSyncMillis: Long): Boolean {
        return System.currentTimeMillis() - lastSyncMillis > EXPIRATION_MILLIS
    }
}
