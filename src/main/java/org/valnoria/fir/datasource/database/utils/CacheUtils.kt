/*
 * Returns true when the cache time lies before now minus the duration; a null time is replaced by
 * Constants.DAWN_OF_TIME.
 */
package org.valnoria.fir.datasource.database.utils

import java.time.LocalDateTime

import org.valnoria.fir.Constants

internal fun isCacheStale(
    time: LocalDateTime? = null,
    duration: CacheDuration = CacheDuration.H24_CACHE
): Boolean {
    return (time ?: Constants.DAWN_OF_TIME).isBefore(LocalDateTime.now().minus(duration.length, duration.unit))
}
