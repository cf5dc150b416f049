/*
 * Room's concrete database. It builds an open helper that creates four tables plus the master
 * table on first use, checks on each open that every table still matches the expected columns, and
 * drops the tables and notifies callbacks on destructive migration. The invalidation tracker
 * watches the same four table names. Each DAO getter creates its DAO at most once, reading a
 * volatile field outside a lock and checking it again inside. clearAllTables deletes all rows in
 * one transaction, then checkpoints the write-ahead log and vacuums when no transaction remains
 * open.
 */
package com.selraria.postutme.data.local_database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.selraria.postutme.data.local_database.dao.AnswerDao;
import com.selraria.postutme.data.local_database.dao.AnswerDaoImpl;
import com.selraria.postutme.data.local_database.dao.OptionDao;
import com.selraria.postutme.data.local_database.dao.OptionDaoImpl;
import com.selraria.postutme.data.local_database.dao.QuestionDao;
import com.selraria.postutme.data.local_database.dao.QuestionDaoImpl;
import com.selraria.postutme.data.local_database.dao.SessionDao;
import com.selraria.postutme.data.local_database.dao.SessionDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile, so the unlocked read in each getter sees a fully constructed DAO that another thread
   * published.
   */
  private volatile QuestionDao questionDao;

  private volatile OptionDao optionDao;

  private volatile AnswerDao answerDao;

  private volatile SessionDao sessionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version handed to the open helper, which compares it with the stored
    // version to choose between create, upgrade and open.
    final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types and NOT NULL flags here must match the TableInfo built in
        // onValidateSchema, or opening fails; in questions only year_tags and explanation may be
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `questions` (`q_id` INTEGER NOT NULL, `question` TEXT NOT NULL, `subject_id` INTEGER NOT NULL, `year_tags` TEXT, `explanation` TEXT, PRIMARY KEY(`q_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `options` (`option_id` INTEGER NOT NULL, `question_id` INTEGER NOT NULL, `option_text` TEXT NOT NULL, PRIMARY KEY(`option_id`))");
        // answers and session are both keyed by question_id, so each holds at most one row per
        // question; no foreign keys link any of the tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `answers` (`question_id` INTEGER NOT NULL, `option_id` INTEGER NOT NULL, `option_text` TEXT NOT NULL, `explanation` TEXT, PRIMARY KEY(`question_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `session` (`question_id` INTEGER NOT NULL, `question` TEXT NOT NULL, `question_options` TEXT NOT NULL, `selected_option_id` INTEGER NOT NULL, PRIMARY KEY(`question_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash that is also passed to RoomOpenHelper below; on open, Room
        // compares the stored value with it to detect a schema change.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a4eff3bc400c2341c81100606869acd4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `questions`");
        _db.execSQL("DROP TABLE IF EXISTS `options`");
        _db.execSQL("DROP TABLE IF EXISTS `answers`");
        _db.execSQL("DROP TABLE IF EXISTS `session`");
        // Tables are dropped before callbacks hear onDestructiveMigration; mCallbacks is null when
        // none were registered, so it is checked before each loop.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a fresh database, letting registered callbacks act on the
        // new tables.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker set up before user callbacks run, so
        // the tracker is ready by the time callbacks use the database.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS sync triggers before any migration runs; none of these four tables is
        // created as an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table is checked in turn. The first mismatch returns a failure naming the table and
        // printing the expected and found schemas, and Room then refuses to open the database.
        final HashMap<String, TableInfo.Column> _columnsQuestions = new HashMap<String, TableInfo.Column>(5);
        // Arguments: name, type, NOT NULL, position in the primary key (1 is first, 0 means not a
        // key column), no default value, and a final flag; q_id here matches PRIMARY KEY(`q_id`)
        // in the DDL.
        _columnsQuestions.put("q_id", new TableInfo.Column("q_id", "INTEGER", true, 1, null, 1));
        _columnsQuestions.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, 1));
        _columnsQuestions.put("subject_id", new TableInfo.Column("subject_id", "INTEGER", true, 0, null, 1));
        _columnsQuestions.put("year_tags", new TableInfo.Column("year_tags", "TEXT", false, 0, null, 1));
        _columnsQuestions.put("explanation", new TableInfo.Column("explanation", "TEXT", false, 0, null, 1));
        // Empty because the DDL declares no foreign keys or indices; adding either to a table also
        // needs the matching entry here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestions = new TableInfo("questions", _columnsQuestions, _foreignKeysQuestions, _indicesQuestions);
        final TableInfo _existingQuestions = TableInfo.read(_db, "questions");
        // TableInfo.read returns what SQLite reports for the table, so a missing table also fails
        // this comparison.
        if (! _infoQuestions.equals(_existingQuestions)) {
          return new RoomOpenHelper.ValidationResult(false, "questions(com.selraria.postutme.data.local_database.question.Question).\n"
                  + " Expected:\n" + _infoQuestions + "\n"
                  + " Found:\n" + _existingQuestions);
        }
        final HashMap<String, TableInfo.Column> _columnsOptions = new HashMap<String, TableInfo.Column>(3);
        _columnsOptions.put("option_id", new TableInfo.Column("option_id", "INTEGER", true, 1, null, 1));
        _columnsOptions.put("question_id", new TableInfo.Column("question_id", "INTEGER", true, 0, null, 1));
        _columnsOptions.put("option_text", new TableInfo.Column("option_text", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOptions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOptions = new TableInfo("options", _columnsOptions, _foreignKeysOptions, _indicesOptions);
        final TableInfo _existingOptions = TableInfo.read(_db, "options");
        if (! _infoOptions.equals(_existingOptions)) {
          return new RoomOpenHelper.ValidationResult(false, "options(com.selraria.postutme.data.local_database.question.Option).\n"
                  + " Expected:\n" + _infoOptions + "\n"
                  + " Found:\n" + _existingOptions);
        }
        final HashMap<String, TableInfo.Column> _columnsAnswers = new HashMap<String, TableInfo.Column>(4);
        _columnsAnswers.put("question_id", new TableInfo.Column("question_id", "INTEGER", true, 1, null, 1));
        _columnsAnswers.put("option_id", new TableInfo.Column("option_id", "INTEGER", true, 0, null, 1));
        _columnsAnswers.put("option_text", new TableInfo.Column("option_text", "TEXT", true, 0, null, 1));
        _columnsAnswers.put("explanation", new TableInfo.Column("explanation", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnswers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnswers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnswers = new TableInfo("answers", _columnsAnswers, _foreignKeysAnswers, _indicesAnswers);
        final TableInfo _existingAnswers = TableInfo.read(_db, "answers");
        if (! _infoAnswers.equals(_existingAnswers)) {
          return new RoomOpenHelper.ValidationResult(false, "answers(com.selraria.postutme.data.local_database.question.Answer).\n"
                  + " Expected:\n" + _infoAnswers + "\n"
                  + " Found:\n" + _existingAnswers);
        }
        final HashMap<String, TableInfo.Column> _columnsSession = new HashMap<String, TableInfo.Column>(4);
        _columnsSession.put("question_id", new TableInfo.Column("question_id", "INTEGER", true, 1, null, 1));
        _columnsSession.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, 1));
        _columnsSession.put("question_options", new TableInfo.Column("question_options", "TEXT", true, 0, null, 1));
        _columnsSession.put("selected_option_id", new TableInfo.Column("selected_option_id", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSession = new TableInfo("session", _columnsSession, _foreignKeysSession, _indicesSession);
        final TableInfo _existingSession = TableInfo.read(_db, "session");
        if (! _infoSession.equals(_existingSession)) {
          return new RoomOpenHelper.ValidationResult(false, "session(com.selraria.postutme.data.local_database.question.Session).\n"
                  + " Expected:\n" + _infoSession + "\n"
                  + " Found:\n" + _existingSession);
        }
        // Reached only when all four tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a4eff3bc400c2341c81100606869acd4", "8bd2bfda71dbecbd82437d4be0331544");
    // The factory-made helper uses openHelper as its callback, so the create, open and validation
    // steps above run whenever the file is opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views; the table names given must match those created above for change
    // notifications to fire.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "questions","options","answers","session");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed in the
    // configuration.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction; if any throws, endTransaction runs without success
      // having been set and every delete rolls back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `questions`");
      _db.execSQL("DELETE FROM `options`");
      _db.execSQL("DELETE FROM `answers`");
      _db.execSQL("DELETE FROM `session`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full checkpoint after the transaction ends moves the write-ahead log into the main file;
      // the returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped while an outer transaction is still
      // open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AnswerDao getAnswerDao() {
    if (answerDao != null) {
      return answerDao;
    } else {
      // Double-checked locking: the first null test skips the lock once the DAO exists, and the
      // second, under the lock, stops two threads from each building one; the other three getters
      // follow the same pattern.
      synchronized(this) {
        if(answerDao == null) {
          answerDao = new AnswerDaoImpl(this);
        }
        return answerDao;
      }
    }
  }

  @Override
  public OptionDao getOptionDao() {
    if (optionDao != null) {
      return optionDao;
    } else {
      synchronized(this) {
        if(optionDao == null) {
          optionDao = new OptionDaoImpl(this);
        }
        return optionDao;
      }
    }
  }

  @Override
  public QuestionDao getQuestionDao() {
    if (questionDao != null) {
      return questionDao;
    } else {
      synchronized(this) {
        if(questionDao == null) {
          questionDao = new QuestionDaoImpl(this);
        }
        return questionDao;
      }
    }
  }

  @Override
  public SessionDao getSessionDao() {
    if (sessionDao != null) {
      return sessionDao;
    } else {
      synchronized(this) {
        if(sessionDao == null) {
          sessionDao = new SessionDaoImpl(this);
        }
        return sessionDao;
      }
    }
  }
}
