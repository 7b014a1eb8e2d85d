/*
 * Implements the issue type queries on a RoomDatabase. Reads bind the filters, map each result row
 * by column name into an IssueTypeEntity and turn date text back into OffsetDateTime. Writes go
 * through one insert adapter that stores the date as text.
 */
package org.valnoria.fir.datasource.database.issuetype

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import java.time.OffsetDateTime
import java.util.ArrayList

import org.valnoria.fir.datasource.database.converter.OffsetDateTimeConverter

@Suppress("ktlint:standard:backing-property-naming")
class IssueTypeDao_Impl(
  __db: RoomDatabase,
) : IssueTypeDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfIssueTypeEntity: EntityInsertAdapter<IssueTypeEntity>

  private val __offsetDateTimeConverter: OffsetDateTimeConverter = OffsetDateTimeConverter()
  init {
    this.__db = __db
    // The adapter is built once per DAO and reused by every insertAll call; it prepares the
    // statement from createQuery and fills it per entity through bind.
    this.__insertAdapterOfIssueTypeEntity = object : EntityInsertAdapter<IssueTypeEntity>() {
      // Placeholder order here fixes the bind indices below: 1 is issueTypeId through to 8 for
      // earliestProposableCompletionDate. Changing one without the other stores values in the
      // wrong columns.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `IssueType` (`issueTypeId`,`localizedIssueTypeName`,`translationKey`,`parentIssueTypeId`,`serviceLevelAgreementInDays`,`locationId`,`language`,`earliestProposableCompletionDate`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: IssueTypeEntity) {
        statement.bindLong(1, entity.issueTypeId)
        statement.bindText(2, entity.localizedIssueTypeName)
        statement.bindText(3, entity.translationKey)
        statement.bindLong(4, entity.parentIssueTypeId)
        statement.bindLong(5, entity.serviceLevelAgreementInDays)
        statement.bindText(6, entity.locationId)
        statement.bindText(7, entity.language)
        // The date is written as its toString text with offset, which OffsetDateTime.parse in
        // getIssueTypes reads back; a null date is stored as SQL NULL.
        val _tmpEarliestProposableCompletionDate: String? = entity.earliestProposableCompletionDate?.toString()
        if (_tmpEarliestProposableCompletionDate == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpEarliestProposableCompletionDate)
        }
      }
    }
  }

  public override suspend fun getIssueTypes(language: String, locationId: String): ArrayList<IssueTypeEntity> {
    val _sql: String = "SELECT * FROM IssueType where locationId = ? AND language = ?"
    // Runs the block on a connection from __db; the flags mark the work as read-only and outside a
    // transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // locationId goes to placeholder 1 and language to 2, matching the SQL order rather than
        // the method's parameter order, which lists language first.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, locationId)
        _argIndex = 2
        _stmt.bindText(_argIndex, language)
        // Column indexes are resolved once by name before the loop; a missing column throws here
        // instead of reading the wrong field.
        val _columnIndexOfIssueTypeId: Int = getColumnIndexOrThrow(_stmt, "issueTypeId")
        val _columnIndexOfLocalizedIssueTypeName: Int = getColumnIndexOrThrow(_stmt, "localizedIssueTypeName")
        val _columnIndexOfTranslationKey: Int = getColumnIndexOrThrow(_stmt, "translationKey")
        val _columnIndexOfParentIssueTypeId: Int = getColumnIndexOrThrow(_stmt, "parentIssueTypeId")
        val _columnIndexOfServiceLevelAgreementInDays: Int = getColumnIndexOrThrow(_stmt, "serviceLevelAgreementInDays")
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "locationId")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfEarliestProposableCompletionDate: Int = getColumnIndexOrThrow(_stmt, "earliestProposableCompletionDate")
        // When no row matches, the loop never runs and an empty list is returned, not null.
        val _result: ArrayList<IssueTypeEntity> = arrayListOf()
        while (_stmt.step()) {
          val _item: IssueTypeEntity
          val _tmpIssueTypeId: Long
          _tmpIssueTypeId = _stmt.getLong(_columnIndexOfIssueTypeId)
          val _tmpLocalizedIssueTypeName: String
          _tmpLocalizedIssueTypeName = _stmt.getText(_columnIndexOfLocalizedIssueTypeName)
          val _tmpTranslationKey: String
          _tmpTranslationKey = _stmt.getText(_columnIndexOfTranslationKey)
          val _tmpParentIssueTypeId: Long
          _tmpParentIssueTypeId = _stmt.getLong(_columnIndexOfParentIssueTypeId)
          val _tmpServiceLevelAgreementInDays: Long
          _tmpServiceLevelAgreementInDays = _stmt.getLong(_columnIndexOfServiceLevelAgreementInDays)
          val _tmpLocationId: String
          _tmpLocationId = _stmt.getText(_columnIndexOfLocationId)
          val _tmpLanguage: String
          _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfEarliestProposableCompletionDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfEarliestProposableCompletionDate)
          }
          val _tmpEarliestProposableCompletionDate: OffsetDateTime?
          _tmpEarliestProposableCompletionDate = _tmp?.let { OffsetDateTime.parse(it) }
          _item = IssueTypeEntity(_tmpIssueTypeId,_tmpLocalizedIssueTypeName,_tmpTranslationKey,_tmpParentIssueTypeId,_tmpServiceLevelAgreementInDays,_tmpLocationId,_tmpLanguage,_tmpEarliestProposableCompletionDate)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The flags mark this as a write run in a transaction, so the rows are inserted together; each
   * row with an existing key replaces the old one.
   */
  public override suspend fun insertAll(list: ArrayList<IssueTypeEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfIssueTypeEntity.insert(_connection, list)
  }

  public companion object
}
