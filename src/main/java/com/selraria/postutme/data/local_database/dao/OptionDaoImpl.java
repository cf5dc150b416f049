/*
 * Stores options in the options table and reads back every option of one question. The constructor
 * prepares an INSERT OR REPLACE adapter that insertAll runs over a list inside a single
 * transaction. findByQuestionId binds the question id, walks the whole cursor and builds one
 * Option per row. Both methods run through CoroutinesRoom.execute and resume the continuation with
 * the result.
 */
package com.selraria.postutme.data.local_database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.selraria.postutme.data.local_database.question.Option;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OptionDaoImpl extends OptionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Option> __insertionAdapterOfOption;

  public OptionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Option ids come first in this INSERT, so placeholder 1 is option_id and 2 is question_id. A
    // row that conflicts on a unique or primary key is replaced rather than rejected.
    this.__insertionAdapterOfOption = new EntityInsertionAdapter<Option>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `options` (`option_id`,`question_id`,`option_text`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Option value) {
        stmt.bindLong(1, value.getOptionId());
        stmt.bindLong(2, value.getQuestionId());
        if (value.getOptionText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOptionText());
        }
      }
    };
  }

  @Override
  public Object insertAll(final List<Option> options, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Wrapping the batch in one transaction makes it all-or-nothing. An exception skips
        // setTransactionSuccessful, so endTransaction rolls back every option inserted so far.
        __db.beginTransaction();
        try {
          __insertionAdapterOfOption.insert(options);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object findByQuestionId(int questionId, Continuation<? super List<Option>> continuation) {
    final String _sql = "SELECT * FROM options WHERE question_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionId);
    return CoroutinesRoom.execute(__db, false, new Callable<List<Option>>() {
      @Override
      public List<Option> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "option_id");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
          final int _cursorIndexOfOptionText = CursorUtil.getColumnIndexOrThrow(_cursor, "option_text");
          // The list is sized to the row count. The cursor starts before the first row, so
          // moveToNext visits each row once; with no match the result is an empty list, never
          // null.
          final List<Option> _result = new ArrayList<Option>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Option _item;
            final int _tmpOptionId;
            _tmpOptionId = _cursor.getInt(_cursorIndexOfOptionId);
            final int _tmpQuestionId;
            _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
            final String _tmpOptionText;
            _tmpOptionText = _cursor.getString(_cursorIndexOfOptionText);
            _item = new Option(_tmpOptionId,_tmpQuestionId,_tmpOptionText);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement is returned only after the single read,
          // whether or not reading threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
