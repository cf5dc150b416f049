package com.selraria.postutme.data.local_database.dao;

import com.selraria.postutme.data.local_database.question.Option;

import g.r;
import g.u.c_2;

import java.util.List;

/**
 * Room data access for the options of each question.
 */
public abstract class OptionDao {

    public abstract Object insertAll(List<Option> options, c_2<? super r> continuation);

    public abstract Object findByQuestionId(int questionId, c_2<? super List<Option>> continuation);

}
