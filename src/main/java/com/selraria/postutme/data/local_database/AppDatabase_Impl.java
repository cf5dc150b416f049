package com.selraria.postutme.data.local_database;

import androidx.room.i_2;
import androidx.room.n;
import androidx.room.v.f_2;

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
  private volatile QuestionDao sessionDao;

  private volatile OptionDao questionDao;

  private volatile AnswerDao optionDao;

  private volatile SessionDao answerDao;

  @Override
  protected c.p.a.c_2 a(androidx.room.c_2 configuration) {
    // Schema version 1; the identity hash written below must match the one passed to this helper
    // or the database is rejected on open.
    final n openHelper = new n(configuration, new n.a(1) {
      @Override
      public void a(c.p.a.b _db) {
        _db.b("CREATE TABLE IF NOT EXISTS `questions` (`q_id` INTEGER NOT NULL, `question` TEXT NOT NULL, `subject_id` INTEGER NOT NULL, `year_tags` TEXT, `explanation` TEXT, PRIMARY KEY(`q_id`))");
        _db.b("CREATE TABLE IF NOT EXISTS `options` (`option_id` INTEGER NOT NULL, `question_id` INTEGER NOT NULL, `option_text` TEXT NOT NULL, PRIMARY KEY(`option_id`))");
        _db.b("CREATE TABLE IF NOT EXISTS `answers` (`question_id` INTEGER NOT NULL, `option_id` INTEGER NOT NULL, `option_text` TEXT NOT NULL, `explanation` TEXT, PRIMARY KEY(`question_id`))");
        _db.b("CREATE TABLE IF NOT EXISTS `session` (`question_id` INTEGER NOT NULL, `question` TEXT NOT NULL, `question_options` TEXT NOT NULL, `selected_option_id` INTEGER NOT NULL, PRIMARY KEY(`question_id`))");
        // Room stores the schema identity hash in row 42 of this table to detect a schema that no
        // longer matches.
        _db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a4eff3bc400c2341c81100606869acd4')");
      }

      // Drops every table, for example on a destructive migration, then tells the registered
      // callbacks.
      @Override
      public void b(c.p.a.b _db) {
        _db.b("DROP TABLE IF EXISTS `questions`");
        _db.b("DROP TABLE IF EXISTS `options`");
        _db.b("DROP TABLE IF EXISTS `answers`");
        _db.b("DROP TABLE IF EXISTS `session`");
        if (AppDatabase_Impl.this.h != null) {
          int _size = AppDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(c.p.a.b _db) {
        if (AppDatabase_Impl.this.h != null) {
          int _size = AppDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(c.p.a.b _db) {
        // The open database is stored before the invalidation tracker is set up and callbacks run,
        // since both may use it.
        AppDatabase_Impl.this.a_4 = _db;
        AppDatabase_Impl.this.a(_db);
        if (AppDatabase_Impl.this.h != null) {
          int _size = AppDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(c.p.a.b _db) {
      }

      @Override
      public void f(c.p.a.b _db) {
        // Clears tables left empty before migrating.
        androidx.room.v.c_2.a(_db);
      }

      // Compares each table's columns, nullability and primary key position with what is on disk;
      // the first mismatch stops the check and returns a message naming expected and found
      // schemas.
      @Override
      protected n.b g(c.p.a.b _db) {
        final HashMap<String, f_2.a> _columnsQuestions = new HashMap<String, f_2.a>(5);
        // The fourth argument is the primary key position, 1 for the key column and 0 for the
        // rest.
        _columnsQuestions.put("q_id", new f_2.a("q_id", "INTEGER", true, 1, null, 1));
        _columnsQuestions.put("question", new f_2.a("question", "TEXT", true, 0, null, 1));
        _columnsQuestions.put("subject_id", new f_2.a("subject_id", "INTEGER", true, 0, null, 1));
        _columnsQuestions.put("year_tags", new f_2.a("year_tags", "TEXT", false, 0, null, 1));
        _columnsQuestions.put("explanation", new f_2.a("explanation", "TEXT", false, 0, null, 1));
        final HashSet<f_2.b> _foreignKeysQuestions = new HashSet<f_2.b>(0);
        final HashSet<f_2.d_2> _indicesQuestions = new HashSet<f_2.d_2>(0);
        final f_2 _infoQuestions = new f_2("questions", _columnsQuestions, _foreignKeysQuestions, _indicesQuestions);
        final f_2 _existingQuestions = f_2.a(_db, "questions");
        if (! _infoQuestions.equals(_existingQuestions)) {
          return new n.b(false, "questions(com.selraria.postutme.data.local_database.tables.Question).\n"
                  + " Expected:\n" + _infoQuestions + "\n"
                  + " Found:\n" + _existingQuestions);
        }
        final HashMap<String, f_2.a> _columnsOptions = new HashMap<String, f_2.a>(3);
        _columnsOptions.put("option_id", new f_2.a("option_id", "INTEGER", true, 1, null, 1));
        _columnsOptions.put("question_id", new f_2.a("question_id", "INTEGER", true, 0, null, 1));
        _columnsOptions.put("option_text", new f_2.a("option_text", "TEXT", true, 0, null, 1));
        final HashSet<f_2.b> _foreignKeysOptions = new HashSet<f_2.b>(0);
        final HashSet<f_2.d_2> _indicesOptions = new HashSet<f_2.d_2>(0);
        final f_2 _infoOptions = new f_2("options", _columnsOptions, _foreignKeysOptions, _indicesOptions);
        final f_2 _existingOptions = f_2.a(_db, "options");
        if (! _infoOptions.equals(_existingOptions)) {
          return new n.b(false, "options(com.selraria.postutme.data.local_database.tables.Option).\n"
                  + " Expected:\n" + _infoOptions + "\n"
                  + " Found:\n" + _existingOptions);
        }
        final HashMap<String, f_2.a> _columnsAnswers = new HashMap<String, f_2.a>(4);
        _columnsAnswers.put("question_id", new f_2.a("question_id", "INTEGER", true, 1, null, 1));
        _columnsAnswers.put("option_id", new f_2.a("option_id", "INTEGER", true, 0, null, 1));
        _columnsAnswers.put("option_text", new f_2.a("option_text", "TEXT", true, 0, null, 1));
        _columnsAnswers.put("explanation", new f_2.a("explanation", "TEXT", false, 0, null, 1));
        final HashSet<f_2.b> _foreignKeysAnswers = new HashSet<f_2.b>(0);
        final HashSet<f_2.d_2> _indicesAnswers = new HashSet<f_2.d_2>(0);
        final f_2 _infoAnswers = new f_2("answers", _columnsAnswers, _foreignKeysAnswers, _indicesAnswers);
        final f_2 _existingAnswers = f_2.a(_db, "answers");
        if (! _infoAnswers.equals(_existingAnswers)) {
          return new n.b(false, "answers(com.selraria.postutme.data.local_database.tables.Answer).\n"
                  + " Expected:\n" + _infoAnswers + "\n"
                  + " Found:\n" + _existingAnswers);
        }
        final HashMap<String, f_2.a> _columnsSession = new HashMap<String, f_2.a>(4);
        _columnsSession.put("question_id", new f_2.a("question_id", "INTEGER", true, 1, null, 1));
        _columnsSession.put("question", new f_2.a("question", "TEXT", true, 0, null, 1));
        _columnsSession.put("question_options", new f_2.a("question_options", "TEXT", true, 0, null, 1));
        _columnsSession.put("selected_option_id", new f_2.a("selected_option_id", "INTEGER", true, 0, null, 1));
        final HashSet<f_2.b> _foreignKeysSession = new HashSet<f_2.b>(0);
        final HashSet<f_2.d_2> _indicesSession = new HashSet<f_2.d_2>(0);
        final f_2 _infoSession = new f_2("session", _columnsSession, _foreignKeysSession, _indicesSession);
        final f_2 _existingSession = f_2.a(_db, "session");
        if (! _infoSession.equals(_existingSession)) {
          return new n.b(false, "session(com.selraria.postutme.data.local_database.tables.Session).\n"
                  + " Expected:\n" + _infoSession + "\n"
                  + " Found:\n" + _existingSession);
        }
        return new n.b(true, null);
      }
    }, "a4eff3bc400c2341c81100606869acd4", "8bd2bfda71dbecbd82437d4be0331544");
    // Built from the configured context and database name, using the open helper above.
    final c.p.a.c_2.b _sqliteConfig = c.p.a.c_2.b.a(configuration.b).a(configuration.c).a(openHelper).a();
    return configuration.a.a(_sqliteConfig);
  }

  @Override
  protected i_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These table names are watched so observers are told when their rows change.
    return new i_2(this, _shadowTablesMap, _viewTables, "questions","options","answers","session");
  }

  /**
   * Double-checked lazy creation: the volatile field lets the unsynchronised read see a fully
   * built DAO, and the lock makes sure only one instance is ever created.
   */
  @Override
  public AnswerDao getOptionDao() {
    if (optionDao != null) {
      return optionDao;
    } else {
      synchronized(this) {
        if(optionDao == null) {
          optionDao = new AnswerDaoImpl(this);
        }
        return optionDao;
      }
    }
  }

  @Override
  public OptionDao getQuestionDao() {
    if (questionDao != null) {
      return questionDao;
    } else {
      synchronized(this) {
        if(questionDao == null) {
          questionDao = new OptionDaoImpl(this);
        }
        return questionDao;
      }
    }
  }

  @Override
  public QuestionDao getSessionDao() {
    if (sessionDao != null) {
      return sessionDao;
    } else {
      synchronized(this) {
        if(sessionDao == null) {
          sessionDao = new QuestionDaoImpl(this);
        }
        return sessionDao;
      }
    }
  }

  @Override
  public SessionDao getAnswerDao() {
    if (answerDao != null) {
      return answerDao;
    } else {
      synchronized(this) {
        if(answerDao == null) {
          answerDao = new SessionDaoImpl(this);
        }
        return answerDao;
      }
    }
  }
}
