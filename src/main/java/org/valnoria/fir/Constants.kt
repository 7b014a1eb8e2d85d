package org.valnoria.fir

import java.time.LocalDateTime

object Constants {
    /** Stands for "never": a cache time that is stale against any duration. */
    val DAWN_OF_TIME: LocalDateTime = LocalDateTime.of(1970, 1, 1, 0, 0)
}
