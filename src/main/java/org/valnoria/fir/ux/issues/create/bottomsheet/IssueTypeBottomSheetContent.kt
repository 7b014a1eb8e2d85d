/*
 * Lists issue types from a state flow and lets the user drill down through parent types until they
 * pick one that has no children. The flow is collected with lifecycle awareness, and a remembered
 * id decides which part of the list is shown. Tapping a parent narrows the list to its children,
 * while tapping a type with no children hands that entity to the caller.
 */
package org.valnoria.fir.ux.issues.create.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.fir.datasource.database.issuetype.IssueTypeEntity

@Composable
fun IssueTypeBottomSheetContent(
    unitIssueTypesFlow: StateFlow<List<IssueTypeEntity>>,
    onSelected: (IssueTypeEntity) -> Unit,
) {
    val unitIssueTypes by unitIssueTypesFlow.collectAsStateWithLifecycle()
    // -1 means no parent issue type has been opened yet
    val parentIssueTypeId = remember { mutableLongStateOf(-1) }

    LazyColumn {
        // If type 5 has been opened, only entries whose parentIssueTypeId is 5 stay in the list;
        // at -1 the whole list shows, unfiltered.
        items(
            items = if (parentIssueTypeId.longValue == -1L) unitIssueTypes
            else unitIssueTypes.filter { it.parentIssueTypeId == parentIssueTypeId.longValue }
        ) { entity ->
            ListItem(
                headlineContent = { Text(entity.localizedIssueTypeName) },
                modifier = Modifier.clickable {
                    // Types that have children open their sub-list instead of being selected
                    if (unitIssueTypes.any { it.parentIssueTypeId == entity.issueTypeId }) {
                        parentIssueTypeId.longValue = entity.issueTypeId
                    } else {
                        // This branch runs only when no entry in the full list, not just the shown
                        // part, names this type as its parent.
                        onSelected(entity)
                    }
                }
            )
        }
    }
}
