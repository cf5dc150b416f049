package com.selraria.postutme.data.local_database;

import androidx.room.l;

import com.selraria.postutme.data.local_database.dao.AnswerDao;
import com.selraria.postutme.data.local_database.dao.OptionDao;
import com.selraria.postutme.data.local_database.dao.QuestionDao;
import com.selraria.postutme.data.local_database.dao.SessionDao;

/*
 * Room database holding the questions, options, answers and session tables.
 * */
public abstract class AppDatabase extends l {

    // Data access objects for the database tables
    public abstract QuestionDao getSessionDao();

    public abstract OptionDao getQuestionDao();

    public abstract AnswerDao getOptionDao();

    public abstract SessionDao getAnswerDao();

}
