/*
 * Shows a scrollable list with one row per facility space and passes the tapped space to the
 * onSelected callback.
 */
package org.valnoria.fir.ux.issues.create.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import org.valnoria.fir.datasource.database.facility.FacilitySpace

@Composable
internal fun ProgramNameBottomSheetContent(
    facilitySpaces: List<FacilitySpace>,
    onSelected: (FacilitySpace) -> Unit,
) {
    LazyColumn {
        // Each row keeps its click lambda across recompositions and rebuilds it only when
        // onSelected or that row's space changes.
        items(facilitySpaces) { space ->
            val onClick = remember(onSelected, space) { { onSelected(space) } }
            // A space whose spaceName is null shows an empty headline but can still be tapped.
            ListItem(
                headlineContent = { Text(text = space.spaceName ?: "") },
                modifier = Modifier.clickable(onClick = onClick),
            )
        }
    }
}
