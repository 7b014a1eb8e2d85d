/*
 * Implements UnitIssueTypeDao on a Room database. insertAll writes a batch of UnitIssueType rows
 * in one transaction through a reusable INSERT OR REPLACE adapter. getUnitIssueTypes returns a
 * Flow that re-reads the rows for one unit number and language each time the UnitIssueType table
 * changes. The bind step and the read loop map the same eight columns, and the nullable completion
 * date is stored as text and parsed back into an OffsetDateTime.
 */
package org.valnoria.fir.datasource.database.unitissuetype

import android.database.Cursor

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import java.time.OffsetDateTime
import java.util.concurrent.Callable

import kotlinx.coroutines.flow.Flow

import org.valnoria.fir.datasource.database.converter.OffsetDateTimeConverter

@Suppress("UNCHECKED_CAST")
public class UnitIssueTypeDao_Impl(
  __db: RoomDatabase,
) : UnitIssueTypeDao {
  private val __db: RoomDatabase

  /**
   * Built once per DAO and reused by every insertAll call.
   */
  private val __insertionAdapterOfUnitIssueType: EntityInsertionAdapter<UnitIssueType>

  private val __offsetDateTimeConverter: OffsetDateTimeConverter = OffsetDateTimeConverter()
  init {
    this.__db = __db
    this.__insertionAdapterOfUnitIssueType = object : EntityInsertionAdapter<UnitIssueType>(__db) {
      // INSERT OR REPLACE means a row that conflicts with an existing row on a unique or primary
      // key replaces that row instead of failing, so inserting the same issue types again
      // refreshes them.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `UnitIssueType` (`issueTypeId`,`localizedIssueTypeName`,`translationKey`,`parentIssueTypeId`,`serviceLevelAgreementInDays`,`unitNumber`,`language`,`earliestProposableCompletionDate`) VALUES (?,?,?,?,?,?,?,?)"

      // Placeholders are 1-based and follow the column list in createQuery, so changing one
      // without the other stores values in the wrong columns.
      protected override fun bind(statement: SupportSQLiteStatement, entity: UnitIssueType) {
        statement.bindLong(1, entity.issueTypeId)
        statement.bindString(2, entity.localizedIssueTypeName)
        statement.bindString(3, entity.translationKey)
        statement.bindLong(4, entity.parentIssueTypeId)
        statement.bindLong(5, entity.serviceLevelAgreementInDays)
        statement.bindLong(6, entity.unitNumber)
        statement.bindString(7, entity.language)
        // The date is stored as OffsetDateTime's ISO-8601 text, including its offset. A null date
        // is bound as SQL NULL rather than as a string.
        val _tmpearliestProposableCompletionDate: String? = entity.earliestProposableCompletionDate?.toString()
        if (_tmpearliestProposableCompletionDate == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpearliestProposableCompletionDate)
        }
      }
    }
  }

  public override fun getUnitIssueTypes(unitNumber: Long, language: String): Flow<List<UnitIssueType>> {
    val _sql: String = "SELECT * FROM UnitIssueType where unitNumber = ? AND language = ?"
    // acquire takes a pooled statement sized for two arguments. It is bound once here and reused
    // every time the flow runs the query again.
    val _statement: RoomSQLiteQuery = acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindString(_argIndex, language)
    // The table list tells Room which table's changes re-run call, so each write to UnitIssueType
    // sends a fresh list to collectors. The false argument means the read runs without a
    // surrounding transaction.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("UnitIssueType"), object : Callable<List<UnitIssueType>> {
      public override fun call(): List<UnitIssueType> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column indices are looked up by name on each query, so the column order of SELECT *
          // doesn't matter. A missing column throws rather than reading the wrong data.
          val _cursorIndexOfIssueTypeId: Int = getColumnIndexOrThrow(_cursor, "issueTypeId")
          val _cursorIndexOfLocalizedIssueTypeName: Int = getColumnIndexOrThrow(_cursor,
              "localizedIssueTypeName")
          val _cursorIndexOfTranslationKey: Int = getColumnIndexOrThrow(_cursor, "translationKey")
          val _cursorIndexOfParentIssueTypeId: Int = getColumnIndexOrThrow(_cursor,
              "parentIssueTypeId")
          val _cursorIndexOfServiceLevelAgreementInDays: Int = getColumnIndexOrThrow(_cursor,
              "serviceLevelAgreementInDays")
          val _cursorIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _cursorIndexOfLanguage: Int = getColumnIndexOrThrow(_cursor, "language")
          val _cursorIndexOfEarliestProposableCompletionDate: Int = getColumnIndexOrThrow(_cursor,
              "earliestProposableCompletionDate")
          // The list is sized to the row count. When no rows match, the result is an empty list,
          // not null.
          val _result: MutableList<UnitIssueType> = ArrayList<UnitIssueType>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: UnitIssueType
            val _tmpIssueTypeId: Long
            _tmpIssueTypeId = _cursor.getLong(_cursorIndexOfIssueTypeId)
            val _tmpLocalizedIssueTypeName: String
            _tmpLocalizedIssueTypeName = _cursor.getString(_cursorIndexOfLocalizedIssueTypeName)
            val _tmpTranslationKey: String
            _tmpTranslationKey = _cursor.getString(_cursorIndexOfTranslationKey)
            val _tmpParentIssueTypeId: Long
            _tmpParentIssueTypeId = _cursor.getLong(_cursorIndexOfParentIssueTypeId)
            val _tmpServiceLevelAgreementInDays: Long
            _tmpServiceLevelAgreementInDays = _cursor.getLong(_cursorIndexOfServiceLevelAgreementInDays)
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_cursorIndexOfUnitNumber)
            val _tmpLanguage: String
            _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage)
            // A NULL column gives a null date. Otherwise the stored text is parsed back with
            // OffsetDateTime.parse, which throws if the text isn't a valid offset date-time.
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfEarliestProposableCompletionDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfEarliestProposableCompletionDate)
            }
            val _tmpEarliestProposableCompletionDate: OffsetDateTime?
            _tmpEarliestProposableCompletionDate = if (_tmp != null) OffsetDateTime.parse(_tmp) else null
            // The arguments are positional and must follow the parameter order of UnitIssueType.
            _item = UnitIssueType(_tmpIssueTypeId,_tmpLocalizedIssueTypeName,_tmpTranslationKey,_tmpParentIssueTypeId,_tmpServiceLevelAgreementInDays,_tmpUnitNumber,_tmpLanguage,_tmpEarliestProposableCompletionDate)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed even if a column lookup or a date parse throws.
          _cursor.close()
        }
      }

      // Every re-query of the flow shares this statement, so it goes back to the pool only when
      // the callable itself is finalized.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * The explicit begin, mark-successful and end calls make the batch atomic. If any row fails,
   * endTransaction rolls back and nothing from this call is kept.
   */
  public override suspend fun insertAll(unitIssueType: List<UnitIssueType>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call(): Unit {
      __db.beginTransaction()
      try {
        __insertionAdapterOfUnitIssueType.insert(unitIssueType)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public companion object
}
