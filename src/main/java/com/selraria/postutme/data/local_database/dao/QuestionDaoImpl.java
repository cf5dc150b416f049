/*
 * Stores questions in the questions table and reads them back in three ways: batch insert, a
 * random sample for one subject, and a total count. The constructor prepares an INSERT OR REPLACE
 * adapter for five columns, and insertAll runs it over a list in one transaction.
 * findRandomBySubjectIdWithLimit binds a subject id and a row cap, then maps each returned row
 * into a Question. countQuestions reads the single value of a COUNT query. Every method hands a
 * Callable to CoroutinesRoom.execute, which runs it against the database and resumes the
 * continuation with the result.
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

import com.selraria.postutme.data.local_database.question.Question;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuestionDaoImpl extends QuestionDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Question> __insertionAdapterOfQuestion;

    public QuestionDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // A question whose key already exists is overwritten, so inserting the same batch twice
        // leaves one copy of each row.
        this.__insertionAdapterOfQuestion = new EntityInsertionAdapter<Question>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `questions` (`q_id`,`question`,`subject_id`,`year_tags`,`explanation`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Question value) {
                stmt.bindLong(1, value.getQId());
                if (value.getQuestion() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getQuestion());
                }
                stmt.bindLong(3, value.getSubjectId());
                if (value.getYearTags() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getYearTags());
                }
                if (value.getExplanation() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getExplanation());
                }
            }
        };
    }

    @Override
    public Object insertAll(final List<Question> questions, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If any row fails, the missing success mark makes endTransaction roll back the
                // whole list.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfQuestion.insert(questions);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object findRandomBySubjectIdWithLimit(int subjectId, int limit, Continuation<? super List<Question>> continuation) {
        // random() gives a fresh order on each call, so repeated calls with the same arguments can
        // return different rows. LIMIT then keeps only the first rows of that order.
        final String _sql = "SELECT * FROM questions WHERE subject_id = ? ORDER BY random() LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, subjectId);
        // The cap is bound as the second argument. For example, a subject with 50 questions and
        // limit 10 yields 10 distinct questions in random order, a subject with 4 yields all 4,
        // and limit 0 yields an empty list. In SQLite a negative LIMIT means no cap, so it returns
        // every question of the subject.
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        return CoroutinesRoom.execute(__db, false, new Callable<List<Question>>() {
            @Override
            public List<Question> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfQId = CursorUtil.getColumnIndexOrThrow(_cursor, "q_id");
                    final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
                    final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_id");
                    final int _cursorIndexOfYearTags = CursorUtil.getColumnIndexOrThrow(_cursor, "year_tags");
                    final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
                    // The list is presized from the cursor's row count and filled in the cursor's
                    // random order. With no matching subject it stays empty rather than null.
                    final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Question _item;
                        final int _tmpQId;
                        _tmpQId = _cursor.getInt(_cursorIndexOfQId);
                        final String _tmpQuestion;
                        _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
                        final int _tmpSubjectId;
                        _tmpSubjectId = _cursor.getInt(_cursorIndexOfSubjectId);
                        final String _tmpYearTags;
                        _tmpYearTags = _cursor.getString(_cursorIndexOfYearTags);
                        final String _tmpExplanation;
                        _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
                        // Column indexes are looked up by name once before the loop, so the column
                        // order of SELECT * does not matter. A missing column makes
                        // getColumnIndexOrThrow throw before any row is read.
                        _item = new Question(_tmpQId,_tmpQuestion,_tmpSubjectId,_tmpYearTags,_tmpExplanation);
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
    public Object countQuestions(Continuation<? super Integer> continuation) {
        final String _sql = "SELECT COUNT(*) FROM questions";
        // The statement takes no arguments, so it is acquired with a bind count of 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // null when there is no row or the count column is NULL
                    final Integer _result;
                    // COUNT(*) without GROUP BY yields exactly one row, so this branch is normally
                    // taken and the value is the number of questions, 0 for an empty table.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The statement is returned to the pool after this single read, so the
                    // callable must not be run again.
                    _statement.release();
                }
            }
        }, continuation);
    }
}
