/*
 * Bottom sheet state for picking an issue type via callback.
 */
package org.valnoria.fir.ux.issues.create
import org.valnoria.fir.datasource.database.issuetype.IssueTypeEntity

data class IssueTypeBottomSheetUiState(
    val onIssueTypeSelected: (IssueTypeEntity) -> Unit,
) : BottomSheetUiState()
