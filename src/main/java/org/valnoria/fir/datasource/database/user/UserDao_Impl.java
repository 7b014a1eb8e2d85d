/*
 * Implements UserDao over a Room database. Inserts and the delete-all run as transactional writes
 * through DBUtil.performSuspending. The list query is wrapped by FlowUtil.createFlow, which
 * watches the ApprovedCalling table and runs the query again after writes to it. The shared
 * DateTimeTextConverter turns the cached LocalDateTime into text when binding and turns text back
 * into a LocalDateTime when reading.
 */
package org.valnoria.fir.datasource.database.user;

import androidx.room.coroutines.FlowUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.DBUtil;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import kotlinx.coroutines.flow.Flow;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;


import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

import org.valnoria.fir.datasource.database.converter.DateTimeTextConverter;

public final class UserDao_Impl implements UserDao {
    public static final int $stable = 8;
    public static final Companion Companion = new Companion();
    /**
     * One converter instance serves both directions: the insert adapter's bind step and the row
     * mapping in the flow query.
     */
    final DateTimeTextConverter __dateTimeTextConverter = new DateTimeTextConverter();
    private final RoomDatabase __db;
    private final EntityInsertAdapter<ApprovedCallingEntity> __insertAdapterOfApprovedCallingEntity;

    public static final class Companion {}

    public UserDao_Impl(final RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfApprovedCallingEntity = new EntityInsertAdapter<ApprovedCallingEntity>() {
            @Override
            public final String createQuery() {
                // OR REPLACE makes an insert that collides with an existing row's key overwrite
                // that row rather than fail.
                return "INSERT OR REPLACE INTO `ApprovedCalling` (`name`,`category`,`language`,`cached`) VALUES (?,?,?,?)";
            }

            @Override
            public final void bind(SQLiteStatement statement, ApprovedCallingEntity entity) {
                statement.bindText(1, entity.getName());
                statement.bindText(2, entity.getCategory());
                statement.bindText(3, entity.getLanguage());
                // When the converter yields null, the cached column gets SQL NULL instead of text.
                String _tmp = __dateTimeTextConverter.fromLocalDateTimeToString(entity.getCached());
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, _tmp);
                }
            }
        };
    }

    @Override
    public final Object insert(final ApprovedCallingEntity approvedCallingEntity, Continuation $completion) {
        // A suspended marker is returned unchanged so the caller resumes later; a finished write
        // returns Unit.
        Object result = DBUtil.performSuspending(this.__db, false, true, (Function1<SQLiteConnection, Object>) (SQLiteConnection _connection) -> {
            this.__insertAdapterOfApprovedCallingEntity.insert(_connection, approvedCallingEntity);
            return Unit.INSTANCE;
        }, $completion);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object deleteAllApprovedCallings(Continuation $completion) {
        Object result = DBUtil.performSuspending(this.__db, false, true, (Function1<SQLiteConnection, Object>) (SQLiteConnection _connection) -> {
            // With no WHERE clause, every row is removed; because this writes to ApprovedCalling,
            // the flow from findAllApprovedCallingsFlow runs its query again.
            String _sql = "DELETE FROM ApprovedCalling";
            SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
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
    public final Flow findAllApprovedCallingsFlow() {
        // The table-name array lists the tables whose changes make the flow re-query; each run
        // reads the full table and emits it as a new list.
        return FlowUtil.createFlow(this.__db, false, new String[]{"ApprovedCalling"}, (Function1<SQLiteConnection, Object>) (SQLiteConnection _connection) -> {
            String _sql = "SELECT * FROM ApprovedCalling";
            SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                int _columnIndexOfCategory = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "category");
                int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "language");
                int _columnIndexOfCached = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cached");
                List _result = new ArrayList();
                while (_stmt.step()) {
                    ApprovedCallingEntity _item;
                    String _tmpName;
                    _tmpName = _stmt.getText(_columnIndexOfName);
                    String _tmpCategory;
                    _tmpCategory = _stmt.getText(_columnIndexOfCategory);
                    String _tmpLanguage;
                    _tmpLanguage = _stmt.getText(_columnIndexOfLanguage);
                    LocalDateTime _tmpCached;
                    // A NULL column reaches the converter as null rather than as text.
                    String _tmp = _stmt.isNull(_columnIndexOfCached) ? null : _stmt.getText(_columnIndexOfCached);
                    _tmpCached = __dateTimeTextConverter.fromStringToLocalDateTime(_tmp);
                    // An entity needs a non-null cached time, so a NULL column, or text the
                    // converter maps to null, throws and fails that run of the query.
                    if (_tmpCached == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                    }
                    _item = new ApprovedCallingEntity(_tmpName, _tmpCategory, _tmpLanguage, _tmpCached);
                    _result.add(_item);
                }
                // An empty table yields an empty list rather than no emission.
                return (List<ApprovedCallingEntity>) _result;
            } finally {
                _stmt.close();
            }
        });
    }
}
