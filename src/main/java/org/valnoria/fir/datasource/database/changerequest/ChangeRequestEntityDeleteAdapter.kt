/*
 * Room delete adapter whose statement removes the ChangeRequest row matching an entity's
 * clientGeneratedUuid, bound as the single 1-based parameter.
 */
package org.valnoria.fir.datasource.database.changerequest

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

@Suppress("DEPRECATION")
public class ChangeRequestEntityDeleteAdapter : EntityDeleteOrUpdateAdapter<ChangeRequestEntity>()
    {
  protected override fun createQuery(): String = "DELETE FROM `ChangeRequest` WHERE `clientGeneratedUuid` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: ChangeRequestEntity) {
    statement.bindText(1, entity.clientGeneratedUuid)
  }
}
