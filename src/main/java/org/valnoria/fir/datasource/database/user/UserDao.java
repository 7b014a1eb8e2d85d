/*
 * Declares access to approved calling records: a suspending insert, a suspending delete of all
 * rows and a Flow of the whole list.
 */
package org.valnoria.fir.datasource.database.user;



import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface UserDao {

    Object insert(ApprovedCallingEntity approvedCallingEntity, Continuation $completion);

    Object deleteAllApprovedCallings(Continuation $completion);

    Flow<java.util.List<ApprovedCallingEntity>> findAllApprovedCallingsFlow();
}
