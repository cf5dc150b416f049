package com.selraria.postutme.data.local_database.dao;

import com.selraria.postutme.data.local_database.question.Answer;

import g.r;
import g.u.c_2;

import java.util.List;

/**
 * Room data access for the answers table; each suspend-style method returns through the given
 * continuation.
 */
public abstract class AnswerDao {

    public abstract Object insertAll(List<Answer> answers, c_2<? super r> continuation);

    public abstract Object findByQuestionId(int questionId, c_2<? super Answer> continuation);

}
