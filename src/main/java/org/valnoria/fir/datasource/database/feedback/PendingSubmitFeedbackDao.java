/*
 * Declares the storage calls for feedback waiting to be sent: suspending insert, read-all and
 * delete-all, plus an observable check of whether one issue has feedback pending.
 */
package org.valnoria.fir.datasource.database.feedback;



import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface PendingSubmitFeedbackDao {

    Object insert(PendingSubmitFeedbackEntity feedback, Continuation continuation);

    Object getAllPendingFeedback(Continuation continuation);

    Flow<Boolean> hasPendingFeedbackFlow(String issueUUID);

    Object deleteAllPendingFeedbacks(Continuation continuation);
}
