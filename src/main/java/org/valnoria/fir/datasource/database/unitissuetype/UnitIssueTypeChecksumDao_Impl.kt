/*
 * Implements the checksum DAO on Room. Insert writes one row inside a transaction, replacing any
 * row with the same unit number and language. The lookup binds both keys into a pooled query and
 * maps the first row, if there is one, to a UnitIssueTypeChecksum. Both methods suspend and run
 * their Callable through CoroutinesRoom.execute.
 */
package org.valnoria.fir.datasource.database.unitissuetype

import android.database.Cursor
import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import java.util.concurrent.Callable


@Suppress(
  "unchecked",
  "RedundantVisibilityModifier"
)
public class UnitIssueTypeChecksumDao_Impl(
  __db: RoomDatabase
) : UnitIssueTypeChecksumDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every insert; its SQL and its bind order must both follow the
   * three entity columns.
   */
  private val __insertionAdapterOfUnitIssueTypeChecksum: EntityInsertionAdapter<UnitIssueTypeChecksum>

  init {
    this.__db = __db
    this.__insertionAdapterOfUnitIssueTypeChecksum = object :
        EntityInsertionAdapter<UnitIssueTypeChecksum>(__db) {
      // OR REPLACE makes insert an upsert: a second checksum with the same unitNumber and language
      // overwrites the first, because those two columns form the primary key.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `UnitIssueTypeChecksum` (`unitNumber`,`language`,`checksum`) VALUES (?,?,?)"

      // Placeholders are 1-based and follow the column list: unitNumber goes to 1, language to 2
      // and checksum to 3.
      protected override fun bind(statement: SupportSQLiteStatement, value: UnitIssueTypeChecksum) {
        statement.bindLong(1, value.unitNumber)
        statement.bindString(2, value.language)
        statement.bindString(3, value.checksum)
      }
    }
  }

  /**
   * The work is committed only if setTransactionSuccessful is reached, so an exception from the
   * adapter leaves the table unchanged.
   */
  public override suspend fun insert(checksum: UnitIssueTypeChecksum): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfUnitIssueTypeChecksum.insert(checksum)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun findUnitIssueTypeChecksum(language: String, unitNumber: Long):
      UnitIssueTypeChecksum? {
    val _sql: String = "SELECT * FROM UnitIssueTypeChecksum WHERE unitNumber = ? AND language = ?"
    // Acquires a pooled query sized for two arguments; the finally block below releases it.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // Binding follows the SQL order, not the parameter order: unitNumber goes to index 1 and
    // language to index 2.
    _statement.bindLong(_argIndex, unitNumber)
    _argIndex = 2
    _statement.bindString(_argIndex, language)
    // Lets cancelling the calling coroutine abort the running query.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<UnitIssueTypeChecksum?> {
      public override fun call(): UnitIssueTypeChecksum? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Each lookup throws if the result lacks that column.
          val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_cursor, "unitNumber")
          val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_cursor, "language")
          val _columnIndexOfChecksum: Int = getColumnIndexOrThrow(_cursor, "checksum")
          val _result: UnitIssueTypeChecksum?
          if (_cursor.moveToFirst()) {
            val _tmpUnitNumber: Long
            _tmpUnitNumber = _cursor.getLong(_columnIndexOfUnitNumber)
            val _tmpLanguage: String
            _tmpLanguage = _cursor.getString(_columnIndexOfLanguage)
            val _tmpChecksum: String
            _tmpChecksum = _cursor.getString(_columnIndexOfChecksum)
            _result = UnitIssueTypeChecksum(_tmpUnitNumber,_tmpLanguage,_tmpChecksum)
          } else {
            _result = null
          }
          return _result
        } finally {
          // Runs even if a column lookup throws, so the cursor is always closed and the pooled
          // statement returned.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public companion object
}
