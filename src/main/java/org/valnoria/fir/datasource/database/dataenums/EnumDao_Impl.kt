/*
 * Implements EnumDao directly against Room's SQLiteStatement API. The insert adapters for both
 * tables share bindElement, both flows share readAll, and writes run through performSuspending.
 * The two entity types are handled alike because each is an EnumElement whose cached time is
 * stored as text through DateTimeTextConverter. Reads are live: createFlow runs the query again
 * whenever its table changes, including after the deletes and inserts here.
 */
package org.valnoria.fir.datasource.database.dataenums

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import org.valnoria.fir.datasource.database.converter.DateTimeTextConverter

public class EnumDao_Impl(
    private val __db: RoomDatabase,
) : EnumDao {
    private val __dateTimeTextConverter: DateTimeTextConverter = DateTimeTextConverter()

    /**
     * INSERT OR REPLACE matches the REPLACE strategy on the interface, so a row that conflicts
     * with a stored one takes its place.
     */
    private val __insertAdapterOfIssueStatusEnumEntity = object : EntityInsertAdapter<IssueStatusEnumEntity>() {
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `IssueStatusEnum` (`id`,`text`,`language`,`parentID`,`displayOrder`,`cached`) VALUES (?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: IssueStatusEnumEntity) {
            bindElement(statement, entity, entity.cached)
        }
    }

    private val __insertAdapterOfFeedbackOptionsEnumEntity = object : EntityInsertAdapter<FeedbackOptionsEnumEntity>() {
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `FeedbackOptionsEnum` (`id`,`text`,`language`,`parentID`,`displayOrder`,`cached`) VALUES (?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: FeedbackOptionsEnumEntity) {
            bindElement(statement, entity, entity.cached)
        }
    }

    /**
     * Parameter positions 1 to 6 must follow the column order of both insert queries. cached is
     * passed separately because EnumElement does not declare it. The !! holds because a non-null
     * LocalDateTime always converts to text, such as "2024-03-01T12:30".
     */
    private fun bindElement(statement: SQLiteStatement, entity: EnumElement, cached: LocalDateTime) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.text)
        statement.bindText(3, entity.language)
        statement.bindLong(4, entity.parentID)
        statement.bindLong(5, entity.displayOrder)
        statement.bindText(6, __dateTimeTextConverter.fromLocalDateTimeToString(cached)!!)
    }

    public override fun getAllIssueStatusesFlow(): Flow<List<IssueStatusEnumEntity>> =
        readAll("SELECT * FROM IssueStatusEnum ORDER BY displayOrder", "IssueStatusEnum") { id, text, language, parentID, displayOrder, cached ->
            IssueStatusEnumEntity(id, text, language, parentID, displayOrder, cached)
        }

    public override fun getAllFeedbackOptionsFlow(): Flow<List<FeedbackOptionsEnumEntity>> =
        readAll("SELECT * FROM FeedbackOptionsEnum ORDER BY displayOrder", "FeedbackOptionsEnum") { id, text, language, parentID, displayOrder, cached ->
            FeedbackOptionsEnumEntity(id, text, language, parentID, displayOrder, cached)
        }

    /**
     * Columns are looked up by name, so the column order of SELECT * does not matter. create
     * receives the values as id, text, language, parentID, displayOrder, cached. An empty table
     * gives an empty list. Stored cached text that does not parse as an ISO local date time makes
     * parse throw.
     */
    private fun <T> readAll(
        _sql: String,
        table: String,
        create: (Long, String, String, Long, Long, LocalDateTime) -> T,
    ): Flow<List<T>> = createFlow(__db, false, arrayOf(table)) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        // The finally block closes the statement even when a column is missing or parsing fails.
        try {
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
            val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
            val _columnIndexOfParentID: Int = getColumnIndexOrThrow(_stmt, "parentID")
            val _columnIndexOfDisplayOrder: Int = getColumnIndexOrThrow(_stmt, "displayOrder")
            val _columnIndexOfCached: Int = getColumnIndexOrThrow(_stmt, "cached")
            val _result: MutableList<T> = mutableListOf()
            while (_stmt.step()) {
                _result.add(
                    create(
                        _stmt.getLong(_columnIndexOfId),
                        _stmt.getText(_columnIndexOfText),
                        _stmt.getText(_columnIndexOfLanguage),
                        _stmt.getLong(_columnIndexOfParentID),
                        _stmt.getLong(_columnIndexOfDisplayOrder),
                        __dateTimeTextConverter.fromStringToLocalDateTime(_stmt.getText(_columnIndexOfCached))!!,
                    )
                )
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Deletes every row. Collectors of that table's flow then re-query and receive an empty list.
     */
    public override suspend fun deleteAllIssueStatuses(): Unit = performSuspending(__db, false, true) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM IssueStatusEnum")
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    public override suspend fun deleteAllFeedbackOptions(): Unit = performSuspending(__db, false, true) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM FeedbackOptionsEnum")
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Each call inserts one row, so storing a list takes one call per element.
     */
    public override suspend fun insert(entity: IssueStatusEnumEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfIssueStatusEnumEntity.insert(_connection, entity)
    }

    public override suspend fun insert(entity: FeedbackOptionsEnumEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfFeedbackOptionsEnumEntity.insert(_connection, entity)
    }
}
