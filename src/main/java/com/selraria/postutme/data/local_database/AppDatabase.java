package com.selraria.postutme.data.local_database;

import androidx.room.RoomDatabase;

import com.selraria.postutme.data.local_database.dao.AnswerDao;
import com.selraria.postutme.data.local_database.dao.OptionDao;
import com.selraria.postutme.data.local_database.dao.QuestionDao;
import com.selraria.postutme.data.local_database.dao.SessionDao;

/*
 * Room database holding the questions, options, answers and session tables.
 * */
public abstract class AppDatabase extends RoomDatabase {

    // Data access objects for the database tables
    public abstract QuestionDao getQuestionDao();

    public abstract OptionDao getOptionDao();

    public abstract AnswerDao getAnswerDao();

    public abstract SessionDao getSessionDao();

}
