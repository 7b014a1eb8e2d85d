/*
 * Binds each ChangeRequestEntity into an INSERT OR REPLACE, so a row with the same
 * clientGeneratedUuid is replaced whole; parameters 1 to 6 follow the column list order.
 */
package org.valnoria.fir.datasource.database.changerequest

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

@Suppress("DEPRECATION")
public class ChangeRequestEntityInsertAdapter : EntityInsertAdapter<ChangeRequestEntity>() {
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `ChangeRequest` (`changeRequestId`,`clientGeneratedUuid`,`createdTimestamp`,`details`,`issueId`,`issueUpdateRequestCategoryId`) VALUES (?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: ChangeRequestEntity) {
    // Nullable fields bind NULL explicitly: an entity with a null id and no timestamp binds NULL
    // at 1 and 3.
    if (entity.changeRequestId == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, entity.changeRequestId.toLong())
    }
    statement.bindText(2, entity.clientGeneratedUuid)
    // Stored as OffsetDateTime.toString() text, which the DAO reads back with
    // OffsetDateTime.parse.
    val _tmp: String? = entity.createdTimestamp?.toString()
    if (_tmp == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmp)
    }
    statement.bindText(4, entity.details)
    statement.bindLong(5, entity.issueId)
    statement.bindLong(6, entity.issueUpdateRequestCategoryId.toLong())
  }
}
