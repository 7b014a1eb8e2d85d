/*
 * Four upload actions for an issue. $ENTRIES lists them in declaration order, with NO_ACTION
 * first.
 */
package org.valnoria.fir.datasource.upload;

import kotlin.enums.EnumEntries;

public enum IssueUploadAction {
    NO_ACTION,
    UPDATE_ATTACHMENTS,
    CREATE,
    UPDATE;

    private static final /* synthetic */ EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
