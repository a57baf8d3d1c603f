/*
 * Implements IgnoredTaskDao with Room over the IgnoredTask table, whose rows hold three strings:
 * account, id and scope. Batch inserts and deletes reuse two statement adapters built once in the
 * constructor. Each batch runs in its own transaction through CoroutinesRoom, and the suspending
 * caller receives Unit once it commits. Reads bind the account and map each cursor row back to an
 * IgnoredTask.
 */
package de.ralvalix.openww.android.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class IgnoredTaskDao_Impl implements IgnoredTaskDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<IgnoredTask> __insertionAdapterOfIgnoredTask;

  private final EntityDeletionOrUpdateAdapter<IgnoredTask> __deletionAdapterOfIgnoredTask;

  public IgnoredTaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIgnoredTask = new EntityInsertionAdapter<IgnoredTask>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR ABORT, any constraint conflict throws. Inside ignoreTasks, that exception
        // rolls back the whole batch.
        return "INSERT OR ABORT INTO `IgnoredTask` (`account`,`id`,`scope`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IgnoredTask value) {
        // Values are bound by position 1 to 3 in the query's column order. A null field is bound
        // as SQL NULL because bindString does not accept null.
        if (value.getAccount() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccount());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getScope() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getScope());
        }
      }
    };
    this.__deletionAdapterOfIgnoredTask = new EntityDeletionOrUpdateAdapter<IgnoredTask>(__db) {
      @Override
      public String createQuery() {
        // A row is deleted only when all three columns match. A field bound as NULL never matches,
        // since NULL = NULL is not true in SQL.
        return "DELETE FROM `IgnoredTask` WHERE `account` = ? AND `id` = ? AND `scope` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IgnoredTask value) {
        if (value.getAccount() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccount());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getScope() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getScope());
        }
      }
    };
  }

  @Override
  public Object ignoreTasks(final List<IgnoredTask> tasks, final Continuation<? super Unit> continuation) {
    // The true flag runs the work in a transaction. If insert throws, setTransactionSuccessful is
    // skipped and endTransaction in finally rolls back every row of the list.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfIgnoredTask.insert(tasks);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object unignoreTasks(final List<IgnoredTask> tasks, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete once per task. Tasks that match no row are passed over
          // without error.
          __deletionAdapterOfIgnoredTask.handleMultiple(tasks);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getIgnoredTasks(final String account, final Continuation<? super List<IgnoredTask>> continuation) {
    final String _sql = "SELECT * FROM ignoredtask WHERE account = (?)";
    // acquire takes a pooled query sized for one argument. It must be returned by the release call
    // in finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null account is bound as NULL, which matches no row, so the call returns an empty list.
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag reads outside a transaction. The cancellation signal lets Room stop the query
    // if the calling coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<IgnoredTask>>() {
      @Override
      public List<IgnoredTask> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once, before the loop. getColumnIndexOrThrow
          // throws if a column is absent.
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
          final List<IgnoredTask> _result = new ArrayList<IgnoredTask>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IgnoredTask _item;
            final String _tmpAccount;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmpAccount = null;
            } else {
              _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpScope;
            if (_cursor.isNull(_cursorIndexOfScope)) {
              _tmpScope = null;
            } else {
              _tmpScope = _cursor.getString(_cursorIndexOfScope);
            }
            _item = new IgnoredTask(_tmpAccount,_tmpId,_tmpScope);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released even if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list because every column this DAO binds or reads is a plain string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
