/*
 * Row for the pfrReviewSetting table holding a stake's review setting; cached starts at
 * Constants.DAWN_OF_TIME until it is set.
 */
package org.valnoria.fir.datasource.database.user

import org.valnoria.fir.Constants
import java.time.LocalDateTime

class PfrReviewSetting {
    var enabled = false
    var stakeUnitNumber = 0L
    var stake = ""
    var stakePresident = ""
    var cached: LocalDateTime = Constants.DAWN_OF_TIME

    companion object {
        const val TABLE_NAME = "pfrReviewSetting"
    }
}
