/*
 * Implements ChangeRequestDao on a RoomDatabase by writing through two entity adapters and reading
 * rows by hand from prepared SQLite statements. Writes run in a transaction through
 * performSuspending, and the one-shot read runs read-only outside one. The per-issue query is
 * wrapped by createFlow so it re-runs when the ChangeRequest table changes. Both readers map rows
 * the same way, which must match ChangeRequestEntity's constructor order and the insert adapter's
 * text encoding of createdTimestamp.
 */
package org.valnoria.fir.datasource.database.changerequest

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import java.time.OffsetDateTime
import org.valnoria.fir.datasource.database.converter.OffsetDateTimeConverter

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class ChangeRequestDao_Impl(
  __db: RoomDatabase,
) : ChangeRequestDao {
  private val __db: RoomDatabase

  /**
   * Holds one INSERT OR REPLACE statement; upsert hands it the whole list on the connection it is
   * given.
   */
  private val __insertAdapterOfChangeRequestEntity: EntityInsertAdapter<ChangeRequestEntity>
        = ChangeRequestEntityInsertAdapter()

  /**
   * Deletes by clientGeneratedUuid only; other fields of the passed entities are not compared.
   */
  private val __deleteAdapterOfChangeRequestEntity: EntityDeleteOrUpdateAdapter<ChangeRequestEntity>
        = ChangeRequestEntityDeleteAdapter()

  private val __offsetDateTimeConverter: OffsetDateTimeConverter = OffsetDateTimeConverter()

  init {
    this.__db = __db
  }

  /**
   * Write mode in a transaction (read-only false, transaction true), so a failure partway leaves
   * none of the list applied; an empty list writes nothing.
   */
  public override suspend fun upsert(entities: List<ChangeRequestEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfChangeRequestEntity.insert(_connection, entities)
  }

  /**
   * Same transactional write mode as upsert; an entity with no matching uuid changes nothing,
   * since a DELETE that matches no row is not an error.
   */
  public override suspend fun delete(entities: ArrayList<ChangeRequestEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfChangeRequestEntity.handleMultiple(_connection, entities)
  }

  public override suspend fun getUnsyncedChangeRequests(): ArrayList<ChangeRequestEntity> {
    val _sql: String = "SELECT * FROM ChangeRequest WHERE createdTimestamp IS NULL"
    // Read-only and outside a transaction; the result is an empty list, not null, when every row
    // already has a timestamp.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indices are looked up by name once, before stepping, so a missing column throws before
        // any row is read.
        val _columnIndexOfChangeRequestId: Int = getColumnIndexOrThrow(_stmt, "changeRequestId")
        val _columnIndexOfClientGeneratedUuid: Int = getColumnIndexOrThrow(_stmt,
            "clientGeneratedUuid")
        val _columnIndexOfCreatedTimestamp: Int = getColumnIndexOrThrow(_stmt, "createdTimestamp")
        val _columnIndexOfDetails: Int = getColumnIndexOrThrow(_stmt, "details")
        val _columnIndexOfIssueId: Int = getColumnIndexOrThrow(_stmt, "issueId")
        val _columnIndexOfIssueUpdateRequestCategoryId: Int = getColumnIndexOrThrow(_stmt,
            "issueUpdateRequestCategoryId")
        val _result: ArrayList<ChangeRequestEntity> = ArrayList<ChangeRequestEntity>()
        while (_stmt.step()) {
          val _item: ChangeRequestEntity
          // changeRequestId is nullable, so NULL is checked before reading: a stored 7 becomes 7,
          // while NULL stays null instead of reading as 0.
          val _tmpChangeRequestId: Int?
          if (_stmt.isNull(_columnIndexOfChangeRequestId)) {
            _tmpChangeRequestId = null
          } else {
            _tmpChangeRequestId = _stmt.getLong(_columnIndexOfChangeRequestId).toInt()
          }
          val _tmpClientGeneratedUuid: String
          _tmpClientGeneratedUuid = _stmt.getText(_columnIndexOfClientGeneratedUuid)
          val _tmpCreatedTimestamp: OffsetDateTime?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfCreatedTimestamp)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfCreatedTimestamp)
          }
          // Parses the ISO text the insert adapter wrote with OffsetDateTime.toString(); a NULL
          // here is what marks the row as unsynced.
          _tmpCreatedTimestamp = _tmp?.let { OffsetDateTime.parse(it) }
          val _tmpDetails: String
          _tmpDetails = _stmt.getText(_columnIndexOfDetails)
          val _tmpIssueId: Long
          _tmpIssueId = _stmt.getLong(_columnIndexOfIssueId)
          val _tmpIssueUpdateRequestCategoryId: Int
          // The stored integer is narrowed from Long to Int to match the entity field.
          _tmpIssueUpdateRequestCategoryId = _stmt.getLong(_columnIndexOfIssueUpdateRequestCategoryId).toInt()
          _item = ChangeRequestEntity(_tmpChangeRequestId,_tmpClientGeneratedUuid,_tmpCreatedTimestamp,_tmpDetails,_tmpIssueId,_tmpIssueUpdateRequestCategoryId)
          _result.add(_item)
        }
        _result
      } finally {
        // Closed in finally, so the statement is released even when a column lookup or a parse
        // throws.
        _stmt.close()
      }
    }
  }

  public override fun getByIssueIdFlow(issueId: Long): Flow<ArrayList<ChangeRequestEntity>> {
    // DESC compares the stored timestamp text, and SQLite sorts NULL lowest, so unsynced rows come
    // last.
    val _sql: String = "SELECT * FROM ChangeRequest WHERE issueId = ? ORDER BY createdTimestamp DESC"
    // Observes the ChangeRequest table: each change to it re-runs this block and emits a fresh
    // list; false means no transaction.
    return createFlow(__db, false, arrayOf("ChangeRequest")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite binding is 1-based, and the single placeholder takes issueId.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, issueId)
        val _columnIndexOfChangeRequestId: Int = getColumnIndexOrThrow(_stmt, "changeRequestId")
        val _columnIndexOfClientGeneratedUuid: Int = getColumnIndexOrThrow(_stmt,
            "clientGeneratedUuid")
        val _columnIndexOfCreatedTimestamp: Int = getColumnIndexOrThrow(_stmt, "createdTimestamp")
        val _columnIndexOfDetails: Int = getColumnIndexOrThrow(_stmt, "details")
        val _columnIndexOfIssueId: Int = getColumnIndexOrThrow(_stmt, "issueId")
        val _columnIndexOfIssueUpdateRequestCategoryId: Int = getColumnIndexOrThrow(_stmt,
            "issueUpdateRequestCategoryId")
        val _result: ArrayList<ChangeRequestEntity> = ArrayList<ChangeRequestEntity>()
        while (_stmt.step()) {
          val _item: ChangeRequestEntity
          val _tmpChangeRequestId: Int?
          if (_stmt.isNull(_columnIndexOfChangeRequestId)) {
            _tmpChangeRequestId = null
          } else {
            _tmpChangeRequestId = _stmt.getLong(_columnIndexOfChangeRequestId).toInt()
          }
          val _tmpClientGeneratedUuid: String
          _tmpClientGeneratedUuid = _stmt.getText(_columnIndexOfClientGeneratedUuid)
          val _tmpCreatedTimestamp: OffsetDateTime?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfCreatedTimestamp)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfCreatedTimestamp)
          }
          _tmpCreatedTimestamp = _tmp?.let { OffsetDateTime.parse(it) }
          val _tmpDetails: String
          _tmpDetails = _stmt.getText(_columnIndexOfDetails)
          val _tmpIssueId: Long
          _tmpIssueId = _stmt.getLong(_columnIndexOfIssueId)
          val _tmpIssueUpdateRequestCategoryId: Int
          _tmpIssueUpdateRequestCategoryId = _stmt.getLong(_columnIndexOfIssueUpdateRequestCategoryId).toInt()
          _item = ChangeRequestEntity(_tmpChangeRequestId,_tmpClientGeneratedUuid,_tmpCreatedTimestamp,_tmpDetails,_tmpIssueId,_tmpIssueUpdateRequestCategoryId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object
}
