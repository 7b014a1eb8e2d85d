/*
 * Lists the two reported-by filter choices, each tied through getResId to a string resource id for
 * its label.
 */
package org.valnoria.fir.datasource.repository.issue;

import kotlin.enums.EnumEntries;

import org.valnoria.fir.R;

public enum FilterReportedBy {
    ALL(R.string.all),
    MINE(R.string.mine);

    /**
     * ENTRIES is built once from values() when the enum class loads.
     */
    private static final EnumEntries<FilterReportedBy> ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int resId;

    FilterReportedBy(int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return this.resId;
    }
}
