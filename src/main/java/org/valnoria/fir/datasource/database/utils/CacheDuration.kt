/*
 * Fixed cache lifetimes, each a length paired with a ChronoUnit; for example, H12_CACHE is 12
 * hours.
 */
package org.valnoria.fir.datasource.database.utils

import java.time.temporal.ChronoUnit

enum class CacheDuration(val length: Long, val unit: ChronoUnit) {
    H1_CACHE(1, ChronoUnit.HOURS),
    H2_CACHE(2, ChronoUnit.HOURS),
    H12_CACHE(12, ChronoUnit.HOURS),
    H24_CACHE(24, ChronoUnit.HOURS)
}
