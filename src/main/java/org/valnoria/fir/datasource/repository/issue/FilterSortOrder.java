/*
 * Lists the two sort-order choices for the issue filter: ASCENDING maps to the sort_oldest string
 * and DESCENDING to sort_newest, both read through getResId.
 */
package org.valnoria.fir.datasource.repository.issue;

import kotlin.enums.EnumEntries;

import org.valnoria.fir.R;

public enum FilterSortOrder {
    ASCENDING(R.string.sort_oldest),
    DESCENDING(R.string.sort_newest);

    private static final EnumEntries<FilterSortOrder> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int resId;

    FilterSortOrder(int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return this.resId;
    }
}
