/*
 * Implements PendingAttachmentDao over a Room database. Each method hands its SQL work to
 * DBUtil.performSuspending as a lambda that receives a SQLiteConnection. Writes run with the
 * read-only flag false and the transaction flag true. Reads run read-only, outside a transaction,
 * and map each row back into a PendingAttachmentEntity. Both insert methods share one insert
 * adapter built in the constructor.
 */
package org.valnoria.fir.datasource.database.pendingattachment;

import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.DBUtil;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;


import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;


public final class PendingAttachmentDao_Impl implements PendingAttachmentDao {
    public static final int $stable = 8;
    public static final Companion Companion = new Companion();
    private final RoomDatabase __db;
    /**
     * Built once per DAO instance; it supplies the insert SQL and the column binding for both
     * insert methods.
     */
    private final EntityInsertAdapter<PendingAttachmentEntity> __insertAdapterOfPendingAttachmentEntity;

    public static final class Companion {}

    public PendingAttachmentDao_Impl(final RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfPendingAttachmentEntity = new EntityInsertAdapter<PendingAttachmentEntity>() {
            // An id of 0 is stored as NULL so SQLite assigns a new row id.
            @Override
            public final String createQuery() {
                // OR REPLACE means a row whose key collides with an existing row overwrites it
                // instead of failing the insert.
                return "INSERT OR REPLACE INTO `PendingAttachment` (`id`,`issueUUID`,`attachment`,`attachmentId`,`delete`,`needsSync`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public final void bind(SQLiteStatement statement, PendingAttachmentEntity entity) {
                // Bind positions 1 to 6 follow the column order in the INSERT statement;
                // reordering either one alone would store values in the wrong columns.
                statement.bindLong(1, entity.getId());
                statement.bindText(2, entity.getIssueUUID());
                statement.bindText(3, entity.getAttachment());
                statement.bindLong(4, entity.getAttachmentId());
                // Booleans are stored as 1 or 0, and the read methods turn any nonzero value back
                // into true.
                statement.bindLong(5, entity.getDelete() ? 1L : 0L);
                statement.bindLong(6, entity.getNeedsSync() ? 1L : 0L);
            }
        };
    }

    @Override
    public final Object insertAll(final ArrayList arrayList, Continuation $completion) {
        // The whole list is inserted inside one transaction block, so the rows are written
        // together; an empty list inserts nothing.
        Object result = DBUtil.performSuspending(this.__db, false, true, (Function1<SQLiteConnection, Object>) (SQLiteConnection _connection) -> {
            this.__insertAdapterOfPendingAttachmentEntity.insert(_connection, (Iterable<? extends PendingAttachmentEntity>) arrayList);
            return Unit.INSTANCE;
        }, $completion);
        // A suspended marker is passed straight up so the coroutine machinery resumes the caller
        // later; otherwise the write finished at once and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object insert(final PendingAttachmentEntity pendingAttachmentEntity, Continuation $completion) {
        // Same transactional write path as insertAll, but for a single entity through the same
        // adapter.
        Object result = DBUtil.performSuspending(this.__db, false, true, (Function1<SQLiteConnection, Object>) (SQLiteConnection _connection) -> {
            this.__insertAdapterOfPendingAttachmentEntity.insert(_connection, pendingAttachmentEntity);
            return Unit.INSTANCE;
        }, $completion);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object deletePendingAttachment(final long id, Continuation $completion) {
        Object result = DBUtil.performSuspending(this.__db, false, true, (Function1<SQLiteConnection, Object>) (SQLiteConnection _connection) -> {
            String _sql = "DELETE FROM PendingAttachment WHERE id = ?";
            // The statement is prepared inside the connection lambda and closed in the finally
            // block, so it is released even if binding or stepping throws.
            SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, id);
                // A single step runs the DELETE; an id that matches no row simply deletes nothing.
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, $completion);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object getPendingAttachments(final String issueUUID, Continuation $completion) {
        // Unlike the write methods, the result of performSuspending is returned as is: either the
        // finished List or the suspended marker.
        return DBUtil.performSuspending(this.__db, true, false, (Function1<SQLiteConnection, Object>) (SQLiteConnection _connection) -> {
            String _sql = "SELECT * from PendingAttachment WHERE issueUUID = ?";
            SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                _stmt.bindText(_argIndex, issueUUID);
                // Column positions are looked up by name once, before the row loop;
                // getColumnIndexOrThrow throws if a column is absent from the result.
                int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                int _columnIndexOfIssueUUID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "issueUUID");
                int _columnIndexOfAttachment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachment");
                int _columnIndexOfAttachmentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachmentId");
                int _columnIndexOfDelete = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delete");
                int _columnIndexOfNeedsSync = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "needsSync");
                List _result = new ArrayList();
                while (_stmt.step()) {
                    PendingAttachmentEntity _item;
                    // id is read as a long and cast to int, so only values within int range come
                    // back unchanged; delete and needsSync become true for any nonzero value.
                    _item = new PendingAttachmentEntity((int) _stmt.getLong(_columnIndexOfId), _stmt.getText(_columnIndexOfIssueUUID), _stmt.getText(_columnIndexOfAttachment), _stmt.getLong(_columnIndexOfAttachmentId), (int) _stmt.getLong(_columnIndexOfDelete) != 0, (int) _stmt.getLong(_columnIndexOfNeedsSync) != 0);
                    _result.add(_item);
                }
                // When no row has the given issueUUID, the loop never runs and an empty list is
                // returned.
                return (List<PendingAttachmentEntity>) _result;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public final Object getAllPendingAttachments(Continuation $completion) {
        // Same read-only path and row mapping as getPendingAttachments, with no WHERE clause, so
        // every row in the table is returned.
        return DBUtil.performSuspending(this.__db, true, false, (Function1<SQLiteConnection, Object>) (SQLiteConnection _connection) -> {
            String _sql = "SELECT * from PendingAttachment";
            SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                int _columnIndexOfIssueUUID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "issueUUID");
                int _columnIndexOfAttachment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachment");
                int _columnIndexOfAttachmentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "attachmentId");
                int _columnIndexOfDelete = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delete");
                int _columnIndexOfNeedsSync = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "needsSync");
                List _result = new ArrayList();
                while (_stmt.step()) {
                    PendingAttachmentEntity _item;
                    _item = new PendingAttachmentEntity((int) _stmt.getLong(_columnIndexOfId), _stmt.getText(_columnIndexOfIssueUUID), _stmt.getText(_columnIndexOfAttachment), _stmt.getLong(_columnIndexOfAttachmentId), (int) _stmt.getLong(_columnIndexOfDelete) != 0, (int) _stmt.getLong(_columnIndexOfNeedsSync) != 0);
                    _result.add(_item);
                }
                return (List<PendingAttachmentEntity>) _result;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }
}
