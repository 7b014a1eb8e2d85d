/*
 * Room entity for one issue type option, with the same fields as the priority entity but stored in
 * table issueTypeEnum. Parent, order and provider start at -1 until they are assigned.
 */
package org.valnoria.fir.datasource.database.dataenums

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.valnoria.fir.Constants
import org.threeten.bp.LocalDateTime

@Entity(tableName = IssueTypeEnum.TABLE_NAME)
class IssueTypeEnum : EnumElement {
    @PrimaryKey
    override var id: Long = 0
    override var text: String = ""
    override var language: String = ""
    override var parentID = -1L
    override var displayOrder = -1L
    override var serviceProviderId = -1L
    override var cached: LocalDateTime = Constants.DAWN_OF_TIME

    companion object {
        const val TABLE_NAME = "issueTypeEnum"
    }
}
