/*
 * Adds typed access to the issue DAO on top of the database handle managed by the closeable base
 * wrapper.
 */
package org.valnoria.fir.datasource.database;

import android.app.Application;

import org.dalrevio.android.room.CloseableDatabaseWrapper;
import org.valnoria.fir.datasource.database.issue.IssueDao;

public final class MainDatabaseWrapper extends CloseableDatabaseWrapper {

    public MainDatabaseWrapper(Application application) {
        super(application);
    }

    /**
     * Casts the base class's database to MainDatabase. If getDatabase returns any other type, the
     * cast throws ClassCastException.
     */
    public IssueDao getIssueDao() {
        return ((MainDatabase) getDatabase()).issueDao();
    }
}
