package com.selraria.postutme.data.local_database.dao;

import com.selraria.postutme.data.local_database.question.Session;

import g.r;
import g.u.c_2;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Room data access for the current quiz session, one row per question; it can also be observed as
 * a stream.
 */
public abstract class SessionDao {

    public abstract Object insertAll(List<Session> sessions, c_2<? super r> continuation);


    public abstract Object getSessions(c_2<? super List<Session>> continuation);

    /**
     * Emits a fresh list whenever the session table changes.
     */
    public abstract Flow<List<Session>> observeSessions();

    public abstract Object clearSessions(c_2<? super r> continuation);


    /**
     * Matches on question_id; a session with no stored row updates nothing and raises no error.
     */
    public abstract Object update(Session session, c_2<? super r> continuation);

}
