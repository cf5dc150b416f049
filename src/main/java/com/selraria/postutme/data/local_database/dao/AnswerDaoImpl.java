/*
 * Stores answers in the answers table and reads them back through Room, using a RoomDatabase
 * passed in by the caller. The constructor builds one insertion adapter that maps each Answer's
 * four fields onto the placeholders of an INSERT OR REPLACE. insertAll reuses that adapter for a
 * whole list inside one transaction. findByQuestionId binds a question id, runs a SELECT and turns
 * at most one row back into an Answer. Both methods pass their work to CoroutinesRoom.execute,
 * which runs the callable and resumes the given continuation with its result.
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

import com.selraria.postutme.data.local_database.question.Answer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AnswerDaoImpl extends AnswerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Answer> __insertionAdapterOfAnswer;

  public AnswerDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Because of OR REPLACE, an Answer that clashes with an existing row on a unique or primary
    // key overwrites that row instead of failing.
    this.__insertionAdapterOfAnswer = new EntityInsertionAdapter<Answer>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `answers` (`question_id`,`option_id`,`option_text`,`explanation`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Answer value) {
        stmt.bindLong(1, value.getQuestionId());
        stmt.bindLong(2, value.getOptionId());
        if (value.getOptionText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOptionText());
        }
        if (value.getExplanation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExplanation());
        }
      }
    };
  }

  @Override
  public Object insertAll(final List<Answer> answers, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction begins, is marked successful, then ends in finally. If insert throws
        // part way, endTransaction runs without the success mark and the whole list is rolled
        // back, so a list is stored completely or not at all.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAnswer.insert(answers);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object findByQuestionId(int questionId, Continuation<? super Answer> continuation) {
    final String _sql = "SELECT * FROM answers WHERE question_id = ?";
    // The statement is bound here, before the callable runs, and released in the finally below, so
    // each call acquires its own statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, questionId);
    return CoroutinesRoom.execute(__db, false, new Callable<Answer>() {
      @Override
      public Answer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
          final int _cursorIndexOfOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "option_id");
          final int _cursorIndexOfOptionText = CursorUtil.getColumnIndexOrThrow(_cursor, "option_text");
          final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
          final Answer _result;
          // Only the first row is read. With no match the result is null, and if several rows
          // share the question id the rest are ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpQuestionId;
            _tmpQuestionId = _cursor.getInt(_cursorIndexOfQuestionId);
            final int _tmpOptionId;
            _tmpOptionId = _cursor.getInt(_cursorIndexOfOptionId);
            final String _tmpOptionText;
            _tmpOptionText = _cursor.getString(_cursorIndexOfOptionText);
            final String _tmpExplanation;
            _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
            _result = new Answer(_tmpQuestionId,_tmpOptionId,_tmpOptionText,_tmpExplanation);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
