/*
 * Keeps the state of a question session in the session table. Each row holds a question id, the
 * question text, its options serialized to a string, and the chosen option id. The constructor
 * prepares three reusable pieces: an INSERT OR REPLACE adapter, an UPDATE adapter keyed on
 * question_id, and a shared DELETE of the whole table. insertAll, update and clearSessions each
 * run one of these inside a transaction. getSessions reads the table once, and observeSessions
 * returns a Flow that re-reads it whenever Room reports a change to the session table. Every read
 * turns the options string back into a list through Converters and fills a Session through its
 * setters.
 */
package com.selraria.postutme.data.local_database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.selraria.postutme.data.local_database.Converters;
import com.selraria.postutme.data.local_database.question.Option;
import com.selraria.postutme.data.local_database.question.Session;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionDaoImpl extends SessionDao {
  private final RoomDatabase __db;

  // Used only by insertAll; it binds a Session into the four-column INSERT OR REPLACE.
  private final EntityInsertionAdapter<Session> __insertionAdapterOfSession;

  // Used only by update; it rewrites the row whose question_id equals the session's own question
  // id.
  private final EntityDeletionOrUpdateAdapter<Session> __updateAdapterOfSession;

  // Holds the one DELETE statement, which clearSessions acquires and returns on each call.
  private final SharedSQLiteStatement __preparedStmtOfClearSessions;

  public SessionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSession = new EntityInsertionAdapter<Session>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `session` (`question_id`,`question`,`question_options`,`selected_option_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Session value) {
        stmt.bindLong(1, value.getQuestionId());
        if (value.getQuestion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestion());
        }
        final String _tmpQuestion_options;
        // question_options has no plain column type here: the List of options is written as the
        // string Converters.toJsonString returns, and a null string is stored as SQL NULL. The
        // reads below reverse this with Converters.fromJsonString.
        _tmpQuestion_options = Converters.toJsonString(value.getQuestionOptions());
        if (_tmpQuestion_options == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpQuestion_options);
        }
        stmt.bindLong(4, value.getSelectedOptionId());
      }
    };
    // OR ABORT makes a constraint violation fail the statement instead of replacing or ignoring.
    // With no matching row the update changes nothing and does not insert.
    this.__updateAdapterOfSession = new EntityDeletionOrUpdateAdapter<Session>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `session` SET `question_id` = ?,`question` = ?,`question_options` = ?,`selected_option_id` = ? WHERE `question_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Session value) {
        stmt.bindLong(1, value.getQuestionId());
        if (value.getQuestion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestion());
        }
        final String _tmpQuestion_options;
        _tmpQuestion_options = Converters.toJsonString(value.getQuestionOptions());
        if (_tmpQuestion_options == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpQuestion_options);
        }
        stmt.bindLong(4, value.getSelectedOptionId());
        // Placeholder 5 is the WHERE key. It takes the same question id as placeholder 1, so the
        // update never moves a row to a different id.
        stmt.bindLong(5, value.getQuestionId());
      }
    };
    this.__preparedStmtOfClearSessions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM session";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<Session> sessions, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSession.insert(sessions);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Session session, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE for this one session inside the surrounding transaction, which
          // commits only if it completes without throwing.
          __updateAdapterOfSession.handle(session);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearSessions(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction begins and given back after it
        // ends, in the finally below, so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearSessions.acquire();
        __db.beginTransaction();
        try {
          // One statement deletes every row of the session table; an already empty table is left
          // as it is.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearSessions.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getSessions(Continuation<? super List<Session>> continuation) {
    final String _sql = "SELECT * FROM session";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<Session>>() {
      @Override
      public List<Session> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfQuestionOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "question_options");
          final int _cursorIndexOfSelectedOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_option_id");
          final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Session _item;
            final int _tmpQuestion_id;
            _tmpQuestion_id = _cursor.getInt(_cursorIndexOfQuestionId);
            final String _tmpQuestion;
            _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            final List<Option> _tmpQuestion_options;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfQuestionOptions);
            // Each row's options string is parsed back into a List of Option, so the string must
            // be in the form toJsonString wrote.
            _tmpQuestion_options = Converters.fromJsonString(_tmp);
            final int _tmpSelected_option_id;
            _tmpSelected_option_id = _cursor.getInt(_cursorIndexOfSelectedOptionId);
            // Session is built empty and then filled field by field through setters, unlike the
            // other entities, which take every value in a constructor.
            _item = new Session();
            _item.setQuestionId(_tmpQuestion_id);
            _item.setQuestion(_tmpQuestion);
            _item.setQuestionOptions(_tmpQuestion_options);
            _item.setSelectedOptionId(_tmpSelected_option_id);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<Session>> observeSessions() {
    final String _sql = "SELECT * FROM session";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow re-runs this callable whenever the session table listed here is invalidated, for
    // example by insertAll, update or clearSessions, and emits a new list each time.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"session"}, new Callable<List<Session>>() {
      @Override
      public List<Session> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfQuestionOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "question_options");
          final int _cursorIndexOfSelectedOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_option_id");
          final List<Session> _result = new ArrayList<Session>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Session _item;
            final int _tmpQuestion_id;
            _tmpQuestion_id = _cursor.getInt(_cursorIndexOfQuestionId);
            final String _tmpQuestion;
            _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            final List<Option> _tmpQuestion_options;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfQuestionOptions);
            _tmpQuestion_options = Converters.fromJsonString(_tmp);
            final int _tmpSelected_option_id;
            _tmpSelected_option_id = _cursor.getInt(_cursorIndexOfSelectedOptionId);
            _item = new Session();
            _item.setQuestionId(_tmpQuestion_id);
            _item.setQuestion(_tmpQuestion);
            _item.setQuestionOptions(_tmpQuestion_options);
            _item.setSelectedOptionId(_tmpSelected_option_id);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement is kept for the next re-query.
          _cursor.close();
        }
      }

      // The query is re-run on every table change, so it is only released when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
