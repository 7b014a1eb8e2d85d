/*
 * Renders one facility as a Material list row. The name appears as the overline in an enlarged
 * title style, the local info as the headline and the address as supporting text.
 */
package org.valnoria.fir.ux.facility

import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import org.valnoria.fir.datasource.database.facility.FacilityEntity

@Composable
fun FacilityListItem(
    entity: FacilityEntity,
    modifier: Modifier = Modifier,
) {
    // Every slot is capped at one line with an ellipsis, so long text is cut off rather than
    // wrapped.
    ListItem(
        modifier = modifier,
        headlineContent = {
            Text(entity.facilityLocalInfo, maxLines = 1, overflow = TextOverflow.Ellipsis)
        },
        overlineContent = {
            Text(
                entity.name,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleLarge.copy(fontSize = 18.sp)
            )
        },
        supportingContent = {
            Text(entity.address, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    )
}
