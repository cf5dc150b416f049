/*
 * Holds session rows: bulk insert, single-row update, a one-off read, a Flow that emits again on
 * each change, and a clear.
 */
package com.selraria.postutme.data.local_database.dao

import com.selraria.postutme.data.local_database.question.Session

import kotlinx.coroutines.flow.Flow

abstract class SessionDao {

    abstract suspend fun insertAll(sessions: List<Session>)


    abstract suspend fun getSessions(): List<Session>

    abstract fun observeSessions(): Flow<List<Session>>

    abstract suspend fun clearSessions()


    abstract suspend fun update(session: Session)

}
