package org.valnoria.fir.datasource.database.user;

import androidx.room.coroutines.FlowUtil$createFlow$$inlined$map$1;

import kotlin.coroutines.Continuation;

public interface UserDao {

    Object insert(ApprovedCallingEntity approvedCallingEntity, Continuation $completion);

    Object deleteAllApprovedCallings(Continuation $completion);

    /**
     * Unlike the other methods this is not suspending; it returns a flow built over the
     * ApprovedCalling table.
     */
    FlowUtil$createFlow$$inlined$map$1 findAllApprovedCallingsFlow();
}
