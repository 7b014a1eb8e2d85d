/*
 * Declares suspending data-access operations for pending attachment records: bulk and single
 * insert, delete by id, lookup by issue UUID and a full listing.
 */
package org.valnoria.fir.datasource.database.pendingattachment;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

public interface PendingAttachmentDao {

    Object insertAll(ArrayList entities, Continuation $completion);

    Object insert(PendingAttachmentEntity pendingAttachment, Continuation $completion);

    Object deletePendingAttachment(long id, Continuation $completion);

    Object getPendingAttachments(String issueUUID, Continuation $completion);

    Object getAllPendingAttachments(Continuation $completion);
}
