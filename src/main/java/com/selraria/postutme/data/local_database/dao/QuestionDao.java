package com.selraria.postutme.data.local_database.dao;

import com.selraria.postutme.data.local_database.question.Question;

import g.r;
import g.u.c_2;

import java.util.List;

/**
 * Room data access for questions, including random sampling per subject.
 */
public abstract class QuestionDao {

    public abstract Object insertAll(List<Question> questions, c_2<? super r> continuation);

    public abstract Object findRandomBySubjectIdWithLimit(int subjectId, int limit, c_2<? super List<Question>> continuation);

    /**
     * The count is boxed and may come back null.
     */
    public abstract Object countQuestions(c_2<? super Integer> continuation);

}
