/*
 * Implements the pending-feedback DAO on a RoomDatabase, using one insert adapter built in the
 * constructor and a fresh prepared statement for each read or delete. Insert and delete-all run
 * through DBUtil.performSuspending as write transactions. The read-all runs read-only outside a
 * transaction. Each suspending call returns either the suspension marker or its result to the
 * caller's continuation. The existence check is a Flow registered on the PendingSubmitFeedback
 * table, so it queries again when that table changes. Booleans are stored as 0/1 integers, and
 * nullable fields map to SQL NULL in both directions.
 */
package org.valnoria.fir.datasource.database.feedback;

import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import kotlinx.coroutines.flow.Flow;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;


public final class PendingSubmitFeedbackDao_Impl implements PendingSubmitFeedbackDao {
  public static final int $stable = 8;

  public static final Companion Companion = new Companion();

  private final RoomDatabase __db;

  /**
   * Built once per DAO instance and reused by every insert; it owns the SQL text and the
   * field-to-placeholder binding.
   */
  private final EntityInsertAdapter<PendingSubmitFeedbackEntity> __insertAdapterOfPendingSubmitFeedbackEntity;

  public PendingSubmitFeedbackDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPendingSubmitFeedbackEntity = new EntityInsertAdapter<PendingSubmitFeedbackEntity>() {
      @Override
      protected String createQuery() {
        // OR REPLACE means a second insert for the same issueUUID, which is the table's primary
        // key (see Migrate14), overwrites the earlier row instead of failing. The result is one
        // pending row per issue.
        return "INSERT OR REPLACE INTO `PendingSubmitFeedback` (`issueUUID`,`positiveFeedback`,`optionId`,`message`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final PendingSubmitFeedbackEntity entity) {
        statement.bindText(1, entity.getIssueUUID());
        // The boolean is stored as an integer, true as 1 and false as 0. getAllPendingFeedback
        // reverses this by treating any non-zero value as true.
        final int _tmp = entity.getPositiveFeedback() ? 1 : 0;
        statement.bindLong(2, _tmp);
        // optionId is a nullable Integer. A null becomes SQL NULL, and any other value is widened
        // and bound as a long.
        if (entity.getOptionId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getOptionId());
        }
        if (entity.getMessage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getMessage());
        }
      }
    };
  }

  @Override
  public Object insert(final PendingSubmitFeedbackEntity feedback,
      final Continuation $completion) {
    // The second argument false means not read-only and the third true means run inside a
    // transaction, so a failed insert leaves the table unchanged.
    final Object _outcome = DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfPendingSubmitFeedbackEntity.insert(_connection, feedback);
      return Unit.INSTANCE;
    }, $completion);
    // If the call suspended, the marker must be passed up so the coroutine resumes later.
    // Otherwise the insert has already finished and Unit is the result.
    if (_outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return _outcome;
    }
    return Unit.INSTANCE;
  }

  @Override
  public Object getAllPendingFeedback(final Continuation $completion) {
    final String _sql = "SELECT * FROM PendingSubmitFeedback";
    // Read-only and without a transaction. The list, or the suspension marker, goes straight back
    // to the caller.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions follow the PendingSubmitFeedback table definition
        final int _columnIndexOfIssueUUID = 0;
        final int _columnIndexOfPositiveFeedback = 1;
        final int _columnIndexOfOptionId = 2;
        final int _columnIndexOfMessage = 3;
        // With an empty table the loop never runs, and the caller gets an empty list, not null.
        final List<PendingSubmitFeedbackEntity> _result = new ArrayList<PendingSubmitFeedbackEntity>();
        while (_stmt.step()) {
          final PendingSubmitFeedbackEntity _item;
          final String _tmpIssueUUID;
          _tmpIssueUUID = _stmt.getText(_columnIndexOfIssueUUID);
          final boolean _tmpPositiveFeedback;
          final int _tmp;
          // The column value is narrowed to int and compared with 0, so 1 gives true and 0 gives
          // false.
          _tmp = (int) (_stmt.getLong(_columnIndexOfPositiveFeedback));
          _tmpPositiveFeedback = _tmp != 0;
          final Integer _tmpOptionId;
          // The isNull check is needed because getLong would give 0 for NULL, turning "no option"
          // into option 0.
          if (_stmt.isNull(_columnIndexOfOptionId)) {
            _tmpOptionId = null;
          } else {
            _tmpOptionId = (int) (_stmt.getLong(_columnIndexOfOptionId));
          }
          final String _tmpMessage;
          if (_stmt.isNull(_columnIndexOfMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _stmt.getText(_columnIndexOfMessage);
          }
          _item = new PendingSubmitFeedbackEntity(_tmpIssueUUID,_tmpPositiveFeedback,_tmpOptionId,_tmpMessage);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Flow hasPendingFeedbackFlow(final String issueUUID) {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM PendingSubmitFeedback WHERE issueUUID = ?)";
    // The table-name array ties the flow to PendingSubmitFeedback. Inserts or deletes there make
    // it run this block again and emit a fresh result.
    return FlowUtil.createFlow(__db, false, new String[] {"PendingSubmitFeedback"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // SQLite placeholders are 1-based, so the single ? is index 1.
        int _argIndex = 1;
        _stmt.bindText(_argIndex, issueUUID);
        final boolean _result;
        // SELECT EXISTS returns exactly one row holding 0 or 1. The else branch only answers false
        // if no row comes back.
        if (_stmt.step()) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
          _result = _tmp != 0;
        } else {
          _result = false;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Object deleteAllPendingFeedbacks(final Continuation $completion) {
    final String _sql = "DELETE FROM PendingSubmitFeedback";
    // Runs as a write transaction. The single step executes the DELETE, and the number of removed
    // rows is not reported.
    final Object _outcome = DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
    if (_outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return _outcome;
    }
    return Unit.INSTANCE;
  }

  public static final class Companion {}
}
