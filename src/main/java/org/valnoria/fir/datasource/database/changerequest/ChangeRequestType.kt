package org.valnoria.fir.datasource.database.changerequest

import androidx.annotation.StringRes
import org.valnoria.fir.R

/**
 * The categories of a change request (issue_update_request_category_id); an unknown id reads as
 * UNKNOWN, which is never offered.
 */
enum class ChangeRequestType(val id: Int, @StringRes val nameId: Int, @StringRes val textResId: Int, @StringRes val requestedForLabelResId: Int) {
    UNKNOWN(0, R.string.change_request_edit_or_cancellation, R.string.change_request_edit_or_cancellation, R.string.issue_reason),
    COMPLETION_DATE(1, R.string.change_request_type_completion_date, R.string.change_request_type_completion_date, R.string.requested_completion_date);

    companion object {
        fun fromId(id: Int) = entries.firstOrNull { it.id == id } ?: UNKNOWN
    }
}
