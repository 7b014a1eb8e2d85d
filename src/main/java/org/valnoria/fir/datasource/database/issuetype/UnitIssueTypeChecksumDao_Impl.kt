/*
 * Implements the checksum DAO on a Room database: inserts write one row keyed by unit number and
 * language, and lookups read that row back. The insert runs through performSuspending as a write
 * inside a transaction. The lookup runs read-only without a transaction, binds both keys, maps at
 * most one row to an entity and closes the statement.
 */
package org.valnoria.fir.datasource.database.issuetype

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

public class UnitIssueTypeChecksumDao_Impl(
    private val database: RoomDatabase,
) : UnitIssueTypeChecksumDao {
    private val insertAdapter = object : EntityInsertAdapter<UnitIssueTypeChecksumEntity>() {
        // INSERT OR REPLACE means a second insert with the same unitNumber and language overwrites
        // the stored checksum rather than failing on the primary key.
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `UnitIssueTypeChecksum` (`unitNumber`,`language`,`checksum`) VALUES (?,?,?)"

        // Bind positions 1 to 3 must follow the column order in the query text.
        protected override fun bind(statement: SQLiteStatement, entity: UnitIssueTypeChecksumEntity) {
            statement.bindLong(1, entity.unitNumber)
            statement.bindText(2, entity.language)
            statement.bindText(3, entity.checksum)
        }
    }

    public override suspend fun insert(entity: UnitIssueTypeChecksumEntity): Unit = performSuspending(
        db = database,
        isReadOnly = false,
        inTransaction = true,
    ) { _connection ->
        insertAdapter.insert(_connection, entity)
    }

    public override suspend fun findUnitIssueTypeChecksum(
        language: String,
        unitNumber: Long,
    ): UnitIssueTypeChecksumEntity? {
        val _sql: String = "SELECT * FROM UnitIssueTypeChecksum u WHERE u.unitNumber = ? AND u.language = ?"
        // The positional arguments are the database, isReadOnly = true and inTransaction = false,
        // matching the named arguments used by insert.
        return performSuspending(database, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            var _argIndex: Int = 1
            // unitNumber fills the first placeholder and language the second, following the WHERE
            // clause order even though the method takes language first.
            _stmt.bindLong(_argIndex, unitNumber)
            _argIndex = 2
            _stmt.bindText(_argIndex, language)
            try {
                // The query uses SELECT *, so columns are found by name, and a missing column
                // throws.
                val _columnIndexOfUnitNumber: Int = getColumnIndexOrThrow(_stmt, "unitNumber")
                val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
                val _columnIndexOfChecksum: Int = getColumnIndexOrThrow(_stmt, "checksum")
                val _result: UnitIssueTypeChecksumEntity?
                if (_stmt.step()) {
                    val _tmpUnitNumber: Long
                    _tmpUnitNumber = _stmt.getLong(_columnIndexOfUnitNumber)
                    val _tmpLanguage: String
                    _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
                    val _tmpChecksum: String
                    _tmpChecksum = _stmt.getText(_columnIndexOfChecksum)
                    _result = UnitIssueTypeChecksumEntity(_tmpUnitNumber, _tmpLanguage, _tmpChecksum)
                } else {
                    // No matching row yields null rather than an exception.
                    _result = null
                }
                _result
            } finally {
                // The statement is closed in finally, so it is released on both the success path
                // and the exception path.
                _stmt.close()
            }
        }
    }

    public companion object
}
