/*
 * Shows a long toast saying the server can't be reached when an issue-history status is an error.
 */
package org.valnoria.fir.ux.settings

import org.valnoria.mobile.ui.ext.toastLong
import org.valnoria.fir.R
import org.valnoria.fir.datasource.AsyncStatus

internal fun SettingsViewModel.showIssueHistoryError(status: AsyncStatus) {
    // Every non-error status is ignored and shows nothing.
    if (status is AsyncStatus.Error) {
        application.toastLong(application.getText(R.string.unable_to_reach_server))
    }
}
