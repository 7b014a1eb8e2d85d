/*
 * Room entity for one issue priority option in table issuePriorityEnum, keyed by id. Provider,
 * parent and display order start at -1, and cached starts at Constants.DAWN_OF_TIME until they are
 * assigned.
 */
package org.valnoria.fir.datasource.database.dataenums

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.valnoria.fir.Constants
import org.threeten.bp.LocalDateTime

@Entity(tableName = IssuePriorityEnum.TABLE_NAME)
class IssuePriorityEnum : EnumElement {

    @PrimaryKey
    override var id: Long = 0
    override var text: String = ""
    override var language: String = ""
    override var serviceProviderId = -1L
    override var parentID: Long = -1
    override var displayOrder: Long = -1
    override var cached: LocalDateTime = Constants.DAWN_OF_TIME


    companion object {
        const val TABLE_NAME = "issuePriorityEnum"
    }
}
