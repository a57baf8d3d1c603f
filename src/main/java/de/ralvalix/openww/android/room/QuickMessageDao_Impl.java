/*
 * Carries out the messenger message store on a Room database. keepMessages writes a list of
 * QuickMessage rows with INSERT OR REPLACE inside one transaction. getMessages reads one account's
 * chat back into QuickMessage objects, ordered by date and then rowid. Both hand their work to
 * CoroutinesRoom.execute, so callers suspend while the database runs it. The insertion adapter is
 * built once in the constructor and reused for every write, while each read takes a fresh pooled
 * query and releases it after reading.
 */
package de.ralvalix.openww.android.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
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

public final class QuickMessageDao_Impl implements QuickMessageDao {
  /**
   * The one database both methods run their statements and transactions on.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QuickMessage> __insertionAdapterOfQuickMessage;

  public QuickMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The positions bound below, 1 to 6, follow the column list in createQuery. Reordering the
    // columns there means reordering the binds here.
    this.__insertionAdapterOfQuickMessage = new EntityInsertionAdapter<QuickMessage>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a message with an account, chat and id already kept take the old row's
        // place rather than update it. Its rowid, which getMessages uses to break ties between
        // equal dates, may therefore change.
        return "INSERT OR REPLACE INTO `QuickMessage` (`account`,`chat`,`id`,`text`,`date`,`sent`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuickMessage value) {
        if (value.getAccount() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccount());
        }
        if (value.getChat() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChat());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        if (value.getText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getText());
        }
        // The date is a Kotlin Long and so a primitive here, which is why there is no null branch.
        stmt.bindLong(5, value.getDate());
        // The boolean is stored as the integer 1 or 0. getMessages reads any non-zero value back
        // as true.
        final int _tmp = value.getSent() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
  }

  @Override
  public Object keepMessages(final List<QuickMessage> messages, final Continuation<? super Unit> continuation) {
    // true runs the callable as a transaction on Room's transaction executor, matching the
    // transaction opened inside it.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list goes in one transaction. If any insert throws, setTransactionSuccessful
        // is never reached and endTransaction rolls back every row of the call, so none of the
        // list is kept.
        __db.beginTransaction();
        try {
          __insertionAdapterOfQuickMessage.insert(messages);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getMessages(final String account, final String chat, final Continuation<? super List<QuickMessage>> continuation) {
    final String _sql = "SELECT * FROM quickmessage WHERE account = (?) AND chat = (?) ORDER BY date, rowid";
    // The query comes from Room's shared pool with room for 2 arguments. It must be released,
    // which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null binds SQL NULL, and account = NULL is never true in SQL, so such a call returns an
    // empty list.
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    _argIndex = 2;
    if (chat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chat);
    }
    // Passed to execute so that cancelling the calling coroutine can cancel the database work.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<QuickMessage>>() {
      @Override
      public List<QuickMessage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. A missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfChat = CursorUtil.getColumnIndexOrThrow(_cursor, "chat");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfSent = CursorUtil.getColumnIndexOrThrow(_cursor, "sent");
          // Sized to the row count so the list does not grow while filling. An empty chat gives an
          // empty list, not null.
          final List<QuickMessage> _result = new ArrayList<QuickMessage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QuickMessage _item;
            final String _tmpAccount;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmpAccount = null;
            } else {
              _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            }
            final String _tmpChat;
            if (_cursor.isNull(_cursorIndexOfChat)) {
              _tmpChat = null;
            } else {
              _tmpChat = _cursor.getString(_cursorIndexOfChat);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final boolean _tmpSent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSent);
            // Any non-zero stored value counts as sent, matching the 1 or 0 written by the
            // insertion adapter.
            _tmpSent = _tmp != 0;
            _item = new QuickMessage(_tmpAccount,_tmpChat,_tmpId,_tmpText,_tmpDate,_tmpSent);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even when reading a row throws, so the cursor is always closed and the query
          // returned to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * No type converters are needed: every column is a string, a long or a boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
